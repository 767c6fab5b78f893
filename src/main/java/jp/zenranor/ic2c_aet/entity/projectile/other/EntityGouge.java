/*
 * Entity placed 280 blocks above a given point that drops fallSpeed blocks on each m_8119_ call,
 * following a target's x and z if it has one. On each call it damages and pushes down the entities
 * in a box around it, leaving out the shooter, item entities and experience orbs, and may set them
 * on fire. It then scans the levels just passed: with breakBlock set it clears filled block rings
 * of radius 1..power. When a level falls below the start height yCoord or below -63, it plays an
 * impact sound, draws particle rings and removes itself.
 */
package jp.zenranor.ic2c_aet.entity.projectile.other;

import ic2.core.IC2;
import ic2.core.audio.AudioManager;

import java.util.List;

import jp.zenranor.ic2c_aet.AET_Sound;
import jp.zenranor.ic2c_aet.entity.entityLoader;
import jp.zenranor.ic2c_aet.util.helper.ParticleHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import org.jetbrains.annotations.NotNull;

/**
 * 皇天・ニルアブラム
 * 上空から落下し、通過した範囲のブロックとエンティティを破壊する
 *
 */
public class EntityGouge extends Entity {

    /**
     * Radius for the damage box, block rings and particles; 0 leaves only the centre column.
     */
    private int power;
    /**
     * Y of the given point; the descent ends once a scanned level drops below it.
     */
    private double yCoord;

    @SuppressWarnings("unused")
    private LivingEntity shooter;
    private Entity targetEntity = null;
    /**
     * Blocks dropped per call; also the number of levels scanned and, doubled, the vertical growth
     * of the damage box.
     */
    private float fallSpeed = 20.0F;
    private boolean Flame = false;
    private int FlameTicks = 5;
    private float Damage = 5000;
    private boolean breakBlock = true;

    public EntityGouge(EntityType<?> entityType, Level level) {
        super(entityType , level);
    }

    public EntityGouge(Level level, Vec3 pos, LivingEntity shooter, Entity target, float fallSpeed, int power) {
        super(entityLoader.ENTITY_QUANTUM_LANCE.get() , level);
        this.shooter = shooter;
        targetEntity = target;
        // Example: pos y 64 puts the entity at 344; at fallSpeed 20 the 14th call reaches y 64 and
        // stops at level 63.
        this.m_6034_(pos.f_82479_, pos.f_82480_ + 280, pos.f_82481_);
        yCoord = pos.f_82480_;
        this.fallSpeed = fallSpeed;
        this.power = power;

    }

    /**
     * 初期生成用
     * @param level
     */
    public EntityGouge(PlayMessages.SpawnEntity spawnEntity, Level level) {
        this(entityLoader.ENTITY_QUANTUM_LANCE.get(), level);
    }


