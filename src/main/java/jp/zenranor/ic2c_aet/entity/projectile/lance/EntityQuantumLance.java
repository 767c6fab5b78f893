/*
 * Thrown lance that extends EntityNanoLance with three optional effects set through its setters:
 * homing on the nearest living Mob, lightning where it lands, and a second damage hit that first
 * resets the target's invulnerability. Each tick the parent moves the lance, then server-side
 * seeking overwrites its velocity until the first hit. Entity and block hits both set hitOnce,
 * which ends seeking for good, and both can call LightningImpact, which clears lightningMode so
 * lightning fires once per throw. The penetration settings are also passed into every bolt.
 */
package jp.zenranor.ic2c_aet.entity.projectile.lance;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import jp.zenranor.ic2c_aet.entity.entityLoader;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;

import org.jetbrains.annotations.NotNull;

/**
 * 量子ランス（機械槍）
 * ナノランスに追尾・落雷・防具貫通を加えたもの。
 *
 */
public class EntityQuantumLance extends EntityNanoLance {

    /**
     * Half-width of the search box around the lance, so Mobs up to 16 blocks away on each axis,
     * corners included, are candidates; distance only ranks them.
     */
    private static final double SEEKER_RANGE = 16.0D;

    /**
     * Kept across ticks and replaced only once it dies or is null, so the lance stays on one Mob
     * even if a closer one appears.
     */
    @Nullable
    private Entity seekerTarget = null;
    /**
     * Set by either hit handler; once true, tick never seeks again.
     */
    private boolean hitOnce = false;
    private boolean seekerMode = false;
    /**
     * Blocks per tick of the velocity seekTarget sets, whatever the lance's previous speed was.
     */
    private float seekerSpeed = 3.0F;
    private boolean lightningMode = false;
    private float lightningDamage = 8.0F;
    /**
     * Bolts struck at the exact impact point; lightningNumRandom adds scattered ones, and the
     * boost strike also receives this count.
     */
    private int lightningNum = 1;
    private int lightningNumRandom = 0;
    /**
     * Half-width of the square around the impact where random bolts land, and the range handed to
     * the boost strike.
     */
    private float lightningRange = 10.0F;
    private boolean boostLightning = false;
    private boolean penetration = false;
    /**
     * Zero disables the extra hit in the entity-hit handler even when penetration is true, but the
     * value is still passed to every bolt.
     */
    private float penetrationDamage = 0.0F;

    /**
     * エンティティ生成用
     * @param level
     */
    public EntityQuantumLance(EntityType<? extends EntityQuantumLance> lanceEntity, Level level) {
        super(lanceEntity, level);
    }

    /**
     * 初期生成用
     * @param level
     */
    public EntityQuantumLance(PlayMessages.SpawnEntity spawnEntity, Level level) {
        this(entityLoader.ENTITY_QUANTUM_LANCE.get(), level);
    }

    public EntityQuantumLance(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        this(entityLoader.ENTITY_QUANTUM_LANCE.get(), level, livingEntity, itemStack);
    }

    protected EntityQuantumLance(EntityType<? extends EntityQuantumLance> lanceEntity, Level level, LivingEntity livingEntity, ItemStack itemStack) {
        super(lanceEntity, level, livingEntity, itemStack);
    }

