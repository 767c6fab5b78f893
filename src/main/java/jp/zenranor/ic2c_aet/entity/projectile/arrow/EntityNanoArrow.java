/*
 * Defines a configurable arrow whose extra behaviours are switched on by setter calls made before
 * it is fired, and which then react during flight and on each hit. On the server, each update can
 * steer the arrow toward the nearest live Mob and set off a proximity explosion, and otherwise
 * leaves a particle trail. An entity hit passes the filter in m_6351_ and then goes through
 * m_5790_ for damage, knockback and per-target effects. A block hit goes through m_8060_, and both
 * paths end in onImpact, which runs the area effects. The list piercedEntities is shared by the
 * hit filter and m_5790_, so a piercing arrow skips entities it has already struck.
 */
package jp.zenranor.ic2c_aet.entity.projectile.arrow;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import jp.zenranor.ic2c_aet.AET_Sound;
import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.entity.entityLoader;
import jp.zenranor.ic2c_aet.util.helper.ParticleHelper;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

/**
 * ナノアロー（電動弓・ナノ弓・クロスボウ用の矢）
 * 追尾・爆発・炎・氷結・消火・落雷・転移・消滅・貫通・近接信管・発光を設定できる。
 * EntityQuantumArrowも同じ処理を使う。
 */
public class EntityNanoArrow extends AbstractArrow {

    /**
     * Amount the arrow's own bounding box is grown by on each axis when seekTarget lists Mobs to
     * home on.
     */
    private static final double SEEKER_RANGE = 16.0D;
    /**
     * Smaller growth used by hasTargetNearby; a live Mob other than the owner inside it detonates
     * an explosive arrow that has the proximity fuze on.
     */
    private static final double PROXIMITY_RANGE = 2.5D;

    /**
     * Entities already struck. It is filled only while m_36796_() is positive, read by m_6351_ to
     * skip those entities, and read by m_5790_ to decide when the arrow is used up.
     */
    private final List<Entity> piercedEntities = new ArrayList<>();
    /**
     * Number of m_6901_ calls so far, compared with the configured seconds times 20.
     */
    private int despawnCount = 0;
    /**
     * Cached homing target; seekTarget searches again only when it is null or no longer alive, so
     * a target that moves out of range stays locked.
     */
    @Nullable
    private Entity seekerTarget = null;

    /**
     * Every effect switch except particle starts off, and all values keep these defaults until the
     * firing item calls the setters; m_8119_, m_5790_ and onImpact read them on each update or
     * hit.
     */
    private boolean seekerMode = false;
    private float seekerSpeed = 2.0F;
    private boolean explosiveMode = false;
    private float explosionPower = 3.0F;
    private boolean terrainDamage = false;
    private boolean invExplosion = false;
    private boolean proximityFuze = false;
    private boolean flameMode = false;
    private int flameTicks = 5;
    private boolean flameIgniteBlock = false;
    private boolean frozenMode = false;
    /**
     * Used twice by Frozen, as the half-size of the entity box and as the radius of the block
     * cube, so 3 scans 7 by 7 by 7, or 343 positions.
     */
    private int frozenRange = 3;
    private int frozenTicks = 200;
    private boolean extinguishingMode = false;
    private int extinguishingRange = 6;
    private boolean lightningMode = false;
    private float lightningDamage = 5.0F;
    private int lightningNum = 1;
    private float lightningRange = 4.0F;
    private boolean boostLightning = false;
    private boolean teleportMode = false;
    private boolean vanishMode = false;
    private float vanishDamage = 100.0F;
    /**
     * A non-player target whose m_21223_() is at or below this is removed outright by
     * vanishEntity; above it, the target only takes vanishDamage.
     */
    private float vanishDamageLimit = 100000.0F;
    private boolean penetration = false;
    /**
     * Extra hit applied by m_5790_ only when penetration is on and this is above zero; it is also
     * passed to every lightning call.
     */
    private float penetrationDamage = 0.0F;
    private boolean particle = true;
    private boolean lightMode = false;

    /**
     * エンティティ生成用
     */
    public EntityNanoArrow(EntityType<? extends EntityNanoArrow> arrowEntity, Level level) {
        super(arrowEntity, level);
    }

