/*
 * Entity that moves onto its target's position on each m_8119_ call while toExplosionCount counts
 * down. Once the count drops below zero it either explodes alone, or ignites, explodes at and
 * damages the target, and then removes itself. With a null target it explodes where it stands, and
 * blocks break if breakBlock and the game rule allow it. Setters set the fuse, damage, fire and
 * explosion, and nothing is written to or read from NBT.
 */
package jp.zenranor.ic2c_aet.entity.projectile.other;

import jp.zenranor.ic2c_aet.entity.entityLoader;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import org.jetbrains.annotations.NotNull;

/**
 * 対象に追従し、一定時間後に爆発する弾
 *
 */
public class EntityExplosionBullet extends Entity {

    /**
     * With 60, calls 1 to 61 count it down to -1, and the 62nd call detonates.
     */
    private int toExplosionCount = 60;
    private Entity targetEntity = null;
    @SuppressWarnings("unused")
    private LivingEntity shooter;

    private boolean InvExplosion = false;
    private float ExplosionPower = 5.0F;
    private float Damage = 50;
    private boolean Flame = false;
    private int FlameTicks = 5;
    private boolean breakBlock = true;

    public EntityExplosionBullet(EntityType<?> explosionEntity, Level level) {
        super(explosionEntity, level);
    }

    public EntityExplosionBullet(Level level, Entity target, LivingEntity shooter) {
        super(entityLoader.ENTITY_NANO_LANCE.get() , level);
        this.shooter = shooter;
        targetEntity = target;
        // A null target leaves the default position.
        if (target != null) this.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());

    }

    /**
     * 初期生成用
     * @param level
     */
    public EntityExplosionBullet(PlayMessages.SpawnEntity spawnEntity, Level level) {
        this(entityLoader.ENTITY_NANO_LANCE.get(), level);
    }


    @Override
    public void m_8119_(){
        super.m_8119_();

            Entity target = targetEntity;

            if (target != null) this.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());

            if (toExplosionCount < 0) {
                if (target == null) {
                    Explode(breakBlock);
                } else {
                    // Zeroed before the explosion and the direct damage are applied.
                    target.f_19802_ = 0;
                    if (Flame) {
                        //炎のダメージはここ
                        target.m_20254_(FlameTicks);
                    }

                    // With a target the explosion never breaks blocks; the fixed Damage from
                    // m_216876_ is dealt on top of it.
                    Explode(false);
                    target.m_6469_(DamageSource.m_216876_(this), this.Damage);
                }

                // Also removes the bullet on the client, where Explode does nothing.
                this.m_146870_();

            } else {
                --toExplosionCount;
            }

    }

    protected void Explode(boolean breakBlock) {
        if (!this.f_19853_.f_46443_) {
            boolean mobGriefing = f_19853_.m_46469_().m_46207_(GameRules.f_46132_);
            // The source is the shooter when InvExplosion is set, otherwise the bullet; blocks
            // break only if the argument and the rule read into mobGriefing are both true.
            this.f_19853_.m_46511_(InvExplosion?this.shooter:this, this.m_20185_(), this.m_20186_(), this.m_20189_(), ExplosionPower,
                    (breakBlock && mobGriefing)? Explosion.BlockInteraction.BREAK: Explosion.BlockInteraction.NONE);
            this.m_146870_();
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

    public void setTicksTimelag(int n) {
        this.toExplosionCount = n;
    }

    public void setExplosionPower(float value) {
        this.ExplosionPower = value;
    }

    public void setInvExplosive(boolean b) {
        this.InvExplosion = b;
    }

    public void setBreakBlock(boolean b) {
        this.breakBlock = b;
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
