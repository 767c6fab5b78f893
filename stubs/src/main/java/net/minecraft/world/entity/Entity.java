// Stand-in for Minecraft: net.minecraft.world.entity.Entity, written for this mod from its call sites.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final EntityType<?> type;
    private final int id = NEXT_ID.incrementAndGet();
    private final UUID uuid;
    public Level f_19853_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    private double x, y, z;
    public double f_19790_, f_19791_, f_19792_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    public float f_19859_, f_19860_;
    public float f_19789_;
    public float f_19793_ = 0.6F;
    public int f_19802_;
    public boolean f_19811_;
    public boolean f_146808_;
    public boolean glowing;
    public boolean f_19861_;
    public int f_19797_;
    private int remainingFireTicks;
    private int ticksFrozen;
    private int airSupply = 300;
    private boolean invulnerable;
    private boolean sprinting;
    private boolean noGravity;
    private Pose pose = Pose.STANDING;
    private RemovalReason removalReason;
    private final Set<String> tags = new HashSet<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        // Both halves come straight from the random source, so this UUID lacks the version and
        // variant bits the game's helper sets.
        this.uuid = new UUID(f_19796_.m_188505_(), f_19796_.m_188505_());
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag nbt);

    protected abstract void m_7380_(CompoundTag nbt);

    public abstract Packet<?> m_5654_();

    public EntityType<?> m_6095_() {
        return type;
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    // ---- position, motion, rotation
    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public Vec3 m_20318_(float partialTicks) {
        return new Vec3(f_19790_ + (x - f_19790_) * partialTicks, f_19791_ + (y - f_19791_) * partialTicks, f_19792_ + (z - f_19792_) * partialTicks);
    }

    public BlockPos m_20183_() {
        return new BlockPos(Math.floor(x), Math.floor(y), Math.floor(z));
    }

    public void m_20343_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6034_(double x, double y, double z) {
        m_20343_(x, y, z);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_20219_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        f_19790_ = pos.f_82479_;
        f_19791_ = pos.f_82480_;
        f_19792_ = pos.f_82481_;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public float m_20192_() {
        return m_20206_() * 0.85F;
    }

    public double m_20188_() {
        return y + m_20192_();
    }

    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    public Vec3 m_20252_(float partialTicks) {
        // partialTicks is ignored here; the game blends from the previous rotations unless it is
        // 1.
        return directionFrom(xRot, yRot);
    }

    protected static Vec3 directionFrom(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        double cosPitch = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * cosPitch, -Math.sin(pitch), Math.cos(yaw) * cosPitch);
    }

    public Direction m_6350_() {
        int quarter = (int) Math.floor(((yRot % 360 + 360) % 360) / 90.0 + 0.5) & 3;
        return switch (quarter) {
            case 0 -> Direction.SOUTH;
            case 1 -> Direction.WEST;
            case 2 -> Direction.NORTH;
            default -> Direction.EAST;
        };
    }

    // ---- size and box
    public float m_20205_() {
        return type.getWidth();
    }

    public float m_20206_() {
        return type.getHeight();
    }

    public AABB m_20191_() {
        double halfWidth = m_20205_() / 2.0;
        return new AABB(x - halfWidth, y, z - halfWidth, x + halfWidth, y + m_20206_(), z + halfWidth);
    }

    public static double m_20150_() {
        // Fixed at 1 here; the game's view scale is a static value the options change.
        return 1.0D;
    }

    public boolean m_6000_(double x, double y, double z) {
        return true;
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- state flags
    public boolean m_20096_() {
        return f_19861_;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean m_6047_() {
        return pose == Pose.CROUCHING;
    }

    public Pose m_20089_() {
        return pose;
    }

    // setPose
    public void m_20124_(Pose pose) {
        this.pose = pose;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
        return invulnerable;
    }

    public boolean m_6673_(DamageSource source) {
        return invulnerable && !source.m_19378_();
    }

    public boolean m_6128_() {
        return false;
    }

    public boolean m_20049_(String tag) {
        return tags.add(tag);
    }

    public boolean m_20137_(String tag) {
        return tags.remove(tag);
    }

    // ---- fluids, fire, freezing, air
    public boolean m_20069_() {
        // Only the plain water block at the feet is tested; the game tracks fluid contact over the
        // whole box each tick, so waterlogged blocks also count there.
        return f_19853_.m_8055_(m_20183_()).m_60734_() == Blocks.f_49990_;
    }

    public boolean m_20077_() {
        return f_19853_.m_8055_(m_20183_()).m_60734_() == Blocks.f_49991_;
    }

    public boolean m_5825_() {
        return false;
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    public void m_7311_(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public void m_20254_(int seconds) {
        // No fire protection reduction here, which the game applies to living entities before
        // comparing.
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) {
            remainingFireTicks = ticks;
        }
    }

    public void m_20095_() {
        remainingFireTicks = 0;
    }

    public int m_146888_() {
        return ticksFrozen;
    }

    public void m_146917_(int ticks) {
        this.ticksFrozen = ticks;
    }

    public boolean m_146890_() {
        return ticksFrozen >= 140;
    }

    public boolean m_203117_() {
        return ticksFrozen > 0;
    }

    /** setGlowingTag */
    public void m_146915_(boolean glowing) {
        this.glowing = glowing;
    }

    public int m_20146_() {
        return airSupply;
    }

    public void m_20301_(int air) {
        this.airSupply = air;
    }

    // ---- removal
    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public RemovalReason m_146911_() {
        return removalReason;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    // ---- damage, sound, events
    // a plain entity takes no damage
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_8038_(ServerLevel level, LightningBolt bolt) {
        m_7311_(remainingFireTicks + 1);
        if (remainingFireTicks == 0) {
            m_20254_(8);
        }
        m_6469_(DamageSource.f_19306_, bolt.getDamage());
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Plays even for a silent entity; the game skips the sound then.
        f_19853_.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    public void m_146850_(GameEvent event) {
        f_19853_.m_142346_(this, event, m_20183_());
    }

    public void m_6123_(Player player) {
    }

    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || f_19853_.f_46443_) {
            return null;
        }
        ItemEntity item = new ItemEntity(f_19853_, x, y + yOffset, z, stack);
        item.m_32060_();
        f_19853_.m_7967_(item);
        return item;
    }

    // ---- movement and ticking
    public void m_19920_(float speed, Vec3 input) {
        double len = input.m_82553_();
        // The game tests squared length against 1.0E-7, so an input of length 1.0E-4 is dropped
        // there but applied here.
        if (len < 1.0E-7) {
            return;
        }
        Vec3 in = (len > 1.0 ? input.m_82541_() : input).m_82490_(speed);
        double s = Math.sin(Math.toRadians(yRot)), c = Math.cos(Math.toRadians(yRot));
        m_20256_(deltaMovement.m_82520_(in.f_82479_ * c - in.f_82481_ * s, in.f_82480_, in.f_82481_ * c + in.f_82479_ * s));
    }

    public void m_6478_(MoverType type, Vec3 movement) {
        m_6034_(x + movement.f_82479_, y + movement.f_82480_, z + movement.f_82481_);
        // No walls, step-up or shaped blocks: only a non-air block at the feet stops downward
        // motion, snapping y to its top, so falling to 63.7 into a solid block at 63 leaves y at
        // 64.
        boolean solidBelow = !f_19853_.m_8055_(new BlockPos(Math.floor(x), Math.floor(y), Math.floor(z))).m_60795_();
        if (movement.f_82480_ <= 0 && solidBelow) {
            m_6034_(x, Math.floor(y) + 1.0, z);
            if (deltaMovement.f_82480_ < 0) {
                m_20334_(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
            }
            f_19789_ = 0;
            f_19861_ = true;
        } else {
            f_19861_ = !f_19853_.m_8055_(new BlockPos(Math.floor(x), Math.floor(y - 0.01), Math.floor(z))).m_60795_();
            if (movement.f_82480_ < 0) {
                f_19789_ -= (float) movement.f_82480_;
            }
        }
    }

    // as in the game, the base tick does not move the entity: each kind that moves does it itself
    public void m_8119_() {
        m_6075_();
    }

    // for the kinds that move themselves: by their motion, if they have any
    protected void moveByMotion() {
        Vec3 motion = m_20184_();
        if (motion.f_82479_ != 0 || motion.f_82480_ != 0 || motion.f_82481_ != 0) {
            m_6478_(MoverType.SELF, motion);
        }
    }

    public void m_6075_() {
        f_19797_++;
        f_19790_ = x;
        f_19791_ = y;
        f_19792_ = z;
        f_19859_ = yRot;
        f_19860_ = xRot;
        if (f_19802_ > 0) {
            f_19802_--;
        }
        if (f_19853_.f_46443_) {
            return;
        }
        if (m_20077_() && !m_5825_()) {
            m_20254_(15);
            m_6469_(DamageSource.f_19308_, 4.0F);
        }
        // standing in fire (BaseFireBlock.entityInside): set alight unless fire-immune, and burnt
        if (f_19853_.m_8055_(m_20183_()).m_60734_() instanceof BaseFireBlock) {
            if (!m_5825_()) {
                m_7311_(remainingFireTicks + 1);
                if (remainingFireTicks == 0) {
                    m_20254_(8);
                }
            }
            m_6469_(DamageSource.f_19305_, 1.0F);
        }
        // Unlike the game, a fire-immune entity burns down one tick at a time and still gets the
        // damage call, lava does not pause that damage, and the client keeps its fire instead of
        // clearing it.
        if (remainingFireTicks > 0) {
            if (m_20069_()) {
                remainingFireTicks = 0;
            } else {
                if (remainingFireTicks % 20 == 0) {
                    m_6469_(DamageSource.f_19307_, 1.0F);
                }
                remainingFireTicks--;
            }
        }
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }
}
