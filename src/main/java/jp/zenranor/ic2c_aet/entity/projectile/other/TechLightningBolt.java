/*
 * Implements a lightning strike entity that counts down a short life and re-flashes a random
 * number of times before it removes itself. On each live server tick it hits the entities in a box
 * around it, with extra options set through the setters. The tick method m_8119_ drives
 * everything: on its first run it spreads fire through m_20870_, passes a rod to m_147161_ and
 * starts the copper walk in m_147150_, m_147145_ and m_147153_. Struck entities build up in
 * hitEntities, which both the final nearby-player trigger and m_147160_ read. The option setters
 * only take effect if called before the ticks that read them.
 */
package jp.zenranor.ic2c_aet.entity.projectile.other;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightningRodBlock;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class TechLightningBolt extends LightningBolt {

    /**
     * Countdown value set by the two-argument constructor; the startup branch in m_8119_ runs only
     * while life equals it, and life is never set back to it, so that branch runs at most once.
     */
    private static final int START_LIFE = 2;
    private static final double DAMAGE_RADIUS = 3.0D;
    /**
     * Half-size of the box searched on removal for the entities passed to the nearby-player
     * trigger; the box also reaches 20 blocks further upward.
     */
    private static final double DETECTION_RADIUS = 15.0D;
    /**
     * Ticks left in the current flash: each tick decrements it, entities are struck while it is 0
     * or more, and a negative value means the bolt is waiting to re-flash or be removed.
     */
    private int life;
    /**
     * Random value drawn in the constructor and redrawn on each re-flash.
     */
    public long seed;
    /**
     * Re-flashes remaining, 1 to 3 from the constructor; removal happens only once this is 0 and
     * life goes negative again.
     */
    private int flashes;
    /**
     * When true, set through m_20874_, both the entity loop and fire placement are skipped.
     */
    private boolean visualOnly;
    @Nullable
    private ServerPlayer cause;
    /**
     * Every entity found in the strike box on any live tick, including ones skipped by the shooter
     * rule or a cancelled Forge event; these are kept out of the removal trigger list.
     */
    private final Set<Entity> hitEntities = Sets.newHashSet();
    private int blocksSetOnFire;
    private float damage = 10.0F;
    /**
     * Options read by the strike loop: invThunderBolt leaves out player, Effect enables
     * impactEffect, Flame ignites for FlameTicks, and Penetration adds a second hit of
     * PenetrationDamage.
     */
    private boolean invThunderBolt = false;
    private boolean Effect = false;
    private boolean Flame = false;
    private int FlameTicks = 5;
    private boolean Penetration = false;
    private float PenetrationDamage = 5.0F;
    /**
     * Shooter from the two-argument constructor; used to skip it in strikes and in impactEffect,
     * and as the attacker in the penetration damage source.
     */
    private LivingEntity player;

    public TechLightningBolt(EntityType<? extends TechLightningBolt> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Starts life at START_LIFE, draws the seed and picks flashes as m_188503_(3) + 1, giving 1, 2
     * or 3.
     */
    public TechLightningBolt(Level pLevel, LivingEntity player) {
        super(EntityType.f_20465_, pLevel);
        this.f_19811_ = true;
        this.life = START_LIFE;
        this.seed = this.f_19796_.m_188505_();
        this.flashes = this.f_19796_.m_188503_(3) + 1;
        this.player = player;
    }

    public void setFlame(boolean Flame) {
        this.Flame = Flame;
    }

    public void setFlameTicks(int FlameTicks) {
        this.FlameTicks = FlameTicks;
    }

    public void setInvThunderBolt(boolean invThunderBolt) {
        this.invThunderBolt = invThunderBolt;
    }

    public void setEffect(boolean effect){
        this.Effect = effect;
    }

    public void setDamage(float damage){
        this.damage = damage;

    }

    public float getDamage(){
        return this.damage;
    }

    public void setPenetration(boolean penetration){
        this.Penetration = penetration;
    }

    public void setPenetrationDamage(float penetrationDamage){
        this.PenetrationDamage = penetrationDamage;
    }

    /**
     * Only flips visualOnly; sounds and the rod and copper steps on the first tick do not check it
     * and still run.
     */
    public void m_20874_(boolean pIsEffect) {
        this.visualOnly = pIsEffect;
    }

    public SoundSource m_5720_() {
        return SoundSource.WEATHER;
    }

    @Nullable
    public ServerPlayer m_147158_() {
        return this.cause;
    }

    @Override
    public void m_20879_(@Nullable ServerPlayer pPlayer) {
        this.cause = pPlayer;
    }

    /**
     * If the block under the bolt, from m_147162_, is Blocks.f_152587_, it is cast to
     * LightningRodBlock and m_153760_ is called on it; any other block is left alone.
     */
    private void m_147161_() {
        BlockPos blockpos = this.m_147162_();
        BlockState blockstate = this.f_19853_.m_8055_(blockpos);
        if (blockstate.m_60713_(Blocks.f_152587_)) {
            ((LightningRodBlock)blockstate.m_60734_()).m_153760_(blockstate, this.f_19853_, blockpos);
        }

    }

    /**
     * Timeline with flashes at 2: tick 1 runs the startup branch, life drops to 1 and entities are
     * struck; tick 2 life is 0, struck again; from tick 3 life is negative and each tick
     * re-flashes with chance -life/10. A re-flash sets life to 1 and strikes on that same tick;
     * once flashes is 0, the next negative life removes the bolt.
     */
    @Override
    public void m_8119_() {
        if (this.life == START_LIFE) {
            if (this.f_19853_.m_5776_()) {
                this.f_19853_.m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12090_, SoundSource.WEATHER, 10000.0F, 0.8F + this.f_19796_.m_188501_() * 0.2F, false);
                this.f_19853_.m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12089_, SoundSource.WEATHER, 2.0F, 0.5F + this.f_19796_.m_188501_() * 0.2F, false);
            } else {
                // Only NORMAL and HARD light fire on the first tick, with 4 extra random tries;
                // re-flashes pass 0, so only the bolt's own block is tried.
                Difficulty difficulty = this.f_19853_.m_46791_();
                if (difficulty == Difficulty.NORMAL || difficulty == Difficulty.HARD) {
                    this.m_20870_(4);
                }

                this.m_147161_();
                m_147150_(this.f_19853_, this.m_147162_());
                this.m_146850_(GameEvent.f_157772_);
            }
        }

        --this.life;
        if (this.life < 0) {
            if (this.flashes == 0) {
                if (this.f_19853_ instanceof ServerLevel) {
                    // On removal, each alive entity not already in hitEntities within ±15
                    // horizontally and from 15 below to 35 above is collected.
                    List<Entity> list = this.f_19853_.m_6249_(this, new AABB(this.m_20185_() - DETECTION_RADIUS, this.m_20186_() - DETECTION_RADIUS, this.m_20189_() - DETECTION_RADIUS, this.m_20185_() + DETECTION_RADIUS, this.m_20186_() + 20.0D + DETECTION_RADIUS, this.m_20189_() + DETECTION_RADIUS), (entity) -> {
                        return entity.m_6084_() && !this.hitEntities.contains(entity);
                    });

                    // Each server player whose m_20270_ to the bolt is under 256 receives the
                    // trigger with that list.
                    for(ServerPlayer serverplayer : ((ServerLevel)this.f_19853_).m_8795_((nearbyPlayer) -> {
                        return nearbyPlayer.m_20270_(this) < 256.0F;
                    })) {
                        CriteriaTriggers.f_145089_.m_153391_(serverplayer, this, list);
                    }
                }

                this.m_146870_();
            } else if (this.life < -this.f_19796_.m_188503_(10)) {
                --this.flashes;
                this.life = 1;
                this.seed = this.f_19796_.m_188505_();
                this.m_20870_(0);
            }
        }

        if (this.life >= 0) {
            // Where the level is not a ServerLevel, m_6580_(2) is called instead of striking.
            if (!(this.f_19853_ instanceof ServerLevel)) {
                this.f_19853_.m_6580_(2);
            } else if (!this.visualOnly) {
                // Strike box is ±5 horizontally and from 3 below to 23 above; entities already hit
                // are not filtered out, so the same entity is struck on every live tick.
                List<Entity> struckEntities = this.f_19853_.m_6249_(this, new AABB(this.m_20185_() - 5.0D, this.m_20186_() - 3.0D, this.m_20189_() - 5.0D, this.m_20185_() + 5.0D, this.m_20186_() + 20.0D + 3.0D, this.m_20189_() + 5.0D), Entity::m_6084_);

                for(Entity entity : struckEntities) {
                    // with invThunderBolt set, the shooter is not struck
                    if ((this.invThunderBolt && entity != this.player) || !this.invThunderBolt) {
                        if (!ForgeEventFactory.onEntityStruckByLightning(entity, this)) {
                            // f_19802_ is set to 0 before m_8038_ and again before the penetration
                            // damage, so both calls start from the same value on the entity.
                            entity.f_19802_ = 0;
                            entity.m_8038_((ServerLevel) this.f_19853_, this);
                            if (Penetration) {
                                entity.f_19802_ = 0;
                                // This damage source names player as attacker, while m_8038_
                                // receives the bolt itself.
                                entity.m_6469_(DamageSource.m_216876_(player), PenetrationDamage);
                            }
                            if (Flame) {
                                entity.m_20254_(FlameTicks);
                            }
                            // Effects reach everyone struck except player, even when
                            // invThunderBolt is false and player is struck.
                            if (entity != player) {
                                this.impactEffect(entity);
                            }
                        }

                    }
                }

                // Every entity in the box is added, struck or not.
                this.hitEntities.addAll(struckEntities);
                if (this.cause != null) {
                    CriteriaTriggers.f_10554_.m_21721_(this.cause, struckEntities);
                }
            }
        }

    }

    private void hitLightning(Entity entity) {
    }

    /**
     * The 1.0E-6 nudge makes a bolt standing exactly on a block top resolve to that block: y 64.0
     * becomes 63.999999, which BlockPos floors to 63.
     */
    private BlockPos m_147162_() {
        Vec3 vec3 = this.m_20182_();
        return new BlockPos(vec3.f_82479_, vec3.f_82480_ - 1.0E-6D, vec3.f_82481_);
    }

    /**
     * Acts only when visualOnly is false, f_46443_ is false and game rule f_46131_ is on; tries
     * the bolt's block, then pMaxUpdateDepth spots offset by -1, 0 or 1 per axis, placing fire
     * only where the block passes m_60795_ and the fire state passes m_60710_.
     */
    private void m_20870_(int pMaxUpdateDepth) {
        if (!this.visualOnly && !this.f_19853_.f_46443_ && this.f_19853_.m_46469_().m_46207_(GameRules.f_46131_)) {
            BlockPos blockpos = this.m_20183_();
            BlockState blockstate = BaseFireBlock.m_49245_(this.f_19853_, blockpos);
            if (this.f_19853_.m_8055_(blockpos).m_60795_() && blockstate.m_60710_(this.f_19853_, blockpos)) {
                this.f_19853_.m_46597_(blockpos, blockstate);
                ++this.blocksSetOnFire;
            }

            for(int i = 0; i < pMaxUpdateDepth; ++i) {
                BlockPos firePos = blockpos.m_7918_(this.f_19796_.m_188503_(3) - 1, this.f_19796_.m_188503_(3) - 1, this.f_19796_.m_188503_(3) - 1);
                blockstate = BaseFireBlock.m_49245_(this.f_19853_, firePos);
                if (this.f_19853_.m_8055_(firePos).m_60795_() && blockstate.m_60710_(this.f_19853_, firePos)) {
                    this.f_19853_.m_46597_(firePos, blockstate);
                    ++this.blocksSetOnFire;
                }
            }

        }
    }

    /**
     * A rod redirects to its neighbour one step along m_122424_ of its f_52588_ value; otherwise
     * the block itself is the target, and only a WeatheringCopper target changes.
     */
    private static void m_147150_(Level pLevel, BlockPos pPos) {
        BlockState blockstate = pLevel.m_8055_(pPos);
        BlockPos blockpos;
        BlockState blockstate1;
        if (blockstate.m_60713_(Blocks.f_152587_)) {
            blockpos = pPos.m_121945_(blockstate.m_61143_(LightningRodBlock.f_52588_).m_122424_());
            blockstate1 = pLevel.m_8055_(blockpos);
        } else {
            blockpos = pPos;
            blockstate1 = blockstate;
        }

        if (blockstate1.m_60734_() instanceof WeatheringCopper) {
            // Sets the target to WeatheringCopper.m_154906_ of its state, then runs 3 to 5 walks
            // of 1 to 8 steps each.
            pLevel.m_46597_(blockpos, WeatheringCopper.m_154906_(pLevel.m_8055_(blockpos)));
            // Scratch position only: m_147145_ resets it to the copper block before each walk, so
            // every walk starts there.
            BlockPos.MutableBlockPos mutablePos = pPos.m_122032_();
            int i = pLevel.f_46441_.m_188503_(3) + 3;

            for(int j = 0; j < i; ++j) {
                int k = pLevel.f_46441_.m_188503_(8) + 1;
                m_147145_(pLevel, blockpos, mutablePos, k);
            }

        }
    }

    /**
     * Moves pPos up to pTimes times, each step to copper found by m_147153_ around the current
     * spot; stops early when none is found.
     */
    private static void m_147145_(Level pLevel, BlockPos pNewPos, BlockPos.MutableBlockPos pPos, int pTimes) {
        pPos.m_122190_(pNewPos);

        for(int i = 0; i < pTimes; ++i) {
            Optional<BlockPos> optional = m_147153_(pLevel, pPos);
            if (!optional.isPresent()) {
                break;
            }

            pPos.m_122190_(optional.get());
        }

    }

    /**
     * Takes the first WeatheringCopper among the candidates from BlockPos.m_235650_ (arguments 10
     * and 1), applies m_154899_ if it yields a state, and fires level event 3002 there; the
     * position is returned even without a new state, so the walk moves on.
     */
    private static Optional<BlockPos> m_147153_(Level pLevel, BlockPos pBlockPos) {
        for(BlockPos blockpos : BlockPos.m_235650_(pLevel.f_46441_, 10, pBlockPos, 1)) {
            BlockState blockstate = pLevel.m_8055_(blockpos);
            if (blockstate.m_60734_() instanceof WeatheringCopper) {
                WeatheringCopper.m_154899_(blockstate).ifPresent((weatheredState) -> {
                    pLevel.m_46597_(blockpos, weatheredState);
                });
                pLevel.m_46796_(3002, blockpos, -1);
                return Optional.of(blockpos);
            }
        }

        return Optional.empty();
    }

    /**
     * pDistance is compared with the square of 64 * m_20150_(): with m_20150_() at 1.0 the limit
     * is 4096, so distances under 64 pass.
     */
    public boolean m_6783_(double pDistance) {
        double maxDistance = 64.0D * m_20150_();
        return pDistance < maxDistance * maxDistance;
    }

    protected void m_8097_() {
    }

    /**
     * Empty bodies: no fields, options or counters go through the CompoundTag.
     */
    protected void m_7378_(CompoundTag pCompound) {
    }

    protected void m_7380_(CompoundTag pCompound) {
    }
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    public int m_147159_() {
        return this.blocksSetOnFire;
    }

    /**
     * Filters hitEntities by m_6084_, the same test used when collecting, so entities that have
     * since failed it drop out.
     */
    public Stream<Entity> m_147160_() {
        return this.hitEntities.stream().filter(Entity::m_6084_);
    }
    /**
     * Acts only when Effect is set and the entity is a LivingEntity.
     */
    private void impactEffect(Entity entity) {
        if(this.Effect){
            if (entity instanceof LivingEntity)
            {
                LivingEntity livingEntity = (LivingEntity) entity;
                // Arguments are duration, amplifier, then false, false: 200 ticks at 10, 160 and
                // 100 ticks at 1, and 200 ticks at 10.
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 10,false,false));
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 160, 1,false,false));
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 1,false,false));
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 10,false,false));
            }
        }
    }
}