    /**
     * 射手から発射する矢
     */
    public EntityNanoArrow(Level level, LivingEntity shooter) {
        // Uses the registered ENTITY_NANO_ARROW type.
        this(entityLoader.ENTITY_NANO_ARROW.get(), level, shooter);
    }

    /**
     * Lets a subclass supply its own registered entity type while sharing the shooter-based setup
     * of the base class.
     */
    protected EntityNanoArrow(EntityType<? extends EntityNanoArrow> arrowEntity, Level level, LivingEntity shooter) {
        super(arrowEntity, shooter, level);
    }

    @Override
    public void m_8119_() {
        // The base update runs first; everything after it is skipped on the client (f_46443_),
        // once the arrow is no longer alive, or while f_36703_ is set.
        super.m_8119_();
        if (this.f_19853_.f_46443_ || !this.m_6084_() || this.f_36703_) {
            return;
        }
        if (this.seekerMode) {
            seekTarget();
        }
        // The fuze also needs explosiveMode. It blows up at the current position and returns right
        // after discarding, so no trail particle is spawned on that update.
        if (this.explosiveMode && this.proximityFuze && hasTargetNearby()) {
            Explode(this.m_20182_());
            this.m_146870_();
            return;
        }
        if (this.particle) {
            // The trail uses one particle type for frozen arrows and another for all others.
            ParticleHelper.spawnParticlesSingle(this.f_19853_, this.m_20182_(), this.frozenMode ? ParticleTypes.f_175821_ : ParticleTypes.f_175830_);
        }
    }

    /**
     * 地面に刺さった矢は設定秒数で消える（発光矢は別設定）
     */
    @Override
    public void m_6901_() {
        // Counting before comparing means a setting of 0 discards on the first call, and a setting
        // of 60 discards on call 1200.
        ++this.despawnCount;
        int despawnSec = this.lightMode ? IC2CAET_Config.COMMON.arrow_despawn_tick_light.get() : IC2CAET_Config.COMMON.arrow_despawn_tick.get();
        if (this.despawnCount >= despawnSec * 20) {
            this.m_146870_();
        }
    }

