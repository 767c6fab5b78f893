package jp.zenranor.ic2c_aet.util.block;

import static org.junit.jupiter.api.Assertions.*;

import it.unimi.dsi.fastutil.objects.Reference2BooleanMaps;
import it.unimi.dsi.fastutil.objects.Reference2BooleanOpenHashMap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.util.helper.WorldHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** The block sets the drills and chainsaws mine: veins, and the 1x2, 1x3, 3x3 sets around the block the player faces. */
class MineALLTest extends AETTestBase {
    // the block the player looks at, within the drills' reach
    private static final mineALL.RayTracePointer POV = (lvl, p, fluid) -> WorldHelper.rayTraceBlock(lvl, p, 5.0D);

    private void wall(Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1))) {
            level.m_7731_(p.m_7949_(), block.m_49966_(), 3);
        }
    }

    // player standing in the middle of block 0,0,0 looking along yaw (180 north, 90 west, 270 east) and pitch
    private void look(float yaw, float pitch) {
        player.m_6034_(0.5D, 0.0D, 0.5D);
        player.m_146922_(yaw);
        player.m_146926_(pitch);
    }

    private static Set<BlockPos> blocks(int[]... xyz) {
        Set<BlockPos> set = new HashSet<>();
        for (int[] p : xyz) set.add(new BlockPos(p[0], p[1], p[2]));
        return set;
    }

    @Test
    void veinFollowsTouchingBlocksOfItsKindUpToLimit() {
        BlockPos start = new BlockPos(0, 10, 0);
        set(Blocks.f_49996_, 0, 10, 0);
        set(Blocks.f_49996_, 1, 10, 0);
        set(Blocks.f_49996_, 2, 11, 0);  // touches by an edge
        set(Blocks.f_49996_, 3, 12, 1);  // touches by a corner
        set(Blocks.f_49996_, 5, 12, 1);  // one gap away: not part of the vein
        set(Blocks.f_50069_, 0, 11, 0);  // another kind
        set(Blocks.f_49995_, -1, 10, 0); // another tracked kind, but not the vein's kind
        // Only the start block is given. Everything else must be found by spreading.
        Map<BlockPos, BlockState> initial = Map.of(start, level.m_8055_(start));

        // Edge and corner contact both join the vein. A gap of one block, another kind, or another
        // tracked kind do not.
        assertEquals(blocks(new int[]{0, 10, 0}, new int[]{1, 10, 0}, new int[]{2, 11, 0}, new int[]{3, 12, 1}),
                mineALL.findPositions(127, level, initial, 0, Reference2BooleanMaps.singleton(Blocks.f_49996_, true)));

        // limit: initial + maxVein per tracked kind, nearest blocks first
        Reference2BooleanOpenHashMap<Block> twoKinds = new Reference2BooleanOpenHashMap<>();
        twoKinds.put(Blocks.f_49996_, true);
        twoKinds.put(Blocks.f_49995_, true);
        // A limit of 1 with two tracked kinds allows 1 + 1 × 2 = 3 positions, filled nearest
        // first.
        assertEquals(blocks(new int[]{0, 10, 0}, new int[]{1, 10, 0}, new int[]{2, 11, 0}),
                mineALL.findPositions(1, level, initial, 0, twoKinds));
    }

    @Test
    void untrackedKindSpreadsOnlyWithinExtendedRange() {
        wall(Blocks.f_50069_, 0, 20, 0, 4, 20, 0);
        BlockPos start = new BlockPos(0, 20, 0);
        Map<BlockPos, BlockState> initial = Map.of(start, level.m_8055_(start));
        var untracked = Reference2BooleanMaps.singleton(Blocks.f_50069_, false);

        // An untracked kind spreads only as far as the extended range: 0 keeps the start, and 1
        // adds one neighbour out of the five in the row.
        assertEquals(Set.of(start), mineALL.findPositions(10, level, initial, 0, untracked));
        assertEquals(blocks(new int[]{0, 20, 0}, new int[]{1, 20, 0}), mineALL.findPositions(10, level, initial, 1, untracked));
    }

    @Test
    void threeByThreeAroundFacedBlock() {
        wall(Blocks.f_50069_, -2, -1, -2, 2, 3, -2);  // stone wall north of the player
        set(Blocks.f_50752_, 1, 2, -2);                 // bedrock: only when forced
        set(Blocks.f_50016_, -1, 0, -2);                // air: never
        look(180, 0);
        BlockPos pos = new BlockPos(0, 1, -2);

        // Without forcing, the faced block, the bedrock and the air are left out: 9 − 3 = 6.
        Set<BlockPos> nano = mineALL.get3X3TargetBlocks(level, pos, player, false, POV);
        assertEquals(blocks(new int[]{-1, 1, -2}, new int[]{1, 1, -2}, new int[]{-1, 2, -2}, new int[]{0, 2, -2},
                new int[]{0, 0, -2}, new int[]{1, 0, -2}), nano);
        Set<BlockPos> quantum = mineALL.get3X3TargetBlocks(level, pos, player, true, POV);
        // Forcing brings back the faced block and the bedrock but never the air: 9 − 1 = 8.
        assertEquals(8, quantum.size());
        assertTrue(quantum.contains(pos) && quantum.contains(new BlockPos(1, 2, -2)));

        // much harder faced block: soft neighbours are left unless forced
        set(Blocks.f_50080_, 0, 1, -2);
        wall(Blocks.f_50493_, -1, 0, -2, 1, 0, -2);
        // A faced block much harder than the softer row below leaves that row out unless forced.
        assertFalse(mineALL.get3X3TargetBlocks(level, pos, player, false, POV).contains(new BlockPos(0, 0, -2)));
        assertTrue(mineALL.get3X3TargetBlocks(level, pos, player, true, POV).contains(new BlockPos(0, 0, -2)));

        // facing the floor: the plane around the block under the player
        wall(Blocks.f_50069_, -2, -1, -2, 2, -1, 2);
        look(180, 90);
        Set<BlockPos> floor = mineALL.get3X3TargetBlocks(level, new BlockPos(0, -1, 0), player, true, POV);
        assertEquals(9, floor.size());
        assertTrue(floor.stream().allMatch(p -> p.m_123342_() == -1));

        // facing a wall to the west: the plane along z
        wall(Blocks.f_50069_, -2, -1, -1, -2, 3, 1);
        look(90, 0);
        assertEquals(blocks(new int[]{-2, 0, -1}, new int[]{-2, 0, 0}, new int[]{-2, 0, 1}, new int[]{-2, 1, -1},
                new int[]{-2, 1, 0}, new int[]{-2, 1, 1}, new int[]{-2, 2, -1}, new int[]{-2, 2, 0}, new int[]{-2, 2, 1}),
                mineALL.get3X3TargetBlocks(level, new BlockPos(-2, 1, 0), player, true, POV));

        // A null player gives an empty set.
        assertTrue(mineALL.get3X3TargetBlocks(level, pos, null, true, POV).isEmpty());
    }

    @Test
    void oneByThreeRowAcrossTheView() {
        wall(Blocks.f_50069_, -2, -1, -2, 2, 3, -2);
        wall(Blocks.f_50069_, -2, -1, -1, 2, -1, 2);
        look(180, 0);
        assertEquals(blocks(new int[]{-1, 1, -2}, new int[]{0, 1, -2}, new int[]{1, 1, -2}),
                mineALL.get1X3TargetBlocks(level, new BlockPos(0, 1, -2), player, true, POV));

        // facing the floor: across the way the player faces
        look(180, 90);
        // Facing the floor at yaw 180, the row runs along x; at yaw 270 it runs along z.
        assertEquals(blocks(new int[]{-1, -1, 0}, new int[]{0, -1, 0}, new int[]{1, -1, 0}),
                mineALL.get1X3TargetBlocks(level, new BlockPos(0, -1, 0), player, true, POV));
        look(270, 90);
        assertEquals(blocks(new int[]{0, -1, -1}, new int[]{0, -1, 0}, new int[]{0, -1, 1}),
                mineALL.get1X3TargetBlocks(level, new BlockPos(0, -1, 0), player, true, POV));
    }

    @Test
    void oneByTwoAddsTheOtherBlockOfThePlayersHeight() {
        wall(Blocks.f_50069_, -1, -1, -2, 1, 3, -2);
        wall(Blocks.f_50069_, -1, -1, -1, 1, -1, 1);
        look(180, 0);
        // faced block above the feet: the one below it
        assertEquals(blocks(new int[]{0, 1, -2}, new int[]{0, 0, -2}),
                mineALL.get1X2TargetBlocks(level, new BlockPos(0, 1, -2), player, true, POV));
        // faced block at the feet: the one above it
        assertEquals(blocks(new int[]{0, 1, -2}),
                mineALL.get1X2TargetBlocks(level, new BlockPos(0, 0, -2), player, false, POV));
        // facing the floor: nothing added
        look(180, 90);
        // Facing the floor, no second block is added.
        assertEquals(blocks(new int[]{0, -1, 0}),
                mineALL.get1X2TargetBlocks(level, new BlockPos(0, -1, 0), player, true, POV));
    }
}
