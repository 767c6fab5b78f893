// Stand-in for Minecraft: net.minecraft.world.level.Level, written for this mod from its call sites.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(
            ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    // Forge: true while a BlockSnapshot is being put back
    public boolean restoringBlockSnapshots;

    // records of what the world was asked to show or play
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<GameEvent> gameEvents = new ArrayList<>();
    public final List<Integer> levelEvents = new ArrayList<>();

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entityList = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final RecipeManager recipeManager = new RecipeManager();
    private final Holder<Biome> biome = Holder.m_205709_(new Biome(Biome.Precipitation.RAIN));
    private long gameTime;
    private long dayTime;
    private boolean raining;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    // ---- blocks

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    // isOutsideBuildHeight: the overworld builds from y -64 up to 319
    public boolean m_151570_(BlockPos pos) {
        return pos.m_123342_() < -64 || pos.m_123342_() >= 320;
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    // setBlock: places the state; a changed block loses its block entity, an entity block gets a new one
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored here: there are no neighbour updates, no onPlace or onRemove calls and
        // no client sync, all of which Minecraft's setBlock may run depending on the flags.
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity be = entityBlock.m_142194_(pos, state);
                if (be != null) {
                    blockEntities.put(pos, be);
                }
            }
        }
        return true;
    }

    // setBlockAndUpdate
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    // removeBlock: what stays is the block's fluid (air for most)
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, m_6425_(pos).m_76188_(), 3);
    }

    // destroyBlock
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_7740_(pos, drop, null, 512);
    }

    public boolean m_7740_(BlockPos pos, boolean drop, Entity breaker, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        FluidState fluid = m_6425_(pos);
        m_46796_(2001, pos, Block.m_49956_(state));
        if (drop) {
            Block.m_49881_(state, this, pos, m_7702_(pos), breaker, net.minecraft.world.item.ItemStack.f_41583_);
        }
        boolean placed = m_7731_(pos, fluid.m_76188_(), 3);
        if (placed) {
            m_142346_(breaker, GameEvent.f_157794_, pos);
        }
        return placed;
    }

    // removeBlockEntity
    public void m_46747_(BlockPos pos) {
        blockEntities.remove(pos);
    }

    // isEmptyBlock
    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    // canSeeSky: no block above up to the build limit
    public boolean m_45527_(BlockPos pos) {
        // Any stored block above blocks the sky here, glass included, while Minecraft asks whether
        // full sky light reaches the position, so transparent blocks do not block it.
        for (BlockPos p : blocks.keySet()) {
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_()) {
                return false;
            }
        }
        return true;
    }

    // mayInteract
    public boolean m_7966_(Player player, BlockPos pos) {
        return true;
    }

    // clip: walks the ray block by block to the first block (or fluid) the context counts
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.from, to = ctx.to;
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        int x = Mth.m_14107_(from.f_82479_), y = Mth.m_14107_(from.f_82480_), z = Mth.m_14107_(from.f_82481_);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(dx);
        double tdy = sy == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(dy);
        double tdz = sz == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(dz);
        double tx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? x + 1 - from.f_82479_ : from.f_82479_ - x);
        double ty = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? y + 1 - from.f_82480_ : from.f_82480_ - y);
        double tz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? z + 1 - from.f_82481_ : from.f_82481_ - z);
        Direction face = null;
        double t = 0.0D;
        while (true) {
            BlockPos pos = new BlockPos(x, y, z);
            if (clipHits(ctx, pos)) {
                if (face == null) {
                    return new BlockHitResult(from, Direction.m_122372_(-dx, -dy, -dz), pos, true);
                }
                return new BlockHitResult(new Vec3(from.f_82479_ + dx * t, from.f_82480_ + dy * t, from.f_82481_ + dz * t), face, pos, false);
            }
            if (tx <= ty && tx <= tz) {
                t = tx;
                tx += tdx;
                x += sx;
                face = sx > 0 ? Direction.WEST : Direction.EAST;
            } else if (ty <= tz) {
                t = ty;
                ty += tdy;
                y += sy;
                face = sy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tz;
                tz += tdz;
                z += sz;
                face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
            if (t > 1.0D) {
                break;
            }
        }
        return BlockHitResult.m_82426_(to, Direction.m_122372_(-dx, -dy, -dz), new BlockPos(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    /**
     * Each counted block is treated as a whole cube, while Minecraft clips against the block's
     * collision or outline shape, so a slab or torch is hit only within that shape.
     */
    private boolean clipHits(ClipContext ctx, BlockPos pos) {
        BlockState state = m_8055_(pos);
        FluidState fluid = state.m_60819_();
        if (!fluid.m_76178_() && (ctx.fluid == ClipContext.Fluid.ANY || ctx.fluid == ClipContext.Fluid.SOURCE_ONLY && fluid.m_76170_())) {
            return true;
        }
        if (state.m_60795_() || state.m_60767_().m_76332_()) {
            return false;
        }
        return ctx.block != ClipContext.Block.COLLIDER || state.m_60734_().hasCollision();
    }

    // ---- entities

    // addFreshEntity
    public boolean m_7967_(Entity entity) {
        // A repeated add is ignored yet still returns true, while Minecraft's server level returns
        // false for an entity whose UUID is already present.
        if (!entityList.contains(entity)) {
            entityList.add(entity);
        }
        return true;
    }

    // getEntity by id
    public Entity m_6815_(int id) {
        for (Entity e : entityList) {
            if (e.m_19879_() == id && !e.m_213877_()) {
                return e;
            }
        }
        return null;
    }

    // getEntities: every entity but `except` whose box meets `box`
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : entityList) {
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(e)) {
                list.add(e);
            }
        }
        return list;
    }

    // getEntitiesOfClass
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity e : entityList) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)) {
                T t = type.cast(e);
                if (filter.test(t)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    // stand-in: a copy of every entity in the world
    public List<Entity> entities() {
        return new ArrayList<>(entityList);
    }

    // stand-in: one game tick
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity e : new ArrayList<>(entityList)) {
            if (!e.m_213877_()) {
                e.m_8119_();
            }
        }
        entityList.removeIf(Entity::m_213877_);
    }

    // explode
    public Explosion m_46511_(Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction);
        explosion.m_46061_();
        explosion.m_46075_(true);
        explosions.add(explosion);
        return explosion;
    }

    // ---- sounds, particles, events (recorded)

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only the sound is recorded; position, volume, pitch and player are dropped, whereas
        // Minecraft's server level sends the sound to nearby players.
        sounds.add(sound);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    public void m_6269_(Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, source, volume, pitch);
    }

    // playLocalSound (client)
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        sounds.add(sound);
    }

    // levelEvent
    public void m_46796_(int type, BlockPos pos, int data) {
        m_5898_(null, type, pos, data);
    }

    public void m_5898_(Player player, int type, BlockPos pos, int data) {
        levelEvents.add(type);
    }

    // gameEvent
    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
        // Only recorded, while Minecraft also delivers the event to its registered listeners.
        gameEvents.add(event);
    }

    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
        gameEvents.add(event);
    }

    // setSkyFlashTime (client: nothing is drawn here)
    public void m_6580_(int ticks) {
    }

    // ---- time, weather, world data

    // getDayTime
    public long m_46468_() {
        return dayTime;
    }

    // getGameTime
    public long m_46467_() {
        return gameTime;
    }

    public void setDayTime(long time) {
        dayTime = time;
    }

    // isDay: the first half of each 24000-tick day
    public boolean m_46461_() {
        // Uses day time alone, while Minecraft derives this from sky darkness, so rain and thunder
        // can make daytime count as night there.
        long t = Math.floorMod(dayTime, 24000L);
        return t < 12300L || t > 23850L;
    }

    // isRaining
    public boolean m_46471_() {
        return raining;
    }

    // isThundering: it never thunders here
    public boolean m_46470_() {
        return false;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    // getBiome
    public Holder<Biome> m_204166_(BlockPos pos) {
        // Every position shares one rain biome, while Minecraft looks the biome up from the chunk.
        return biome;
    }

    // getGameRules
    public GameRules m_46469_() {
        return gameRules;
    }

    // getDifficulty
    public Difficulty m_46791_() {
        // Fixed at normal, while Minecraft reads the difficulty from the world's level data.
        return Difficulty.NORMAL;
    }

    // getRandom
    public RandomSource m_213780_() {
        return f_46441_;
    }

    // isClientSide
    public boolean m_5776_() {
        return f_46443_;
    }

    // dimension
    public ResourceKey<Level> m_46472_() {
        return f_46428_;
    }

    // getRecipeManager
    public RecipeManager m_7465_() {
        return recipeManager;
    }
}