    //貫通済みのエンティティには二度当たらない
    @Override
    @Nullable
    protected EntityHitResult m_6351_(Vec3 startVec, Vec3 endVec) {
        // Returning null for an already pierced entity makes the base class treat that stretch of
        // flight as hitting no entity, so the arrow passes through.
        EntityHitResult result = super.m_6351_(startVec, endVec);
        return result != null && this.piercedEntities.contains(result.m_82443_()) ? null : result;
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        Entity entity = hitResult.m_82443_();
        Entity ownerEntity = this.m_37282_();
        // Only arrows with a positive m_36796_() record targets, so the list stays empty
        // otherwise.
        if (this.m_36796_() > 0) {
            this.piercedEntities.add(entity);
        }

        //速度×基礎ダメージ（切り上げ）。クリティカルはその半分+1までを加える
        int damage = (int)Math.ceil(this.m_20184_().m_82553_() * this.m_36789_());
        if (this.m_36792_()) {
            damage += this.f_19796_.m_188503_(damage / 2 + 2);
        }
        DamageSource damagesource = DamageSource.m_19346_(this, ownerEntity == null ? this : ownerEntity);
        // With both fire conditions true, the target gets two m_20254_ calls, and the flameMode
        // one comes last with flameTicks.
        if (this.m_6060_()) {
            entity.m_20254_(5);
        }
        if (this.flameMode) {
            //炎のダメージはここ
            entity.m_20254_(this.flameTicks);
        }

        // Whether this first hit landed decides knockback, the enchantment hooks, the penetration
        // hit and the sound, and later whether the arrow bounces back or is discarded.
        boolean hurt = entity.m_6469_(damagesource, damage);
        if (hurt) {
            if (entity instanceof LivingEntity livingEntity) {
                if (this.m_150123_() > 0) {
                    ToolHelper.knockBack(ownerEntity == null ? this : ownerEntity, livingEntity, this.m_150123_());
                }
                if (ownerEntity instanceof LivingEntity livingOwner) {
                    EnchantmentHelper.m_44823_(livingEntity, livingOwner);
                    EnchantmentHelper.m_44896_(livingOwner, livingEntity);
                }
                this.m_7761_(livingEntity);
            }
            if (this.penetration && this.penetrationDamage > 0.0F && ownerEntity instanceof LivingEntity livingOwner) {
                //防具貫通ダメージ
                entity.f_19802_ = 0;
                entity.m_6469_(DamageSource.m_216876_(livingOwner), this.penetrationDamage);
            }
            // Pitch is 1.2 divided by a value from 0.9 to 1.1, so about 1.09 to 1.33.
            this.m_5496_(this.m_7239_(), 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));
        }
        // Runs whether or not the hit landed; a successful vanish discards the arrow, so the alive
        // check after onImpact returns early.
        if (this.vanishMode) {
            vanishEntity(entity);
        }
        // Fire goes at the struck entity's block position, and only if igniteBlock accepts that
        // spot.
        if (this.flameIgniteBlock) {
            igniteBlock(entity.m_20183_());
        }
        // onImpact runs even when the hit did not land, and it may discard the arrow through
        // teleport or explosion, hence the alive check.
        onImpact(hitResult.m_82450_());
        if (!this.m_6084_()) {
            return;
        }
        // If the hit did not land, velocity is reversed and cut to a tenth. If it landed, the
        // arrow is discarded when m_36796_() is 0 or less, or once the list outgrows it; with a
        // value of 2 it survives two hits and is discarded on the third, when the size reaches 3.
        if (!hurt) {
            //弾かれた
            this.m_20256_(this.m_20184_().m_82490_(-0.1D));
        } else if (this.m_36796_() <= 0 || this.piercedEntities.size() > this.m_36796_()) {
            this.m_146870_();
        }
    }

    @Override
    public void m_8060_(@NotNull BlockHitResult blockHitResult) {
        // The base handling runs first; fire is then placed on the block beside the struck one,
        // offset by the hit result's m_82434_().
        super.m_8060_(blockHitResult);
        if (this.flameIgniteBlock) {
            igniteBlock(blockHitResult.m_82425_().m_121945_(blockHitResult.m_82434_()));
        }
        onImpact(blockHitResult.m_82450_());
    }

    /**
     * 着弾時の効果（エンティティ・ブロック共通）
     */
    protected void onImpact(Vec3 pos) {
        // The client side does nothing here. Discarding does not stop the later steps, so with
        // both teleport and explosive set, the owner is moved and the explosion still happens at
        // the same spot.
        if (this.f_19853_.f_46443_) {
            return;
        }
        if (this.frozenMode) {
            Frozen(pos);
        }
        if (this.extinguishingMode) {
            Extinguishing(pos);
        }
        if (this.lightningMode) {
            LightningBolt(pos);
        }
        if (this.teleportMode) {
            Teleport(pos);
            this.m_146870_();
        }
        if (this.explosiveMode) {
            Explode(pos);
            this.m_146870_();
        }
    }

    protected void Explode(Vec3 pos) {
        // Blocks break only when terrainDamage and the f_46132_ game rule are both true; otherwise
        // the blast uses NONE.
        boolean mobGriefing = this.f_19853_.m_46469_().m_46207_(GameRules.f_46132_);
        // With invExplosion, the owner, which may be null, is passed as the explosion's source
        // entity instead of the arrow.
        this.f_19853_.m_46511_(this.invExplosion ? this.m_37282_() : this, pos.f_82479_, pos.f_82480_, pos.f_82481_, this.explosionPower,
                (this.terrainDamage && mobGriefing) ? Explosion.BlockInteraction.BREAK : Explosion.BlockInteraction.NONE);
    }

    /**
     * 範囲内の生物を凍らせ、水を氷に・溶岩を黒曜石に変え、火を消す
     */
    protected void Frozen(Vec3 pos) {
        Entity ownerEntity = this.m_37282_();
        int range = this.frozenRange;
        List<LivingEntity> targets = this.f_19853_.m_45976_(LivingEntity.class, getArea(pos, range));
        for (LivingEntity target : targets) {
            // The owner and dead entities are skipped.
            if (target == ownerEntity || !target.m_6084_()) continue;
            target.m_20095_();
            // frozenTicks is added to the current m_146888_() value, so repeated hits stack rather
            // than reset.
            target.m_146917_(target.m_146888_() + this.frozenTicks);
            // Amplifier 6, with both flags false so the effect is not ambient and shows no
            // particles.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, this.frozenTicks, 6, false, false));//移動速度低下
            // Particle size is the larger of the two entity dimensions, capped at 10.
            double size = Math.min(Math.max(target.m_20206_(), target.m_20205_()), 10);
            ParticleHelper.spawnParticlesFrozen(this.f_19853_, 32, new Vec3(target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5, target.m_20189_()), size);
        }
        BlockPos center = new BlockPos(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        // Cube side is 2 × range + 1 around the impact block.
        for (BlockPos blockPos : BlockPos.m_121940_(center.m_7918_(-range, -range, -range), center.m_7918_(range, range, range))) {
            blockPos = blockPos.m_7949_();
            BlockState blockState = this.f_19853_.m_8055_(blockPos);
            // f_50083_ blocks are removed first; otherwise ArrowFunc decides whether the water
            // replacement or the lava replacement applies, checked in that order.
            if (blockState.m_60713_(Blocks.f_50083_)) {
                this.f_19853_.m_7471_(blockPos, false);
            } else if (ArrowFunc.isValidForLiquidBlockReplacement(blockPos, this.f_19853_, blockState, blockState.m_60819_(), Blocks.f_50126_, Blocks.f_49990_)) {
                //水→氷
                this.f_19853_.m_46597_(blockPos, Blocks.f_50126_.m_49966_());
            } else if (ArrowFunc.isValidForLiquidBlockReplacement(blockPos, this.f_19853_, blockState, blockState.m_60819_(), Blocks.f_50080_, Blocks.f_49991_)) {
                //溶岩→黒曜石
                this.f_19853_.m_46597_(blockPos, Blocks.f_50080_.m_49966_());
            }
        }
        // Particle count grows with range; for example, range 3 gives 48.
        ParticleHelper.spawnParticlesFrozen(this.f_19853_, 16 * range, pos, range);
    }

    /**
     * 範囲内の火と燃えているエンティティを消火する
     */
    protected void Extinguishing(Vec3 pos) {
        int range = this.extinguishingRange;
        BlockPos center = new BlockPos(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        // Same cube scan as Frozen, but the only block change is removing f_50083_.
        for (BlockPos blockPos : BlockPos.m_121940_(center.m_7918_(-range, -range, -range), center.m_7918_(range, range, range))) {
            blockPos = blockPos.m_7949_();
            if (this.f_19853_.m_8055_(blockPos).m_60713_(Blocks.f_50083_)) {
                this.f_19853_.m_7471_(blockPos, false);
            }
        }
        // Any entity type in the box counts, including the owner, unlike in Frozen.
        List<Entity> entityList = this.f_19853_.m_45976_(Entity.class, getArea(pos, range));
        for (Entity target : entityList) {
            if (target.m_6060_()) {
                target.m_20095_();
            }
        }
        // Pitch is random from 0.8 to 1.2.
        this.f_19853_.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, this.f_19796_.m_188501_() * 0.4F + 0.8F);
    }

    /**
     * 着弾点周囲に落雷。ブースト時は範囲内の全Mobに落雷
     */
    protected void LightningBolt(Vec3 pos) {
        // The owner is forwarded only when it is living; otherwise null is passed.
        LivingEntity owner = this.m_37282_() instanceof LivingEntity living ? living : null;
        // Bolts carry fire only when flameMode is on.
        int fireTick = this.flameMode ? this.flameTicks : 0;
        if (this.boostLightning) {
            // When boosted, one bolt lands at the impact point, then
            // ToolHelper.lightningBoltImpact receives the count and range.
            ToolHelper.lightningBolt(this.f_19853_, owner, pos, this.lightningDamage, this.penetrationDamage, true, fireTick, this.penetration, true);
            ToolHelper.lightningBoltImpact(this.f_19853_, owner, pos, this.lightningDamage, this.penetrationDamage, this.penetration, this.lightningNum, this.lightningRange);
        } else {
            for (int i = 0; i < this.lightningNum; i++) {
                // The first bolt lands exactly on the impact point, and each later one is offset
                // on x and z by a random amount from minus range to plus range; for example, range
                // 4 with a roll of 0.75 gives 2.0. A count of 0 strikes nothing.
                double dx = i == 0 ? 0.0D : (this.f_19796_.m_188500_() * 2.0D - 1.0D) * this.lightningRange;
                double dz = i == 0 ? 0.0D : (this.f_19796_.m_188500_() * 2.0D - 1.0D) * this.lightningRange;
                ToolHelper.lightningBolt(this.f_19853_, owner, pos.m_82520_(dx, 0.0D, dz), this.lightningDamage, this.penetrationDamage, true, fireTick, this.penetration, true);
            }
        }
    }

    /**
     * 射手を着弾点へ転移させる
     */
    protected void Teleport(Vec3 pos) {
        Entity owner = this.m_37282_();
        // Acts only when the owner exists, is alive and is in the same level object as the arrow.
        if (owner != null && owner.m_6084_() && owner.f_19853_ == this.f_19853_) {
            ParticleHelper.spawnParticlesTeleport(this.f_19853_, owner.m_20182_());
            owner.m_6021_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            owner.f_19789_ = 0.0F;
            ParticleHelper.spawnParticlesTeleport(this.f_19853_, pos);
            this.f_19853_.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    /**
     * 体力が上限以下の対象は消滅させる。上限を超える対象には消滅ダメージを与える（プレイヤーは消さない）
     * @return 消滅させたならtrue
     */
    protected boolean vanishEntity(Entity entity) {
        // Does nothing and returns false for non-living targets, dead targets, or calls on the
        // client.
        if (!(entity instanceof LivingEntity livingEntity) || !entity.m_6084_() || this.f_19853_.f_46443_) {
            return false;
        }
        // Players are never removed. Example: with the default limit of 100000, a Mob at 500 is
        // removed and the arrow discarded, while one above the limit takes vanishDamage (default
        // 100) with f_19802_ cleared first.
        if (!(entity instanceof Player) && livingEntity.m_21223_() <= this.vanishDamageLimit) {
            ParticleHelper.spawnParticlesVanishing(this.f_19853_, new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_()), entity.m_20206_(), entity.m_20205_());
            this.f_19853_.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), AET_Sound.ARROW_VANISH.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            ToolHelper.vanishingEntity(entity);
            this.m_146870_();
            return true;
        }
        Entity ownerEntity = this.m_37282_();
        entity.f_19802_ = 0;
        entity.m_6469_(DamageSource.m_19346_(this, ownerEntity == null ? this : ownerEntity), this.vanishDamage);
        return false;
    }

    private static AABB getArea(Vec3 pos, double range) {
        // Axis-aligned cube centred on pos and 2 × range wide; for example, range 6 spans 12 on
        // each axis.
        return new AABB(pos.f_82479_ - range, pos.f_82480_ - range, pos.f_82481_ - range, pos.f_82479_ + range, pos.f_82480_ + range, pos.f_82481_ + range);
    }

    protected void igniteBlock(BlockPos pos) {
        // Works on the server only, and a position is left alone whenever m_46859_ is false.
        if (!this.f_19853_.f_46443_ && this.f_19853_.m_46859_(pos)) {
            this.f_19853_.m_46597_(pos, Blocks.f_50083_.m_49966_());
        }
    }

    /**
     * 追尾：近くのMobへ向きを変える
     */
    protected void seekTarget() {
        if (this.seekerTarget == null || !this.seekerTarget.m_6084_()) {
            Entity ownerEntity = this.m_37282_();
            // Candidates are live Mobs other than the owner, sorted by m_20280_ in ascending order
            // so the first is the closest.
            List<Mob> candidates = this.f_19853_.m_45976_(Mob.class, this.m_20191_().m_82377_(SEEKER_RANGE, SEEKER_RANGE, SEEKER_RANGE));
            candidates.removeIf(mob -> mob == ownerEntity || !mob.m_6084_());
            //距離順
            candidates.sort(Comparator.comparing(this::m_20280_, Double::compare));
            this.seekerTarget = candidates.isEmpty() ? null : candidates.get(0);
        }
        if (this.seekerTarget != null) {
            // Aims at a point half of the target's m_20206_() above its base.
            Vec3 toTarget = new Vec3(this.seekerTarget.m_20185_() - this.m_20185_(),
                    this.seekerTarget.m_20186_() + this.seekerTarget.m_20206_() * 0.5D - this.m_20186_(),
                    this.seekerTarget.m_20189_() - this.m_20189_());
            // Velocity is replaced on each update by the unit direction times seekerSpeed, so a
            // homing arrow flies at that fixed speed whatever the draw strength.
            this.m_20256_(toTarget.m_82541_().m_82490_(this.seekerSpeed));
        }
    }

    private boolean hasTargetNearby() {
        Entity ownerEntity = this.m_37282_();
        List<Mob> list = this.f_19853_.m_45976_(Mob.class, this.m_20191_().m_82377_(PROXIMITY_RANGE, PROXIMITY_RANGE, PROXIMITY_RANGE));
        // Returns on the first live Mob that is not the owner.
        for (Mob mob : list) {
            if (mob != ownerEntity && mob.m_6084_()) return true;
        }
        return false;
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(Items.f_42412_);
    }

    //エンティティスポーン用
    @Override
    @NotNull
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public void setSeeker(boolean b) {
        this.seekerMode = b;
    }

    public void setSeekerSpeed(float value) {
        this.seekerSpeed = value;
    }

    public void setExplosive(boolean b) {
        this.explosiveMode = b;
    }

    public void setExplosionPower(float value) {
        this.explosionPower = value;
    }

    public void setExplosionTerrainDamage(boolean b) {
        this.terrainDamage = b;
    }

    public void setInvExplosive(boolean b) {
        this.invExplosion = b;
    }

    public void setProximityFuze(boolean b) {
        this.proximityFuze = b;
    }

    public void setFlame(boolean b) {
        this.flameMode = b;
    }

    public void setFlameTicks(int n) {
        this.flameTicks = n;
    }

    public void setFlameIgniteBlock(boolean b) {
        this.flameIgniteBlock = b;
    }

    public void setFrozen(boolean b) {
        this.frozenMode = b;
    }

    public void setFrozenRange(int n) {
        this.frozenRange = n;
    }

    public void setFrozenTicks(int n) {
        this.frozenTicks = n;
    }

    public void setExtinguishing(boolean b) {
        this.extinguishingMode = b;
    }

    public void setExtinguishingRange(int n) {
        this.extinguishingRange = n;
    }

    public void setLightning(boolean b) {
        this.lightningMode = b;
    }

    public void setLightningDamage(float value) {
        this.lightningDamage = value;
    }

    public void setLightningNum(int n) {
        this.lightningNum = n;
    }

    public void setLightningRange(float value) {
        this.lightningRange = value;
    }

    public void setBoostLightning(boolean b) {
        this.boostLightning = b;
    }

    public void setTeleport(boolean b) {
        this.teleportMode = b;
    }

    public void setVanish(boolean b) {
        this.vanishMode = b;
    }

    public void setVanishDamage(float value) {
        this.vanishDamage = value;
    }

    public void setVanishDamageLimit(float value) {
        this.vanishDamageLimit = value;
    }

    public void setPenetration(boolean b) {
        this.penetration = b;
    }

    public void setPenetrationDamage(float value) {
        this.penetrationDamage = value;
    }

    public void setParticle(boolean b) {
        this.particle = b;
    }

    //発光：光る矢（地面に刺さっても長く残る）
    public void setLight(boolean b) {
        this.lightMode = b;
        // Besides switching m_6901_ to the light despawn setting, the flag is also handed to
        // m_146915_.
        this.m_146915_(b);
    }
}
