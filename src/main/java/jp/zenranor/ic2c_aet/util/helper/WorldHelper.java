/*
 * Level queries for items and players: block state with a build-height check, fire and freeze
 * tests, eye-line ray traces for blocks and for entities, and computing and scattering block
 * drops. getBlockDrops pulls the block entity through BlockUtil so drops can depend on its
 * contents, and the resulting stacks can be fed to spawnDrops.
 */
package jp.zenranor.ic2c_aet.util.helper;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import jp.zenranor.ic2c_aet.util.block.BlockUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class WorldHelper {

    /**
     * 指定座標のブロックステートを取得する（ワールド外なら空）
     */
    public static Optional<BlockState> getBlockState(Level level, BlockPos pos) {
        // Positions above or below the build height give empty instead of a state.
        if (level.m_151570_(pos)) {
            return Optional.empty();
        }
        return Optional.ofNullable(level.m_8055_(pos));
    }

    /**
     * 燃えているか（着火中・溶岩の中）
     */
    public static boolean isFlaming(LivingEntity living) {
        return living.m_6060_() || living.m_20077_();
    }

    /**
     * 凍えているか（粉雪の中・完全凍結）
     */
    public static boolean isFrozen(LivingEntity living) {
        return living.f_146808_ || living.m_203117_() || living.m_146890_();
    }

    /**
     * 視線の先のブロックを取得する（届かない場合はMISS）
     */
    public static HitResult rayTraceBlock(Level level, LivingEntity living, double range) {
        Vec3 start = living.m_146892_();
        Vec3 end = start.m_82549_(living.m_20252_(1.0F).m_82490_(range));
        // Runs from the eye to range blocks along the view vector, testing outline shapes and
        // ignoring fluids, so the ray passes through water.
        return level.m_45547_(new ClipContext(start, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, living));
    }

    /**
     * 視線の先で最も近いエンティティを取得する（ブロックは無視、見つからない場合はnull）
     */
    @Nullable
    public static EntityHitResult rayTraceEntities(Level level, LivingEntity living, double range) {
        Vec3 start = living.m_146892_();
        Vec3 look = living.m_20252_(1.0F).m_82490_(range);
        Vec3 end = start.m_82549_(look);
        // The search box is the entity's own box stretched along the whole look vector and grown
        // by 1 on each side, so it holds the entire ray.
        AABB area = living.m_20191_().m_82369_(look).m_82377_(1.0D, 1.0D, 1.0D);

        Entity found = null;
        Vec3 foundPos = null;
        double foundDis = Double.MAX_VALUE;
        // Spectators and non-pickable entities are skipped and the caster is excluded; blocks are
        // never checked, so targets behind walls can be found.
        for (Entity target : level.m_6249_(living, area, entity -> !entity.m_5833_() && entity.m_6087_())) {
            AABB box = target.m_20191_().m_82377_(0.3D, 0.3D, 0.3D);
            Optional<Vec3> hit = box.m_82371_(start, end);
            // If the eye is already inside a target's box, that target counts as hit at distance 0
            // and beats any other.
            if (box.m_82390_(start)) {
                hit = Optional.of(start);
            }
            if (hit.isPresent()) {
                // Keeps the smallest distance: hits at 3.2 and 7.5 blocks return the 3.2 one.
                double dis = start.m_82554_(hit.get());
                if (dis < foundDis) {
                    found = target;
                    foundPos = hit.get();
                    foundDis = dis;
                }
            }
        }
        return found == null ? null : new EntityHitResult(found, foundPos);
    }

    /**
     * ブロックを壊したときのドロップを取得する
     */
    public static ItemStack[] getBlockDrops(Level level, BlockPos pos) {
        if (!(level instanceof ServerLevel)) {
            // Drop tables are only evaluated on the server; on clients the result is an empty
            // array.
            return new ItemStack[0];
        }
        BlockState state = level.m_8055_(pos);
        // No tool or breaking entity is passed, so tool-dependent drops are not applied; the block
        // itself is not removed.
        List<ItemStack> drops = Block.m_49869_(state, (ServerLevel) level, pos, BlockUtil.getBlockEntity(level, pos));
        return drops.toArray(new ItemStack[0]);
    }

    /**
     * ドロップアイテムを座標に撒く
     */
    public static void spawnDrops(Level level, BlockPos pos, List<ItemStack> drops) {
        for (ItemStack stack : drops) {
            // Empty stacks are skipped instead of being spawned.
            if (!stack.m_41619_()) {
                Block.m_49840_(level, pos, stack);
            }
        }
    }
}
