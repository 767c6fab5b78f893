/*
 * Covers charging, spending and passing on energy across the mod's electric items, working
 * directly through IC2's ElectricItem manager. Tests charge or drain stacks, use items through
 * their hooks and read the stored energy with the base's charge helper. Battery tests place stacks
 * in chosen inventory slots and let one tick of inventory updates carry out the transfer.
 */
package jp.zenranor.ic2c_aet.item.electric;

import static org.junit.jupiter.api.Assertions.*;

import ic2.api.items.electric.ElectricItem;
import ic2.core.utils.tooltips.ToolTipHelper;

import java.util.List;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ElectricItemTest extends AETTestBase {
    /**
     * One fixed spot that the rock cutter test reuses for each stone block it places.
     */
    private final BlockPos pos = new BlockPos(3, 0, 3);

    // A tool fills to its capacity at its tier, spends its cost on each use, refuses when empty; tooltip lines.
    @Test
    void toolHoldsChargeSpendsPerUseAndRefusesWhenEmpty() {
        Item cutter = itemLoader.TOOL_ROCK_CUTTER.get();
        ItemStack stack = hold(new ItemStack(cutter));

        // This call is not simulated, so the 0 shows that nothing was stored either.
        assertEquals(0, ElectricItem.MANAGER.charge(stack, 1000, 1, true, false), "tier 2 tool takes nothing at tier 1");
        // Tier 2 with the limit ignored fills the cutter to its 40000 capacity.
        ElectricItem.MANAGER.charge(stack, Integer.MAX_VALUE, 2, true, false);
        assertEquals(40000, charge(stack));

        level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
        cutter.m_6813_(stack, level, level.m_8055_(pos), pos, player);
        assertTrue(level.m_8055_(pos).m_60795_());
        // One mined block costs 200.
        assertEquals(40000 - 200, charge(stack));

        // Drains everything, with the transfer limit ignored, so the cutter is completely empty.
        ElectricItem.MANAGER.discharge(stack, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false);
        level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
        cutter.m_6813_(stack, level, level.m_8055_(pos), pos, player);
        assertSame(Blocks.f_50069_, level.m_8055_(pos).m_60734_(), "an empty tool mines nothing");

        ToolTipHelper helper = new ToolTipHelper();
        ((ItemBaseElectricTool) cutter).addToolTip(stack, player, () -> false, helper);
        // Exactly one line is expected, the cutter's own translation key.
        assertEquals(List.of("tooltip.item.ic2c_aet.electric_rock_cutter"), helper.texts());
    }

    // Charging goes no higher than the transfer limit per step unless that is ignored; wear is paid in energy.
    @Test
    void transferLimitAndWearPaidInEnergy() {
        ItemStack lighter = new ItemStack(itemLoader.TOOL_LIGHTER.get());
        // Without ignoring the limit, one step takes only 128 of the 1000 offered.
        assertEquals(128, ElectricItem.MANAGER.charge(lighter, 1000, 1, false, false));
        ElectricItem.MANAGER.charge(lighter, Integer.MAX_VALUE, 1, true, false);
        assertEquals(10000, charge(lighter));

        // Three points of wear are paid as 3 × 50 = 150 energy, and the damage stays 0; the break
        // callback fails the test if it ever runs.
        lighter.m_41720_().damageItem(lighter, 3, player, p -> fail("an electric tool never breaks"));
        assertEquals(10000 - 3 * 50, charge(lighter));
        assertEquals(0, lighter.m_41773_());
    }

    // Each charging battery charges the other electric items of its holder, never another battery.
    @Test
    void chargingBatteriesChargeOtherItemsNotBatteries() {
        List<RegistryObject<? extends Item>> batteries = List.of(itemLoader.CHG_RE_BATTERY, itemLoader.CHG_EN_BATTERY,
                itemLoader.CHG_LP_BATTERY, itemLoader.CHG_GL_BATTERY, itemLoader.CHG_UESC_BATTERY,
                itemLoader.CHG_PESD_BATTERY, itemLoader.CHG_QU_BATTERY, itemLoader.CHG_RF_QU_BATTERY);
        for (RegistryObject<? extends Item> battery : batteries) {
            // Clears the main inventory list so that each battery's round starts empty.
            player.m_150109_().f_35974_.clear();
            ItemStack source = charged(battery.get());
            ItemStack tool = new ItemStack(itemLoader.TOOL_LIGHTER.get());
            ItemStack other = new ItemStack(itemLoader.CHG_RE_BATTERY.get());
            hold(source);
            // Slots 1 and 2 are hotbar slots, which even hotbar-only batteries reach.
            player.m_150109_().f_35974_.set(1, tool);
            player.m_150109_().f_35974_.set(2, other);
            int before = charge(source);

            tick(1);

            // One tick moves exactly the 128 transfer limit, and the source must lose the same
            // amount.
            assertEquals(128, charge(tool), battery.getId() + " charges the lighter at its transfer limit");
            assertEquals(before - 128, charge(source), battery.getId() + " pays what it gave");
            assertEquals(0, charge(other), battery.getId() + " leaves other batteries alone");
        }
    }

    // Hotbar-only batteries charge nothing from the main inventory; the others charge from anywhere; empty gives nothing.
    @Test
    void hotbarOnlyBatteriesAndEmptyBattery() {
        ItemStack tool = new ItemStack(itemLoader.TOOL_LIGHTER.get());
        player.m_150109_().f_35974_.set(1, tool);

        ItemStack hotbarOnly = charged(itemLoader.CHG_RE_BATTERY.get());
        // Slot 20 lies in the main inventory, outside hotbar slots 0 to 8, so this battery gives
        // the lighter nothing.
        player.m_150109_().f_35974_.set(20, hotbarOnly);
        tick(1);
        assertEquals(0, charge(tool));

        // An uncharged battery in slot 21 gives nothing either.
        ItemStack empty = new ItemStack(itemLoader.CHG_GL_BATTERY.get());
        player.m_150109_().f_35974_.set(21, empty);
        tick(1);
        assertEquals(0, charge(tool));

        ItemStack anywhere = charged(itemLoader.CHG_GL_BATTERY.get());
        // A charged battery of the same kind in the same slot delivers 128 in one tick, while the
        // battery in slot 20 still gives nothing.
        player.m_150109_().f_35974_.set(21, anywhere);
        tick(1);
        assertEquals(128, charge(tool));
    }
}
