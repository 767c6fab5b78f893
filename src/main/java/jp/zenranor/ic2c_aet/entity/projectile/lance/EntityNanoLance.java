/*
 * Thrown lance entity that adds configurable on-hit effects to EntityBaseLance: setters turn on
 * flame, explosion, shield pressure and return to the thrower, and the hit overrides read those
 * flags. m_5790_ adds an enchantment bonus from the lanceItem copy to the base damage, applies
 * shield handling to players, then may ignite the target and explode; m_8060_ only explodes.
 * m_8119_ runs before the parent's logic: once dealtDamage is set, it either removes the lance or
 * steers it back through returnLance. A synced target id, filled by findNewTarget and read by
 * getTarget, holds the nearest Mob.
 */
package jp.zenranor.ic2c_aet.entity.projectile.lance;

import java.util.Comparator;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import jp.zenranor.ic2c_aet.entity.base.EntityBaseLance;
import jp.zenranor.ic2c_aet.entity.entityLoader;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import org.jetbrains.annotations.NotNull;

/**
 * ナノランス（機械槍）
 * いろいろいじくれる戟座場。
 *
 */

public class EntityNanoLance extends EntityBaseLance {

    /**
     * Integer synced through f_19804_ that holds the entity id of the chosen Mob; m_8097_
     * registers it as NO_TARGET.
     */
    private static final EntityDataAccessor<Integer> DW_TARGET_ID = SynchedEntityData.m_135353_(EntityNanoLance.class, EntityDataSerializers.f_135028_);
    private static final int NO_TARGET = -1;

    /**
     * Set to 2 after each findNewTarget search.
     */
    private int newTargetCooldown = 0;
    /**
     * The 4-argument constructor fills this; the other constructors leave it as the f_41583_
     * stack.
     */
    private ItemStack lanceItem = ItemStack.f_41583_;
    /**
     * Once true, m_6351_ returns null so no further entity hits register, and m_8119_ enters its
     * removal or return branch.
     */
    private boolean dealtDamage;
    /** 盾に当てるとき、わずかにダメージを与えてから無効化する **/
    private int shieldDamage = 28;
    private boolean flameMode = false;
    /**
     * Passed unchanged to m_20254_ on the struck entity when flameMode is set; no bounds are
     * applied.
     */
    private int FlameTicks = 5;
    private boolean explosiveMode = false;
    private boolean terrainDamage = false;
    /**
     * When true the explosion source is the m_37282_ entity instead of the lance.
     */
    private boolean invExplosion = false;
    @SuppressWarnings("unused")
    private boolean proximityFuze = false;
    private float explosionPower = 3F;
    private boolean returnLance = false;
    /**
     * Number of returnLance calls that pass before m_6123_ is called; setReturnTime keeps it
     * within 0..200.
     */
    private int returnTime = 30;
    /**
     * Counts returnLance calls and is never reset here. With returnTime 30 it climbs 0..31, and
     * m_6123_ runs on every call from the 32nd onward.
     */
    public int clientSideReturnTickCount = 0;

    /**
     * エンティティ生成用
     * @param level
     */
    public EntityNanoLance(EntityType<? extends EntityNanoLance> lanceEntity, Level level) {
        super( lanceEntity , level);
    }

    /**
     * 初期生成用
     * @param level
     */
    public EntityNanoLance(PlayMessages.SpawnEntity spawnEntity, Level level) {
        // The spawn message is not read, so lanceItem and the damage setting come only from the
        // type constructor.
        this(entityLoader.ENTITY_NANO_LANCE.get(), level);
    }

    public EntityNanoLance(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        this(entityLoader.ENTITY_NANO_LANCE.get(), level, livingEntity, itemStack );
    }

    protected EntityNanoLance(EntityType<? extends EntityNanoLance> lanceEntity, Level level, LivingEntity livingEntity, ItemStack itemStack) {
        super(lanceEntity, level, livingEntity, itemStack );
        // Keeps the result of m_41777_ so m_5790_ can look up enchantments on the thrown stack.
        this.lanceItem = itemStack.m_41777_();
        //基礎ダメージ値
        this.m_36781_(8.0D);
    }

