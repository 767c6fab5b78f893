/*
 * Checks the nano and quantum drills' mining modes and vein mining, and the chainsaws' tree
 * cutting, hits and shearing. Each test places blocks with the base's set helper, calls the item's
 * block-mined hook through mine, and compares both a block count over a fixed box and the stored
 * energy with expected totals. Modes are changed either by writing the stack's tag or by using the
 * item with a key held. Any config limit a test changes is restored after it.
 */
package jp.zenranor.ic2c_aet.item.tool;

import static org.junit.jupiter.api.Assertions.*;

import ic2.api.items.electric.ElectricItem;
import ic2.core.platform.player.KeyHelper;

import java.util.List;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.IForgeShearable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DrillChainsawTest extends AETTestBase {
    // the faced block: the player stands at (0.5, 0, 0.5) looking south (+z), eyes at y 1.62
    private final BlockPos center = new BlockPos(0, 1, 3);

    @BeforeEach
    void standFacingSouth() {
        player.m_6034_(0.5D, 0.0D, 0.5D);
        player.m_146922_(0.0F);
        player.m_146926_(0.0F);
    }

    @AfterEach
    void restoreConfig() {
        IC2CAET_Config.COMMON.drill_vienMax.set(IC2CAET_Config.COMMON.drill_vienMax.defaultValue());
        IC2CAET_Config.COMMON.chainsaw_treecutMax.set(IC2CAET_Config.COMMON.chainsaw_treecutMax.defaultValue());
    }

    // a 5x5 wall of stone at z = 3 around the faced block
    private void wall() {
        // x from −2 to 2 and y from −1 to 3 give 5 × 5 = 25 blocks, the count the assertions
        // subtract from.
        for (int x = -2; x <= 2; x++) {
            for (int y = -1; y <= 3; y++) {
                set(Blocks.f_50069_, x, y, 3);
            }
        }
    }

    private int count(Block block) {
        int n = 0;
        // Scans x −3..10, y −2..10 and z −3..10, a box that holds every block these tests place.
        for (int x = -3; x <= 10; x++) {
            for (int y = -2; y <= 10; y++) {
                for (int z = -3; z <= 10; z++) {
                    if (level.m_8055_(new BlockPos(x, y, z)).m_60734_() == block) {
                        n++;
                    }
                }
            }
        }
        return n;
    }

    private int drops() {
        // Counts the item entities in a box from −10 to 20 on each axis.
        return level.m_45976_(ItemEntity.class, new net.minecraft.world.phys.AABB(-10, -10, -10, 20, 20, 20)).size();
    }

    private void mine(ItemStack tool, BlockPos pos) {
        // The tool goes into the hand first, so the hook sees it held, as it would during real
        // mining.
        hold(tool);
        tool.m_41720_().m_6813_(tool, level, level.m_8055_(pos), pos, player);
    }

    private boolean air(int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60795_();
    }

    // ---- drills

    @Test
    void quantumDrillMinesTheBlockAndThreeByThreeByMode() {
        wall();
        ItemStack drill = charged(itemLoader.QUANTUM_DRILL.get());
        mine(drill, center);
        assertTrue(air(0, 1, 3));
        // Default mode removes only the faced block: 25 − 1 = 24 stones, one drop and a cost of
        // 100.
        assertEquals(24, count(Blocks.f_50069_));
        assertEquals(1, drops());
        assertEquals(1000000 - 100, charge(drill));

        // Three uses with the mode key take the drill to mode 3, which the tag check confirms.
        useWithKey(hold(drill), KeyHelper.MODE_KEY, 3);
        assertEquals(3, drill.m_41783_().m_128451_("drill_mode"));
        set(Blocks.f_50069_, 0, 1, 3);
        // With the faced block put back, mode 3 clears the whole 3 × 3 around it.
        mine(drill, center);
        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) {
                assertTrue(air(x, y, 3), x + "," + y);
            }
        }
        // 25 − 9 = 16 stones remain, and the charge shows 1 + 9 = 10 blocks paid at 100 each.
        assertEquals(16, count(Blocks.f_50069_));
        assertEquals(1000000 - 10 * 100, charge(drill));
    }

    @Test
    void quantumDrillOneByThreeAndTunnel() {
        wall();
        ItemStack drill = charged(itemLoader.QUANTUM_DRILL.get());
        // The mode is written straight into the tag, without using the key.
        drill.m_41784_().m_128405_("drill_mode", 2);
        mine(drill, center);
        assertTrue(air(-1, 1, 3) && air(0, 1, 3) && air(1, 1, 3));
        // Mode 2 removes a row of three across the faced block: 25 − 3 = 22.
        assertEquals(22, count(Blocks.f_50069_));

        wall();
        // Mode 4 takes the faced block and the one below it: 25 − 2 = 23.
        drill.m_41784_().m_128405_("drill_mode", 4);
        mine(drill, center);
        assertTrue(air(0, 1, 3) && air(0, 0, 3), "the block and the one below at the player's feet");
        assertEquals(23, count(Blocks.f_50069_));
    }

    @Test
    void nanoDrillModesLeaveTheFacedBlockToTheGame() {
        wall();
        ItemStack drill = charged(itemLoader.NANO_DRILL.get());
        mine(drill, center);
        assertEquals(25, count(Blocks.f_50069_), "normal mode: the game breaks the block, the drill only pays");
        assertEquals(40000 - 50, charge(drill));

        useWithKey(hold(drill), KeyHelper.MODE_KEY, 2);
        // In mode 2 the faced block again stays for the game while the 8 blocks around it go: 25 −
        // 8 = 17.
        mine(drill, center);
        assertFalse(air(0, 1, 3));
        assertEquals(17, count(Blocks.f_50069_));

        wall();
        useWithKey(hold(drill), KeyHelper.MODE_KEY, 1);
        // One more use from mode 2 gives mode 3, so the nano drill steps up by one from its
        // current mode.
        assertEquals(3, drill.m_41783_().m_128451_("drill_mode"));
        mine(drill, center);
        assertTrue(air(0, 0, 3));
        // Nano mode 3 removes only the block below the faced one, so 24 remain.
        assertEquals(24, count(Blocks.f_50069_));
    }

    @Test
    void veinModeMinesConnectedOresUpToTheConfigLimit() {
        // A line of six ores along z 3 to 8, starting at the faced block.
        for (int z = 3; z <= 8; z++) {
            set(Blocks.f_49997_, 0, 1, z);
        }
        ItemStack quantum = charged(itemLoader.QUANTUM_DRILL.get());
        // One use with the alt key switches vein mining on.
        useWithKey(hold(quantum), KeyHelper.ALT_KEY, 1);
        mine(quantum, center);
        assertEquals(0, count(Blocks.f_49997_), "the whole vein");

        for (int z = 3; z <= 8; z++) {
            set(Blocks.f_49997_, 0, 1, z);
        }
        // With the limit at 4, the nano drill removes four of the six and pays 4 × 50 = 200.
        IC2CAET_Config.COMMON.drill_vienMax.set(4);
        ItemStack nano = charged(itemLoader.NANO_DRILL.get());
        useWithKey(hold(nano), KeyHelper.ALT_KEY, 1);
        mine(nano, center);
        assertEquals(2, count(Blocks.f_49997_), "four of six at the limit");
        assertEquals(40000 - 4 * 50, charge(nano));

        wall();
        // The quantum drill still has vein mode on from above, yet a stone wall gives only one
        // block.
        mine(quantum, center);
        assertEquals(24, count(Blocks.f_50069_), "stone is no vein: one block");

        for (int y = 1; y <= 4; y++) {
            set(Blocks.f_49999_, 0, y, 3);
        }
        // Four logs stand straight up from the faced block, each paid at 100: 400 in all.
        int before = charge(quantum);
        mine(quantum, center);
        assertEquals(0, count(Blocks.f_49999_), "logs are a vein for the quantum drill");
        assertEquals(before - 4 * 100, charge(quantum));
    }

    @Test
    void emptyDrillMinesNothing() {
        wall();
        // Uncharged drills set to area modes must leave all 25 stones in place.
        ItemStack drill = new ItemStack(itemLoader.QUANTUM_DRILL.get());
        drill.m_41784_().m_128405_("drill_mode", 3);
        mine(drill, center);
        assertEquals(25, count(Blocks.f_50069_));
        ItemStack nano = new ItemStack(itemLoader.NANO_DRILL.get());
        nano.m_41784_().m_128405_("drill_mode", 2);
        mine(nano, center);
        assertEquals(25, count(Blocks.f_50069_));
    }

    // ---- chainsaws

    private int logs(int x) {
        // Counts the logs in the column at z 5, from y 0 to 9.
        int n = 0;
        for (int y = 0; y < 10; y++) {
            n += level.m_8055_(new BlockPos(x, y, 5)).m_60734_() == Blocks.f_49999_ ? 1 : 0;
        }
        return n;
    }

    private void tree(int x, int height) {
        // Builds a column of height logs at z 5, starting at y 0.
        for (int y = 0; y < height; y++) {
            set(Blocks.f_49999_, x, y, 5);
        }
    }

    @Test
    void chainsawsFellTheTreeInTreeCutMode() {
        // x starts at 3 and grows by 3 each round, so the trees stand at x 6 and x 9, far enough
        // apart to keep their drops separate.
        int x = 3;
        for (Item saw : List.of(itemLoader.NANO_CHAINSAW.get(), itemLoader.QUANTUM_CHAINSAW.get())) {
            x += 3;
            tree(x, 6);
            ItemStack stack = charged(saw);
            int full = charge(stack);
            mine(stack, new BlockPos(x, 0, 5));
            assertEquals(6, logs(x), saw + ": off, only the cut block (left to the game)");

            // One use with the mode key switches tree cutting on, and mining the bottom log again
            // fells the other five.
            useWithKey(hold(stack), KeyHelper.MODE_KEY, 1);
            mine(stack, new BlockPos(x, 0, 5));
            assertEquals(1, logs(x), saw + ": the rest of the tree falls");
            // Five drops lie in the box around this column, one for each felled log.
            assertEquals(5, level.m_45976_(ItemEntity.class, new net.minecraft.world.phys.AABB(x - 1, -1, 4, x + 1, 8, 6)).size());
            // The first cut's 50 plus a flat 5000 for the tree cut; a saw holding 40000 would end
            // at 34950.
            assertEquals(full - 50 - 5000, charge(stack));
        }
    }

    @Test
    void treeCutStopsAtTheConfigLimitAndNeedsItsEnergy() {
        tree(5, 6);
        IC2CAET_Config.COMMON.chainsaw_treecutMax.set(3);
        ItemStack saw = charged(itemLoader.QUANTUM_CHAINSAW.get());
        // Tree cutting is switched on through the tag, without using the mode key.
        saw.m_41784_().m_128379_("tree_cut", true);
        mine(saw, new BlockPos(5, 0, 5));
        assertEquals(4, logs(5));

        // Puts back the two logs above the cut that the capped cut removed, since only that makes
        // the column six again.
        level.m_7731_(new BlockPos(5, 1, 5), Blocks.f_49999_.m_49966_(), 3);
        level.m_7731_(new BlockPos(5, 2, 5), Blocks.f_49999_.m_49966_(), 3);
        ItemStack weak = new ItemStack(itemLoader.NANO_CHAINSAW.get());
        weak.m_41784_().m_128379_("tree_cut", true);
        // 4999 is one short of the 5000 tree-cut cost, and the hook then neither cuts nor takes
        // any energy.
        ElectricItem.MANAGER.charge(weak, 4999, Integer.MAX_VALUE, true, false);
        mine(weak, new BlockPos(5, 0, 5));
        assertEquals(6, logs(5), "too little energy for tree cutting");
        assertEquals(4999, charge(weak));

        // Crouching with the charged quantum saw, tree cutting still on, leaves the whole column
        // standing.
        player.m_20124_(Pose.CROUCHING);
        mine(saw, new BlockPos(5, 0, 5));
        assertEquals(6, logs(5), "sneaking: no tree cutting");
    }

    @Test
    void chainsawHitOnAMobPaysItsEnergy() {
        ItemStack saw = charged(itemLoader.NANO_CHAINSAW.get());
        hold(saw);
        // Hitting a zombie at (2, 0, 2) costs the nano chainsaw 50.
        player.m_5706_(zombieAt(2, 0, 2));
        assertEquals(40000 - 50, charge(saw));
    }

    // a sheep-like mob for the shears
    static class Woolly extends Mob implements IForgeShearable {
        boolean sheared;

        Woolly(Level level) {
            super(EntityType.f_20501_, level);
        }

        @Override
        public boolean isShearable(ItemStack item, Level level, BlockPos pos) {
            return !sheared;
        }

        @Override
        public List<ItemStack> onSheared(Player player, ItemStack item, Level level, BlockPos pos, int fortune) {
            sheared = true;
            // Drops 1 + fortune of one item, so the stack size shows the fortune the tool passed
            // in: 1 for none, 4 for level III.
            return List.of(new ItemStack(Items.f_42401_, 1 + fortune));
        }
    }

    @Test
    void chainsawsShear() {
        Woolly sheep = new Woolly(level);
        sheep.m_6034_(2, 0, 2);
        level.m_7967_(sheep);
        ItemStack nano = charged(itemLoader.NANO_CHAINSAW.get());
        // Calls the item's entity interaction hook directly for the main hand.
        nano.m_41720_().m_6880_(nano, player, sheep, InteractionHand.MAIN_HAND);
        assertTrue(sheep.sheared);
        // Looks for drops within 2 of the sheep's bounding box.
        List<ItemEntity> wool = level.m_45976_(ItemEntity.class, sheep.m_20191_().m_82400_(2));
        assertEquals(1, wool.size());
        // A stack of 1 means the nano saw shears with no fortune, and each shear costs it 10.
        assertEquals(1, wool.get(0).m_32055_().m_41613_());
        assertEquals(40000 - 10, charge(nano));

        Woolly other = new Woolly(level);
        other.m_6034_(6, 0, 6);
        level.m_7967_(other);
        ItemStack quantum = charged(itemLoader.QUANTUM_CHAINSAW.get());
        quantum.m_41720_().m_6880_(quantum, player, other, InteractionHand.MAIN_HAND);
        List<ItemEntity> more = level.m_45976_(ItemEntity.class, other.m_20191_().m_82400_(2));
        assertEquals(4, more.get(0).m_32055_().m_41613_(), "quantum shears with fortune III");

        Woolly third = new Woolly(level);
        ItemStack empty = new ItemStack(itemLoader.NANO_CHAINSAW.get());
        // third is never added to the level, and the uncharged saw returns PASS without shearing
        // it.
        assertEquals(InteractionResult.PASS, empty.m_41720_().m_6880_(empty, player, third, InteractionHand.MAIN_HAND));
        assertFalse(third.sheared, "no charge, no shearing");
    }
}
