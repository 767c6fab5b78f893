// Stand-in for Minecraft: net.minecraft.world.level.Explosion, written for this mod from its call sites.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final BlockInteraction blockInteraction;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, BlockInteraction interaction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.blockInteraction = interaction;
    }

    // explode: picks the blocks to remove and hurts the entities in range
    public void m_46061_() {
        Vec3 centre = new Vec3(x, y, z);
        if (blockInteraction != BlockInteraction.NONE) {
            int r = (int) Math.ceil(radius);
            BlockPos centreBlock = new BlockPos(x, y, z);
            // Scans every block in a cube and rolls the power separately for each one, instead of
            // casting rays as Minecraft does, so strong blocks shield nothing behind them.
            for (BlockPos pos : BlockPos.m_121940_(centreBlock.m_7918_(-r, -r, -r), centreBlock.m_7918_(r, r, r))) {
                BlockState state = level.m_8055_(pos);
                if (state.m_60795_()) {
                    continue;
                }
                double dist = Vec3.m_82539_(pos).m_82554_(centre);
                float power = radius * (0.7F + level.f_46441_.m_188501_() * 0.6F);
                float resistance = state.m_60734_().m_7325_();
                if (dist <= radius && power - dist * 0.75D - (resistance + 0.3F) * 0.3F > 0) {
                    toBlow.add(pos);
                }
            }
        }
        double reach = radius * 2.0D;
        AABB box = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        for (Entity entity : level.m_6249_(source, box, e -> !e.m_6128_())) {
            double dist = entity.m_20182_().m_82554_(centre) / reach;
            if (dist > 1.0D) {
                continue;
            }
            double impact = (1.0D - dist) * exposure(centre, entity);
            float damage = (int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D);
            entity.m_6469_(DamageSource.m_19358_(this), damage);
            Vec3 push = entity.m_20182_().m_82546_(centre).m_82541_().m_82490_(impact);
            // Unlike Minecraft, no protection enchantment damps this push.
            entity.m_20256_(entity.m_20184_().m_82549_(push));
        }
    }

    // 1 when nothing solid stands between the centre and the entity, else 0
    private double exposure(Vec3 centre, Entity entity) {
        // Minecraft instead samples many points of the entity's box and returns the visible
        // fraction.
        BlockHitResult hit = level.m_45547_(new ClipContext(centre, entity.m_20191_().m_82399_(), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, entity));
        return hit.m_6662_() == HitResult.Type.MISS || hit.m_82425_().equals(new BlockPos(x, y, z)) ? 1.0D : 0.0D;
    }

    // finalizeExplosion: removes the chosen blocks (BREAK drops everything, DESTROY one in `radius`)
    public void m_46075_(boolean spawnParticles) {
        // spawnParticles is ignored, and there is no sound, particles or fire, all of which
        // Minecraft's version produces.
        for (BlockPos pos : toBlow) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60795_()) {
                continue;
            }
            if (level instanceof ServerLevel serverLevel) {
                for (ItemStack drop : Block.m_49869_(state, serverLevel, pos, level.m_7702_(pos))) {
                    if (blockInteraction == BlockInteraction.BREAK || level.f_46441_.m_188501_() < 1.0F / radius) {
                        Block.m_49840_(level, pos, drop);
                    }
                }
            }
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    // Forge's getExploder
    public Entity getExploder() {
        return source;
    }

    // Forge's getPosition
    public Vec3 getPosition() {
        return new Vec3(x, y, z);
    }

    public BlockInteraction getBlockInteraction() {
        return blockInteraction;
    }

    public enum BlockInteraction {
        NONE, BREAK, DESTROY
    }
}