    @Override
    public void m_8119_() {
        // Once f_36704_ exceeds 4, the lance stops hitting entities and enters the removal or
        // return branch below.
        if (this.f_36704_ > 4) {
            this.dealtDamage = true;
        }

        Entity entity = this.m_37282_();
        // Precedence groups this as (dealtDamage or m_36797_) with a non-null entity, or a
        // non-null entity below y -64; a null m_37282_ result skips the branch.
        if ((this.dealtDamage || this.m_36797_()) && entity != null || (entity != null) && (this.m_20186_() < -64.0D)) {
            // Without an acceptable owner the lance is removed. On the server, if f_36705_ is
            // ALLOWED, it first calls m_5552_ with m_7941_.
            if (!this.isAcceptableReturnOwner()) {
                if (!this.f_19853_.f_46443_ && this.f_36705_ == AbstractArrow.Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }

                this.m_146870_();
            } else if (returnLance) {
                returnLance();
            }
        }

        super.m_8119_();
    }

    /**
     * リターン可能なオーナーか否か
     * @return
     */
    private boolean isAcceptableReturnOwner() {
        // The entity must pass m_6084_; a ServerPlayer must also fail m_5833_, while other entity
        // types need only m_6084_.
        Entity entity = this.m_37282_();
        if (entity != null && entity.m_6084_()) {
            return !(entity instanceof ServerPlayer) || !entity.m_5833_();
        }
        return false;
    }

    /**
     * ランスエフェクトが付くか
     * @return trueなら付く。falseなら付かない。
     */
    @Override
    public boolean isFoil(){
        return false;
    }

    @Override
    @Nullable
    protected EntityHitResult m_6351_(Vec3 startVec, Vec3 endVec) {
        // Returns null once dealtDamage is set, so a lance that has already struck passes through
        // entities.
        return this.dealtDamage ? null : super.m_6351_(startVec, endVec);
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult){
        Entity entity = hitResult.m_82443_();
        // Example: base 8.0 from the constructor plus an enchantment bonus of 2.5 for the target's
        // m_6336_ gives 10.5.
        float damage = (float)this.m_36789_();
        if (entity instanceof LivingEntity livingEntity) {
            damage += EnchantmentHelper.m_44833_(this.lanceItem, livingEntity.m_6336_());
        }

        Entity ownerEntity = this.m_37282_();
        // Falls back to the lance itself when m_37282_ is null.
        DamageSource damagesource = DamageSource.m_19337_(this, (ownerEntity == null ? this : ownerEntity));
        // Set before m_6469_, so the lance stops registering hits even when the damage is refused.
        this.dealtDamage = true;
        SoundEvent soundevent = SoundEvents.f_12514_;
        // Accepted damage runs shield handling only when the target is a Player and the owner is a
        // LivingEntity; refused damage runs it for any Player target.
        if (entity.m_6469_(damagesource, damage)) {
            if (entity instanceof LivingEntity livingTarget) {
                if (ownerEntity instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(livingTarget, ownerEntity);
                    EnchantmentHelper.m_44896_((LivingEntity)ownerEntity, livingTarget);

                    if (entity instanceof Player) {
                        ToolHelper.DisabledShield((Player)entity, this.shieldDamage);
                    }
                }

                this.m_7761_(livingTarget);
            }
        } else if (entity instanceof Player) {
            // 盾で防がれたとき
            ToolHelper.DisabledShield((Player)entity, this.shieldDamage);
        }
        // Flame and explosion apply whether or not m_6469_ accepted the damage.
        if (this.flameMode) {
            //炎のダメージはここ
            entity.m_20254_(this.FlameTicks);
        }
        if (this.explosiveMode) {
            Explode();
        }
        // Scales velocity by -0.02, -0.25 and -0.02, reversing and damping it; for example (1,
        // 0.4, 1) becomes (-0.02, -0.1, -0.02).
        this.m_20256_(this.m_20184_().m_82542_(-0.02D, -0.25D, -0.02D));
        this.m_5496_(soundevent, 1.0F, 1.0F);
    }

    @Override
    public void m_8060_(BlockHitResult blockHitResult) {
        // Parent block handling runs first; explosiveMode then detonates at the lance's position.
        super.m_8060_(blockHitResult);
        blockHitResult.m_82425_();
        blockHitResult.m_82434_();
        if (explosiveMode) Explode();
    }