    @Override
    public void m_8119_() {
        super.m_8119_();

        // Taken before moving: with power 3 and fallSpeed 20 it is the entity's box grown by 3 on
        // x and z and by 40 up and down.
        AABB aabb = m_20191_().m_82377_(power, this.fallSpeed * 2, power);

        BlockPos.m_121921_(aabb).iterator();
        List<Entity> entityList = this.f_19853_.m_45976_(Entity.class, aabb);
        Vec3 pos = this.m_20182_();
        if(targetEntity != null) {
            // With a target, x and z jump to the target's, while y always drops by fallSpeed.
            this.m_6034_(targetEntity.m_20185_(), pos.f_82480_ - fallSpeed, targetEntity.m_20189_());
        } else {
            this.m_6034_(pos.f_82479_, pos.f_82480_ - fallSpeed, pos.f_82481_);
        }
        for (int i = 0; i < entityList.size(); i++) {
            final Entity target = entityList.get(i);
            //無敵時間を解除
            target.f_19802_ = 0;
            // Every other entity takes Damage from f_19321_ and gets velocity (0, -fallSpeed, 0).
            if (shooter != target && !((target instanceof ItemEntity) || (target instanceof ExperienceOrb))) {
                target.m_6469_(DamageSource.f_19321_, Damage);
                if (Flame) {
                    //炎のダメージはここ
                    target.m_20254_(FlameTicks);
                }
                target.m_20334_(0,-fallSpeed,0);
            }
        }

        //Y軸上
        for (int y = 0; y < (int)fallSpeed; ++y) {

        // Levels are checked from the new y down; with fallSpeed 20 that is y through y-19, and
        // each level is cleared before the stop test.
        if (breakBlock) Circle(this.m_20186_() - y);
        // Stops at the first level below yCoord or -63, and the return skips the levels left in
        // this call.
        if (this.m_20186_() - y < this.yCoord || this.m_20186_() - y < -63.0D) {

            //着弾処理
            this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), AET_Sound.ZGUN_IMPACT.get(), SoundSource.NEUTRAL, IC2.AUDIO.getVolumeForType(AudioManager.SoundType.ITEM) * 20.0F, 0.7F / (f_19796_.m_188501_()  * 0.25F + 0.75F));
            // Particles go one level above the stopping level, or at -64 when yCoord is exactly
            // -64.
            impactParticle(this.yCoord == -64.0D ? -64 : (int)this.m_20186_() - y + 1);
            this.m_146870_();
            return;
            }
        }
    }

    /**
     * Draws rings of radius 1..power around the entity's x and z at height y. The step
     * pi/(16*radius) gives 32*radius points per ring, so larger rings stay evenly filled.
     */
    private void impactParticle(int y) {
        for (int radius = 1; radius <= power; radius++) {
            for (double angle = 0.0D; angle < 6.283185307179586D; angle += 0.25D / (4 * radius) * Math.PI) {
                int x = (int) Math.round(radius * Math.cos(angle)+this.m_20185_());
                int z = (int) Math.round(radius * Math.sin(angle)+this.m_20189_());
                Vec3 pos = new Vec3(x, y, z);
                ParticleHelper.spawnParticlesSingle(f_19853_, pos, ParticleTypes.f_123755_);
            }
        }
    }

    /**
     * Rounding x and z makes nearby angles land on the same block, which is then visited again.
     */
    private void Circle(double y) {

        for (int radius = 1; radius <= power; radius++) {
            for (double angle = 0.0D; angle < 6.283185307179586D; angle += 0.25D / (4 * radius) * Math.PI) {
                int x = (int) Math.round(radius * Math.cos(angle)+this.m_20185_());
                int z = (int) Math.round(radius * Math.sin(angle)+this.m_20189_());
                BlockPos blockPos = new BlockPos(x, (int)Math.round(y), z);
                BlockState blockState = f_19853_.m_8055_(blockPos);

                blockState.m_60734_();
                float blockHardness = blockState.m_60800_(f_19853_, blockPos);

                // Blocks with hardness below 0 or at 10000 or more stay; all others are passed to
                // m_46961_ with true.
                if (blockHardness >= 0.0F && blockHardness < 10000.0F) {
                    blockPos = blockPos.m_7949_();
                    f_19853_.m_46961_(blockPos, true);
                }
            }
        }
        // The centre is handled on its own, since every ring has radius at least 1.
        BlockPos blockPos = new BlockPos(Math.round(this.m_20185_()), (int)Math.round(y), Math.round(this.m_20189_()));
        BlockState blockState = f_19853_.m_8055_(blockPos);
        blockState.m_60734_();
        float blockHardness = blockState.m_60800_(f_19853_, blockPos);
        if (blockHardness >= 0.0F && blockHardness < 10000.0F) {
            blockPos = blockPos.m_7949_();
            f_19853_.m_46961_(blockPos, true);
        }
    }

    public void setFlame(boolean b) {
        this.Flame = b;
    }

    public void setFlameTicks(int n) {
        this.FlameTicks = n;
    }

    public void setDamage(float n) {
        this.Damage = n;
    }

    public void setBreakBlock(boolean b) {
        this.breakBlock = b;
    }

    @Override
	public boolean m_6000_(double x, double y, double z) {
        // Returns false for any coordinates.
        return false;
    }

    @Override
    protected void m_8097_() {

    }

    @Override
	protected void m_7378_(CompoundTag nbt) {

    }

    @Override
	protected void m_7380_(CompoundTag nbt) {

    }

    //エンティティスポーン用
    @Override
    @NotNull
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
