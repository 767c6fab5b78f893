// Stand-in for Minecraft: net.minecraft.world.entity.projectile.FishingHook, written for this mod from its call sites.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class FishingHook extends Projectile {
    private final int luck;
    private final int lureSpeed;
    private Entity hookedIn;
    private int timeUntilHooked;
    private int nibble;

    public FishingHook(EntityType<? extends FishingHook> type, Level level) {
        super(type, level);
        this.luck = 0;
        this.lureSpeed = 0;
    }

    public FishingHook(Player player, Level level, int luck, int lureSpeed) {
        super(EntityType.FISHING_BOBBER, level);
        this.luck = luck;
        this.lureSpeed = lureSpeed;
        m_5602_(player);
        player.f_36083_ = this;
        Vec3 look = player.m_20252_(1.0F);
        m_6034_(player.m_20185_() + look.f_82479_ * 0.3D, player.m_20188_(), player.m_20189_() + look.f_82481_ * 0.3D);
        m_20256_(look.m_82490_(0.6D));
        faceMotion(m_20184_());
    }

    public Player m_37168_() {
        Entity owner = m_37282_();
        return owner instanceof Player player ? player : null;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Player owner = m_37168_();
        // Unlike Minecraft, whose hook also goes away once the owner holds no fishing rod in
        // either hand, this stub checks only the owner's presence, life, link to this hook and the
        // 32-block (1024 squared) range.
        if (owner == null || !owner.m_6084_() || owner.f_36083_ != this || m_20280_(owner) > 1024.0D) {
            m_146870_();
            return;
        }
        if (hookedIn != null) {
            if (hookedIn.m_213877_()) {
                hookedIn = null;
            } else {
                m_6034_(hookedIn.m_20185_(), hookedIn.m_20186_() + hookedIn.m_20206_() * 0.8D, hookedIn.m_20189_());
                return;
            }
        }
        if (m_20069_()) {
            m_20256_(m_20184_().m_82542_(0.9D, 0.8D, 0.9D).m_82520_(0.0D, 0.01D, 0.0D));
            if (nibble > 0) {
                nibble--;
            } else if (timeUntilHooked > 0) {
                if (--timeUntilHooked == 0) {
                    nibble = 20 + f_19796_.m_188503_(20);
                }
            } else {
                // Bite timing here is a single random wait; Minecraft's hook adds a separate phase
                // in which a fish swims toward the bobber before it bites.
                timeUntilHooked = Math.max(20, 100 + f_19796_.m_188503_(500) - lureSpeed * 100);
            }
        } else {
            Vec3 from = m_20182_();
            EntityHitResult hit = null;
            for (Entity e : f_19853_.m_6249_(this, m_20191_().m_82377_(1.0D, 1.0D, 1.0D).m_82377_(Math.abs(m_20184_().f_82479_), Math.abs(m_20184_().f_82480_), Math.abs(m_20184_().f_82481_)), this::m_5603_)) {
                if (segmentHits(e, 0.3D, from, from.m_82549_(m_20184_())) >= 0) {
                    hit = new EntityHitResult(e);
                    break;
                }
            }
            if (hit != null) {
                hookedIn = hit.m_82443_();
                return;
            }
            m_20256_(m_20184_().m_82520_(0.0D, -0.03D, 0.0D));
        }
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(0.92D));
    }

    // Reels in: pulls a hooked entity, lands a catch when a fish bites, then goes away. Returns the rod damage.
    public int m_37156_(ItemStack rod) {
        Player owner = m_37168_();
        if (f_19853_.f_46443_ || owner == null) {
            return 0;
        }
        int damage = 0;
        if (hookedIn != null) {
            Vec3 pull = new Vec3(owner.m_20185_() - m_20185_(), owner.m_20186_() - m_20186_(), owner.m_20189_() - m_20189_()).m_82490_(0.1D);
            hookedIn.m_20256_(hookedIn.m_20184_().m_82549_(pull));
            damage = hookedIn instanceof ItemEntity ? 3 : 5;
        } else if (nibble > 0) {
            // Always one cod here, where Minecraft rolls the fishing loot table using the luck
            // value.
            ItemEntity fish = new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), new ItemStack(Items.f_42526_));
            Vec3 toOwner = new Vec3(owner.m_20185_() - m_20185_(), owner.m_20186_() - m_20186_(), owner.m_20189_() - m_20189_());
            fish.m_20256_(toOwner.m_82490_(0.1D).m_82520_(0.0D, Math.sqrt(toOwner.m_82553_()) * 0.08D, 0.0D));
            f_19853_.m_7967_(fish);
            // Adding luck to the experience amount is this stub's own; Minecraft gives 1 to 6
            // whatever the luck.
            f_19853_.m_7967_(new ExperienceOrb(f_19853_, owner.m_20185_(), owner.m_20186_() + 0.5D, owner.m_20189_() + 0.5D, f_19796_.m_188503_(6) + 1 + luck));
            damage = 1;
        }
        if (m_20096_()) {
            damage = 2;
        }
        m_146870_();
        return damage;
    }

    @Override
    public void m_142687_(RemovalReason reason) {
        Player owner = m_37168_();
        if (owner != null && owner.f_36083_ == this) {
            owner.f_36083_ = null;
        }
        super.m_142687_(reason);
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

    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