    /**
     * Both paths in m_8119_ that lead here have already checked that m_37282_ is non-null, which
     * m_146892_ below relies on.
     */
    protected void returnLance() {
        Entity entity = this.m_37282_();

        // While f_36703_ is false, raises y by 4.5% of the vertical gap to the entity's m_146892_
        // point and scales velocity by 0.95; a 20-block gap lifts the lance by 0.9.
        if (!this.f_36703_) {
            this.m_36790_(true);
            Vec3 vec3 = entity.m_146892_().m_82546_(this.m_20182_());
            this.m_20343_(this.m_20185_(), this.m_20186_() + vec3.f_82480_ * 0.045D, this.m_20189_());
            if (this.f_19853_.f_46443_) {
                this.f_19791_ = this.m_20186_();
            }

            this.m_20256_(this.m_20184_().m_82490_(0.95D));
        }
        // The sound pitch is nextFloat times 0.4 plus 1.5, so it lies between 1.5 and 1.9.
        if (clientSideReturnTickCount > returnTime) {
            this.f_19853_.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.3F, new Random().nextFloat() * 0.4F + 1.5F);
            this.m_6123_((Player)entity);
        }
        if (clientSideReturnTickCount <= returnTime) {
            clientSideReturnTickCount++;
        }
    }

    protected void Explode() {
        // Runs on the server only.
        if (!this.f_19853_.f_46443_) {
            // Blocks break only when terrainDamage is set and the rule read into mobGriefing is
            // true; otherwise NONE is used.
            boolean mobGriefing = f_19853_.m_46469_().m_46207_(GameRules.f_46132_);
            this.f_19853_.m_46511_(invExplosion?this.m_37282_():this, this.m_20185_(), this.m_20186_(), this.m_20189_(), explosionPower,
                    (terrainDamage && mobGriefing)? Explosion.BlockInteraction.BREAK: Explosion.BlockInteraction.NONE);
        }
    }

    /**
     * Spawns a bolt only on a ServerLevel where m_46470_ is true and m_45527_ passes for the
     * entity's block; in that case the sound volume rises from 1 to 5, and otherwise only the
     * sound plays.
     */
    protected void LightningBolt(Entity entity) {
        Entity ownerEntity = this.m_37282_();
        SoundEvent soundevent = SoundEvents.f_12521_;
        float volume = 1.0F;
        if (this.f_19853_ instanceof ServerLevel && this.f_19853_.m_46470_()) {
            BlockPos blockpos = entity.m_20183_();
            if (this.f_19853_.m_45527_(blockpos)) {
                LightningBolt lightningbolt = EntityType.f_20465_.m_20615_(this.f_19853_);
                lightningbolt.m_20219_(Vec3.m_82539_(blockpos));
                // Gets the owner only when it is a ServerPlayer, otherwise null.
                lightningbolt.m_20879_(ownerEntity instanceof ServerPlayer ? (ServerPlayer)ownerEntity : null);
                this.f_19853_.m_7967_(lightningbolt);
                volume = 5.0F;
            }
        }
        this.m_5496_(soundevent, volume, 1.0F);
    }

    /**
     * Finds Mobs in the lance's box grown by findRange on each axis and stores the id of the one
     * with the smallest m_20280_. An empty result keeps the previous id; the cooldown is set
     * either way.
     */
    private void findNewTarget(float findRange) {
        List<Mob> candidates = f_19853_.m_45976_(Mob.class, m_20191_().m_82377_(findRange, findRange, findRange));
        if (!candidates.isEmpty()) {
            //距離順
            candidates.sort(Comparator.comparing(this::m_20280_, Double::compare));
            f_19804_.m_135381_(DW_TARGET_ID, candidates.get(0).m_19879_());
        }
        newTargetCooldown = 2;
    }

    @SuppressWarnings("null")
    private Mob getTarget() {
        // hasTarget is true only when this id lookup returns a non-null entity.
        return (Mob) f_19853_.m_6815_(f_19804_.m_135370_(DW_TARGET_ID));
    }

    private boolean hasTarget() {
        return getTarget() != null;
    }

    @Override
    public void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DW_TARGET_ID, NO_TARGET);
    }

    //エンティティスポーン用
    @Override
    @NotNull
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public void setShieldDamage(int damage) {
        // Negative input is stored as 0.
        this.shieldDamage = Math.max(damage,0);
    }

    public void setFlame(boolean b) {
        this.flameMode= b;
    }

    public void setFlameTicks(int n) {
        this.FlameTicks = n;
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

    public void setReturnLance(boolean b) {
        this.returnLance = b;
    }

    public void setReturnTime(int ticks) {
        // Passed through ToolHelper.limit with bounds 0 and 200.
        this.returnTime = ToolHelper.limit(ticks, 0, 200);
    }
}