    @Override
    public void m_8119_() {
        // Parent movement and collision run first, so the velocity seekTarget sets is used by the
        // next tick's move.
        super.m_8119_();
        // Seeks only on the server, before any hit, while not stuck in a block and not in
        // no-physics mode.
        if (this.seekerMode && !this.hitOnce && !this.f_36703_ && !this.m_36797_() && !this.f_19853_.f_46443_) {
            seekTarget();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        // The target is read before the parent applies the normal hit, and its isAlive is checked
        // afterwards so a target that hit killed gets no second damage.
        Entity entity = hitResult.m_82443_();
        super.m_5790_(hitResult);
        this.hitOnce = true;
        // Penetration and lightning run only on the server; the client keeps just the parent's hit
        // handling.
        if (this.f_19853_.f_46443_) {
            return;
        }
        Entity ownerEntity = this.m_37282_();
        // Needs a living owner to credit the damage to, a positive amount, and a target still
        // alive after the normal hit.
        if (this.penetration && this.penetrationDamage > 0.0F && ownerEntity instanceof LivingEntity livingOwner && entity.m_6084_()) {
            //防具貫通ダメージ
            entity.f_19802_ = 0;
            // Lands in full only because invulnerableTime was cleared just above; the normal hit
            // has just started the target's hurt cooldown, which would otherwise reduce or swallow
            // this damage.
            entity.m_6469_(DamageSource.m_216876_(livingOwner), this.penetrationDamage);
        }
        if (this.lightningMode) {
            // Strikes at the target's position rather than the exact point where the lance touched
            // it.
            LightningImpact(entity.m_20182_());
        }
    }

    @Override
    public void m_8060_(@NotNull BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        this.hitOnce = true;
        if (this.lightningMode && !this.f_19853_.f_46443_) {
            // Uses the exact hit point on the block face.
            LightningImpact(blockHitResult.m_82450_());
        }
    }

    /**
     * 着弾点に落雷、周囲にランダム落雷。ブースト時は範囲内の全Mobに落雷
     */
    protected void LightningImpact(Vec3 pos) {
        //一投につき一度だけ
        this.lightningMode = false;
        // A missing or non-living owner is passed to the bolt helpers as null.
        LivingEntity owner = this.m_37282_() instanceof LivingEntity living ? living : null;
        // With lightningNum 0 no bolt hits the impact point, though the boost strike can still
        // run.
        for (int i = 0; i < this.lightningNum; i++) {
            ToolHelper.lightningBolt(this.f_19853_, owner, pos, this.lightningDamage, this.penetrationDamage, true, 0, this.penetration, true);
        }
        for (int i = 0; i < this.lightningNumRandom; i++) {
            // Each offset is uniform in [-range, range): with range 10 and a random 0.75, dx =
            // (1.5 - 1) * 10 = 5; the height stays at the impact point's.
            double dx = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * this.lightningRange;
            double dz = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * this.lightningRange;
            ToolHelper.lightningBolt(this.f_19853_, owner, pos.m_82520_(dx, 0.0D, dz), this.lightningDamage, this.penetrationDamage, true, 0, this.penetration, true);
        }
        // Runs after the fixed and random bolts, with lightningNum and lightningRange handed to
        // the helper.
        if (this.boostLightning) {
            ToolHelper.lightningBoltImpact(this.f_19853_, owner, pos, this.lightningDamage, this.penetrationDamage, this.penetration, this.lightningNum, this.lightningRange);
        }
    }

    /**
     * 追尾：近くのMobへ向きを変える
     */
    protected void seekTarget() {
        // Re-targets only when there is no target or it died; a live target that has left the box
        // keeps being chased.
        if (this.seekerTarget == null || !this.seekerTarget.m_6084_()) {
            Entity ownerEntity = this.m_37282_();
            List<Mob> candidates = this.f_19853_.m_45976_(Mob.class, this.m_20191_().m_82377_(SEEKER_RANGE, SEEKER_RANGE, SEEKER_RANGE));
            // Drops the thrower and dead Mobs; entities that are not Mobs, such as players, are
            // never fetched.
            candidates.removeIf(mob -> mob == ownerEntity || !mob.m_6084_());
            //距離順
            candidates.sort(Comparator.comparing(this::m_20280_, Double::compare));
            // Nearest wins; an empty list clears the target, so the lance flies on under its
            // parent's physics.
            this.seekerTarget = candidates.isEmpty() ? null : candidates.get(0);
        }
        if (this.seekerTarget != null) {
            // Aims at the target's mid-height rather than its feet: a 2-block-tall Mob standing at
            // y 64 is aimed at y 65.
            Vec3 toTarget = new Vec3(this.seekerTarget.m_20185_() - this.m_20185_(),
                    this.seekerTarget.m_20186_() + this.seekerTarget.m_20206_() * 0.5D - this.m_20186_(),
                    this.seekerTarget.m_20189_() - this.m_20189_());
            // Normalizing then scaling gives a speed of exactly seekerSpeed, so the default 3.0
            // moves the lance 3 blocks per tick toward the target.
            this.m_20256_(toTarget.m_82541_().m_82490_(this.seekerSpeed));
        }
    }

    public void setSeeker(boolean b) {
        this.seekerMode = b;
    }

    public void setSeekerSpeed(float value) {
        this.seekerSpeed = value;
    }

    public void setLightning(boolean b) {
        // Turning this on again after impact re-arms lightning, since LightningImpact clears the
        // flag.
        this.lightningMode = b;
    }

    public void setLightningDamage(float value) {
        this.lightningDamage = value;
    }

    public void setLightningNum(int n) {
        this.lightningNum = n;
    }

    public void setLightningNumRandom(int n) {
        this.lightningNumRandom = n;
    }

    public void setLightningRange(float value) {
        this.lightningRange = value;
    }

    public void setBoostLightning(boolean b) {
        this.boostLightning = b;
    }

    public void setPenetration(boolean b) {
        this.penetration = b;
    }

    public void setPenetrationDamage(float value) {
        this.penetrationDamage = value;
    }
}
