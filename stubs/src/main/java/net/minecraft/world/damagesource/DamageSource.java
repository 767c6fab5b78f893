// Stand-in for Minecraft: net.minecraft.world.damagesource.DamageSource, written for this mod from its call sites.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;

public class DamageSource {
    public static final DamageSource f_19305_ = new DamageSource("inFire").m_19380_().m_19383_();
    public static final DamageSource f_19306_ = new DamageSource("lightningBolt");
    public static final DamageSource f_19307_ = new DamageSource("onFire").m_19380_().m_19383_();
    public static final DamageSource f_19308_ = new DamageSource("lava").m_19383_();
    public static final DamageSource f_19312_ = new DamageSource("drown").m_19380_();
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_().m_19381_();
    public static final DamageSource f_19321_ = new DamageSource("anvil");
    public static final DamageSource f_146701_ = new DamageSource("freeze").m_19380_();

    private final String msgId;
    private boolean bypassArmor;
    private boolean bypassInvul;
    private boolean bypassMagic;
    private boolean fire;
    private boolean magic;

    public DamageSource(String msgId) {
        this.msgId = msgId;
    }

    public String m_19385_() {
        return msgId;
    }

    public Entity m_7639_() {
        return null;
    }

    public Entity m_7640_() {
        return m_7639_();
    }

    public DamageSource m_19380_() {
        bypassArmor = true;
        return this;
    }

    public DamageSource m_19381_() {
        bypassInvul = true;
        return this;
    }

    public DamageSource m_19383_() {
        fire = true;
        return this;
    }

    public DamageSource m_19366_() {
        // Returns the source unchanged, keeping no projectile flag, unlike Minecraft, which marks
        // the source as a projectile.
        return this;
    }

    public DamageSource m_19389_() {
        magic = true;
        return this;
    }

    public DamageSource m_19375_() {
        // Also returns the source unchanged, so no explosion flag is kept, unlike Minecraft, which
        // marks the source as an explosion.
        return this;
    }

    public boolean m_19376_() {
        return bypassArmor;
    }

    public boolean m_19378_() {
        return bypassInvul;
    }

    public boolean m_19379_() {
        return bypassMagic;
    }

    public boolean m_19384_() {
        return fire;
    }

    public boolean m_19387_() {
        return magic;
    }

    // ---- sources caused by an entity
    public static DamageSource m_19344_(Player player) {
        return new EntityDamageSource("player", player);
    }

    public static DamageSource m_19346_(Entity arrow, Entity owner) {
        return new IndirectEntityDamageSource("arrow", arrow, owner).m_19366_();
    }

    public static DamageSource m_19337_(Entity trident, Entity owner) {
        return new IndirectEntityDamageSource("trident", trident, owner).m_19366_();
    }

    public static DamageSource m_19373_(LivingEntity cause) {
        return cause != null ? new EntityDamageSource("explosion.player", cause).m_19375_() : new DamageSource("explosion").m_19375_();
    }

    public static DamageSource m_19358_(Explosion explosion) {
        Entity source = explosion == null ? null : explosion.getExploder();
        return m_19373_(source instanceof LivingEntity living ? living : null);
    }

    public static DamageSource m_216876_(Entity cause) {
        return new EntityDamageSource("sonic_boom", cause).m_19380_().m_19389_();
    }

    public static class EntityDamageSource extends DamageSource {
        private final Entity entity;

        public EntityDamageSource(String msgId, Entity entity) {
            super(msgId);
            this.entity = entity;
        }

        @Override
        public Entity m_7639_() {
            return entity;
        }
    }

    public static class IndirectEntityDamageSource extends EntityDamageSource {
        private final Entity owner;

        public IndirectEntityDamageSource(String msgId, Entity direct, Entity owner) {
            super(msgId, direct);
            this.owner = owner;
        }

        @Override
        public Entity m_7640_() {
            return super.m_7639_();
        }

        @Override
        public Entity m_7639_() {
            return owner;
        }
    }
}
