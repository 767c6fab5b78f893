// Stand-in for Minecraft: net.minecraft.world.entity.projectile.AbstractArrow, written for this mod from its call sites.
package net.minecraft.world.entity.projectile;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    protected boolean f_36703_;
    protected int f_36704_;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    public int f_36706_;
    private int life;
    private double baseDamage = 2.0D;
    private int knockback;
    private boolean critArrow;
    private byte pierceLevel;
    private boolean noPhysics;
    private BlockPos stuckIn;
    private final Set<Integer> piercedIds = new HashSet<>();

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        m_5602_(shooter);
        if (shooter instanceof Player) {
            f_36705_ = Pickup.ALLOWED;
        }
    }

    protected abstract ItemStack m_7941_();

    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }

    public double m_36789_() {
        return baseDamage;
    }

    public void m_36735_(int knockback) {
        this.knockback = knockback;
    }

    public int m_150123_() {
        return knockback;
    }

    public void m_36762_(boolean crit) {
        this.critArrow = crit;
    }

    public boolean m_36792_() {
        return critArrow;
    }

    public byte m_36796_() {
        return pierceLevel;
    }

    public void m_36767_(byte pierce) {
        this.pierceLevel = pierce;
    }

    public void m_36790_(boolean noPhysics) {
        this.noPhysics = noPhysics;
    }

    public boolean m_36797_() {
        return noPhysics;
    }

    protected SoundEvent m_7239_() {
        return SoundEvents.f_11685_;
    }

    protected float m_6882_() {
        return 0.6F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        boolean noPhys = m_36797_();
        if (f_36706_ > 0) {
            f_36706_--;
        }
        // Only water puts the arrow out here, while Minecraft also clears its fire in rain and in
        // powder snow.
        if (m_20069_()) {
            m_20095_();
        }
        if (f_36703_ && !noPhys) {
            if (stuckIn != null && f_19853_.m_8055_(stuckIn).m_60795_()) {
                f_36703_ = false;
                m_20256_(m_20184_().m_82542_(f_19796_.m_188501_() * 0.2F, f_19796_.m_188501_() * 0.2F, f_19796_.m_188501_() * 0.2F));
                life = 0;
            } else {
                if (!f_19853_.f_46443_) {
                    m_6901_();
                }
                f_36704_++;
            }
            return;
        }
        f_36704_ = 0;
        Vec3 from = m_20182_();
        Vec3 to = from.m_82549_(m_20184_());
        HitResult hit = noPhys ? null : clipBlocks(from, to);
        if (hit != null) {
            to = hit.m_82450_();
        }
        while (!m_213877_()) {
            EntityHitResult entityHit = m_6351_(from, to);
            if (entityHit != null) {
                hit = entityHit;
            }
            if (hit != null && !noPhys) {
                m_6532_(hit);
            }
            if (entityHit == null || pierceLevel <= 0) {
                break;
            }
            hit = null;
        }
        Vec3 motion = m_20184_();
        faceMotion(motion);
        double nx = m_20185_() + motion.f_82479_, ny = m_20186_() + motion.f_82480_, nz = m_20189_() + motion.f_82481_;
        float inertia = m_20069_() ? m_6882_() : 0.99F;
        motion = motion.m_82490_(inertia);
        if (!m_20068_() && !noPhys) {
            motion = motion.m_82520_(0.0D, -0.05D, 0.0D);
        }
        m_20256_(motion);
        m_6034_(nx, ny, nz);
    }

    protected void m_6901_() {
        if (++life >= 1200) {
            m_146870_();
        }
    }

    // The nearest entity this arrow may hit on its way from start to end.
    protected EntityHitResult m_6351_(Vec3 start, Vec3 end) {
        double grow = m_20205_() / 2 + 1.0D;
        AABB area = new AABB(Math.min(start.f_82479_, end.f_82479_) - grow, Math.min(start.f_82480_, end.f_82480_) - grow, Math.min(start.f_82481_, end.f_82481_) - grow,
                Math.max(start.f_82479_, end.f_82479_) + grow, Math.max(start.f_82480_, end.f_82480_) + m_20206_() + grow, Math.max(start.f_82481_, end.f_82481_) + grow);
        List<Entity> candidates = f_19853_.m_6249_(this, area, this::m_5603_);
        Entity best = null;
        double bestT = Double.MAX_VALUE;
        for (Entity e : candidates) {
            double t = segmentHits(e, 0.3D, start, end);
            if (t >= 0 && t < bestT) {
                bestT = t;
                best = e;
            }
        }
        if (best == null) {
            return null;
        }
        return new EntityHitResult(best, start.m_82549_(end.m_82546_(start).m_82490_(bestT)));
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        return super.m_5603_(entity) && !piercedIds.contains(entity.m_19879_());
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        int damage = (int) Math.ceil(Math.max(0.0D, m_20184_().m_82553_() * baseDamage));
        if (pierceLevel > 0) {
            if (piercedIds.size() >= pierceLevel + 1) {
                m_146870_();
                return;
            }
            piercedIds.add(target.m_19879_());
        }
        if (critArrow) {
            damage += f_19796_.m_188503_(damage / 2 + 2);
        }
        Entity owner = m_37282_();
        DamageSource source = DamageSource.m_19346_(this, owner == null ? this : owner);
        int fireTicks = target.m_20094_();
        if (m_6060_()) {
            target.m_20254_(5);
        }
        if (target.m_6469_(source, damage)) {
            if (target instanceof LivingEntity living) {
                if (knockback > 0) {
                    Vec3 push = m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_(knockback * 0.6D);
                    living.m_5997_(push.f_82479_, 0.1D, push.f_82481_);
                }
                m_7761_(living);
            }
            m_5496_(SoundEvents.f_11685_, 1.0F, 1.2F / (f_19796_.m_188501_() * 0.2F + 0.9F));
            if (pierceLevel <= 0) {
                m_146870_();
            }
        } else {
            target.m_7311_(fireTicks);
            m_20256_(m_20184_().m_82490_(-0.1D));
            m_146922_(m_146908_() + 180.0F);
            if (!f_19853_.f_46443_ && m_20184_().m_82553_() < 1.0E-3D) {
                if (f_36705_ == Pickup.ALLOWED) {
                    m_5552_(m_7941_(), 0.1F);
                }
                m_146870_();
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        stuckIn = result.m_82425_();
        Vec3 v = result.m_82450_().m_82546_(m_20182_());
        m_20256_(v);
        Vec3 back = v.m_82541_().m_82490_(0.05D);
        m_20343_(m_20185_() - back.f_82479_, m_20186_() - back.f_82480_, m_20189_() - back.f_82481_);
        m_5496_(m_7239_(), 1.0F, 1.2F / (f_19796_.m_188501_() * 0.2F + 0.9F));
        f_36703_ = true;
        f_36706_ = 7;
        critArrow = false;
        pierceLevel = 0;
        piercedIds.clear();
    }

    protected void m_7761_(LivingEntity target) {
    }

    @Override
    public void m_6123_(Player player) {
        if (!f_19853_.f_46443_ && (f_36703_ || m_36797_()) && f_36706_ <= 0 && m_142470_(player)) {
            m_146870_();
        }
    }

    protected boolean m_142470_(Player player) {
        return switch (f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(m_7941_());
            case CREATIVE_ONLY -> player.m_150110_().f_35937_;
            default -> false;
        };
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        nbt.m_128344_("pickup", (byte) f_36705_.ordinal());
        nbt.m_128379_("inGround", f_36703_);
        nbt.m_128405_("shake", f_36706_);
        nbt.m_128347_("damage", baseDamage);
        nbt.m_128379_("crit", critArrow);
        nbt.m_128344_("PierceLevel", pierceLevel);
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
    }

    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
