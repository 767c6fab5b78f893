/*
 * Block-selection and harvest helpers for multi-block mining. findPositions spreads breadth first
 * from starting blocks through touching blocks of the same kind, stopping at a size cap, and uses
 * TraversalDistance to track layers. The get…TargetBlocks methods ray-trace through a
 * RayTracePointer to learn which face was hit, lay a 3x3, 1x3 or 1x2 pattern around the position,
 * and filter each candidate with shouldBreak. AdvancedHarvestBlock turns a block into a one-item
 * drop that carries its block-entity data, using setNbtTag to fill in a missing id.
 */
package jp.zenranor.ic2c_aet.util.block;

import it.unimi.dsi.fastutil.objects.Reference2BooleanMap;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import jp.zenranor.ic2c_aet.util.helper.WorldHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class mineALL {

    public static Set<BlockPos> findPositions(int maxVein, Level world, Map<BlockPos, BlockState> initial, int extendedRange, Reference2BooleanMap<Block> oreTracker) {
        Set<BlockPos> positions = new HashSet<>();
        // Example: 1 starting block, maxVein 64 and 3 tracked blocks give a cap of 1 + 64 * 3 =
        // 193 positions.
        int maxCount = initial.size() + maxVein * oreTracker.size();
        // A LinkedHashMap keeps insertion order, so taking the first entry each pass makes the
        // frontier a FIFO queue. Positions are therefore visited layer by layer, which
        // TraversalDistance relies on.
        Map<BlockPos, BlockState> frontier = new LinkedHashMap<>(initial);
        TraversalDistance dist = new TraversalDistance(frontier.size());

        while (!frontier.isEmpty()) {
            Iterator<Map.Entry<BlockPos, BlockState>> iterator = frontier.entrySet().iterator();
            Map.Entry<BlockPos, BlockState> blockEntry = iterator.next();
            iterator.remove();

            BlockPos blockPos = blockEntry.getKey();
            positions.add(blockPos);

            // The cap is checked after adding, so the position that reaches it is still included.
            if (positions.size() >= maxCount) {
                break; // break out of this loop, if there are too many blocks already
            }

            Block block = blockEntry.getValue().m_60734_();
            // Blocks missing from oreTracker yield the map's default return value.
            boolean isOre = oreTracker.getBoolean(block);
            boolean isGlowStone = block == Blocks.f_50141_;

            // Ores and Blocks.f_50141_ always spread. Any other block spreads only while the
            // current layer is below extendedRange, so with 0 such blocks never spread.
            if (isOre || isGlowStone || extendedRange > dist.getDistance()) {
                // Scans the 3x3x3 cube around the block. The centre is already in positions, and
                // anything already queued or visited is skipped, so each position is queued at
                // most once.
                for (BlockPos nextPos : BlockPos.m_121940_(blockPos.m_7918_(-1, -1, -1), blockPos.m_7918_(1, 1, 1))) {

                    if (positions.contains(nextPos) || frontier.containsKey(nextPos)) {
                        continue;
                    }

                    Optional<BlockState> nextState = WorldHelper.getBlockState(world, nextPos);

                    // Only neighbours that m_60713_ matches against the current block join.
                    // Positions for which WorldHelper gives no state are ignored.
                    if (!nextState.isPresent() || !nextState.get().m_60713_(block)) {
                        continue;
                    }

                    frontier.put(nextPos.m_7949_(), nextState.get());
                }
            }

            // Runs after every visit, so a layer boundary is caught the moment the layer's last
            // block is visited.
            dist.updateDistance(positions.size(), frontier.size());
        }

        return positions;
    }

    /**
     * Writes value with the CompoundTag setter that matches its runtime type. CompoundTag and
     * ListTag share the generic Tag setter, and null or any other type writes nothing.
     */
    public static <T> void setNbtTag(CompoundTag nbt, String key, T value) {
        if (value instanceof Integer) {
            nbt.m_128405_(key, (Integer) value);
        } else if (value instanceof String) {
            nbt.m_128359_(key, (String) value);
        } else if (value instanceof Boolean) {
            nbt.m_128379_(key, (Boolean) value);
        } else if (value instanceof Float) {
            nbt.m_128350_(key, (Float) value);
        } else if (value instanceof Double) {
            nbt.m_128347_(key, (Double) value);
        } else if (value instanceof Long) {
            nbt.m_128356_(key, (Long) value);
        } else if (value instanceof CompoundTag) {
            nbt.m_128365_(key, (Tag) value);
        } else if (value instanceof ListTag) {
            nbt.m_128365_(key, (Tag) value);
        } else if (value instanceof Byte) {
            nbt.m_128344_(key, (Byte) value);
        } else if (value instanceof Short) {
            nbt.m_128376_(key, (Short) value);
        } else if (value instanceof UUID) {
            nbt.m_128362_(key, (UUID) value);
        }
    }

    /**
     * Always a single item of the block itself, whatever the state's properties.
     */
    protected static ItemStack getSilkTouchDrop(BlockState state) {
        Block blockIn=state.m_60734_();
        Item.m_41439_(blockIn);
        return new ItemStack(blockIn, 1);
    }

    public static void AdvancedHarvestBlock(Level level, Player player, BlockPos pos, BlockState state) {
        ItemStack dropStack = getSilkTouchDrop(state);
        new BlockUtil.BlockData(state);

            // Only for a non-empty stack from a state where m_155947_ is true. The block entity's
            // NBT gets an id from the registry key of its type when it has none, then is stored
            // under BlockEntityTag.
            if (!dropStack.m_41619_() && state.m_155947_()) {
                BlockEntity blockEntity = BlockUtil.getBlockEntity(level, pos);
                CompoundTag nbt = BlockUtil.getBlockEntityNbt(level, blockEntity);
                if (!nbt.m_128441_("id")) {
                    setNbtTag(nbt, "id", Registry.f_122830_.m_7981_(BlockUtil.getBlockEntity(level, pos).m_58903_()).toString());
                }
                dropStack.m_41700_("BlockEntityTag", nbt);
            }
            pos = pos.m_7949_();
            if (state.m_60734_() instanceof HorizontalDirectionalBlock)
                level.m_7740_(pos, true, player, 1);
            else{
                // The item spawns at the block centre, offset 0.5 on each axis.
                ItemEntity itemEntity = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, dropStack);
                itemEntity.m_32060_();
                level.m_7967_(itemEntity);
                level.m_46747_(pos);
                level.m_46961_(pos, false);
            }
    }
    /**
     * A null player gives an empty mutable set, and a non-block hit gives an immutable empty set,
     * so callers must not add to the result in that case.
     */
    public static Set<BlockPos> get3X3TargetBlocks(Level level, BlockPos pos, @Nullable Player playerIn, boolean includeOrigin, RayTracePointer tracePointer) {
        Set<BlockPos> targetBlocks = new HashSet<>();
        if (playerIn == null) return new HashSet<>();

        HitResult hitResult = tracePointer.rayTrace(level, playerIn, ClipContext.Fluid.NONE);
        if(!(hitResult instanceof BlockHitResult)) return Collections.emptySet();
        Direction hitDirection = ((BlockHitResult) hitResult).m_82434_();

        //add the original block
        if (includeOrigin && pos.m_123342_() > -64) targetBlocks.add(pos);

        //add NxN blocks
        if (hitDirection == Direction.SOUTH || hitDirection == Direction.NORTH) {
            // North or south faces vary the first two coordinates, east or west the last two, and
            // up or down the first and third. Nine offsets yield at most eight neighbours, because
            // shouldBreak rejects pos itself.
            for (int i = -1; i < 2; i++) {
                for (int j = -1; j < 2; j++) {
                    BlockPos newPos = pos.m_7918_(i, j, 0);
                    if (shouldBreak(level, playerIn, pos, newPos, includeOrigin)) targetBlocks.add(newPos);
                }
            }
        } else if (hitDirection == Direction.EAST || hitDirection == Direction.WEST) {
            for (int i = -1; i < 2; i++) {
                for (int j = -1; j < 2; j++) {
                    BlockPos newPos = pos.m_7918_(0, j, i);
                    if (shouldBreak(level, playerIn, pos, newPos, includeOrigin)) targetBlocks.add(newPos);
                }
            }
        } else if (hitDirection == Direction.DOWN || hitDirection == Direction.UP) {
            for (int i = -1; i < 2; i++) {
                for (int j = -1; j < 2; j++) {
                    BlockPos newPos = pos.m_7918_(j, 0, i);
                    if (shouldBreak(level, playerIn, pos, newPos, includeOrigin)) targetBlocks.add(newPos);
                }
            }
        }
        return targetBlocks;
    }
    /**
     * For side hits the row of three runs across the face. For top or bottom hits it follows
     * player.m_6350_(): north or south uses the first coordinate, and east or west uses the third.
     */
    public static Set<BlockPos> get1X3TargetBlocks(Level level, BlockPos pos, @Nullable Player playerIn, boolean includeOrigin, RayTracePointer tracePointer) {
        Set<BlockPos> targetBlocks = new HashSet<>();
        if (playerIn == null) return new HashSet<>();

        HitResult hitResult = tracePointer.rayTrace(level, playerIn, ClipContext.Fluid.NONE);
        if(!(hitResult instanceof BlockHitResult)) return Collections.emptySet();
        Direction hitDirection = ((BlockHitResult) hitResult).m_82434_();
        Direction playerDirection = playerIn.m_6350_();

        //add the original block
        if (includeOrigin && pos.m_123342_() > -64) targetBlocks.add(pos);

        //add Nx1 blocks
        if (hitDirection == Direction.SOUTH || hitDirection == Direction.NORTH) {
            for (int i = -1; i < 2; i++) {
                BlockPos newPos = pos.m_7918_(i, 0, 0);
                if (shouldBreak(level, playerIn, pos, newPos, includeOrigin)) targetBlocks.add(newPos);
            }
        } else if (hitDirection == Direction.EAST || hitDirection == Direction.WEST) {
            for (int i = -1; i < 2; i++) {
                BlockPos newPos = pos.m_7918_(0, 0, i);
                if (shouldBreak(level, playerIn, pos, newPos, includeOrigin)) targetBlocks.add(newPos);
            }
        } else if (hitDirection == Direction.UP || hitDirection == Direction.DOWN) {
            if (playerDirection == Direction.SOUTH || playerDirection == Direction.NORTH) {
                for (int i = -1; i < 2; i++) {
                    BlockPos newPos = pos.m_7918_(i, 0, 0);
                    if (shouldBreak(level, playerIn, pos, newPos, includeOrigin)) targetBlocks.add(newPos);
                }
            } else if (playerDirection == Direction.EAST || playerDirection == Direction.WEST) {
                for (int i = -1; i < 2; i++) {
                    BlockPos newPos = pos.m_7918_(0, 0, i);
                    if (shouldBreak(level, playerIn, pos, newPos, includeOrigin)) targetBlocks.add(newPos);
                }
            }
        }
        return targetBlocks;
    }

    public static Set<BlockPos> get1X2TargetBlocks(Level level, BlockPos pos, @Nullable Player playerIn, boolean includeOrigin, RayTracePointer tracePointer) {
        Set<BlockPos> targetBlocks = new HashSet<>();
        if (playerIn == null) return new HashSet<>();

        HitResult hitResult = tracePointer.rayTrace(level, playerIn, ClipContext.Fluid.NONE);
        if(!(hitResult instanceof BlockHitResult)) return Collections.emptySet();

        //add the original block
        if (includeOrigin && pos.m_123342_() > -64) targetBlocks.add(pos);
        // Example: pos at second coordinate 70 with player.m_20186_() at 64.0 gives -1, the block
        // below. At or under that value the block above is taken. Top or bottom hits add nothing
        // beyond the origin.
        int target = (pos.m_123342_() > playerIn.m_20186_())?-1:1;
        Direction hitDirection = ((BlockHitResult) hitResult).m_82434_();
        //add the block above or below
        if (hitDirection == Direction.SOUTH || hitDirection == Direction.NORTH || hitDirection == Direction.EAST || hitDirection == Direction.WEST ) {
            BlockPos newPos = pos.m_7918_(0, target, 0);
            if (shouldBreak(level, playerIn, pos, newPos, includeOrigin)) targetBlocks.add(newPos);
        }
        return targetBlocks;
    }

    /**
     * Callers pass includeOrigin as force, so including the origin also skips both hardness
     * limits.
     */
    public static boolean shouldBreak(Level level, Player playerIn, BlockPos originalPos, BlockPos pos, boolean force) {
        if (originalPos.equals(pos)) return false;
        BlockState blockState = level.m_8055_(pos);
        // Rejects material f_76296_, any material whose m_76332_() is true, material f_76298_ and
        // the block f_50272_.
        if(blockState.m_60767_() == Material.f_76296_) return false;
        if(blockState.m_60767_().m_76332_()) return false;
        if(blockState.m_60767_() != Material.f_76298_ && blockState.m_60734_() != Blocks.f_50272_) {
            // The origin's second coordinate must be above -63, one higher than the -64 limit for
            // adding the origin, so at exactly -63 only the origin can be returned.
            if(originalPos.m_123342_() > -63) {
                float blockHardness = blockState.m_60800_(level, pos);
                if (!force && blockHardness == -1) return false;

                BlockState state = level.m_8055_(originalPos);
                float originalHardness = state.m_60800_(level, originalPos);
                // Float division: an origin hardness of 50 over 3 is about 16.7, so the neighbour
                // is refused. A hardness-0 neighbour gives infinity and is refused, unless both
                // hardnesses are 0, where NaN fails the test and the block is accepted.
                if (!force && originalHardness / blockHardness > 10) {
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    @FunctionalInterface
    public interface RayTracePointer {
        HitResult rayTrace(Level world, Player player, ClipContext.Fluid fluid);
    }

    /**
     * Counts breadth-first layers, with next holding the visited count at which the current layer
     * ends. Example: one starting block gives next 1. After it is visited with four neighbours
     * queued, distance becomes 1 and next becomes 5.
     */
    private static class TraversalDistance {
        private int distance = 0;

        private int next;

        public TraversalDistance(int next) {
            this.next = next;
        }

        public void updateDistance(int found, int frontierSize) {
            if (found == next) {
                distance++;
                next += frontierSize;
            }
        }

        public int getDistance() {
            return distance;
        }
    }

}
