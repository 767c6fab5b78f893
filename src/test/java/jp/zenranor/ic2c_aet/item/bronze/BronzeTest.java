/*
 * Checks that bronze tools one use from breaking drop their broken item when they break, and that
 * kits drop their contents. Tools are worn down, used once through the item's block-mined hook or
 * an attack, and the item entities left lying are compared as sorted "count item" strings. Kits
 * are used through the base's use helper, and creative mode must keep them.
 */
package jp.zenranor.ic2c_aet.item.bronze;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class BronzeTest extends AETTestBase {

    // the tool in hand, one use from breaking
    private ItemStack worn(Item tool) {
        ItemStack stack = hold(new ItemStack(tool));
        // Sets the value one below the limit read from the same stack; for a limit of 200 it sets
        // 199, so one more use breaks the tool.
        stack.m_41721_(stack.m_41776_() - 1);
        return stack;
    }

    // mining a block with the tool in hand, as the game's block breaking hands it on (mineBlock)
    private void mine(ItemStack stack) {
        BlockPos pos = new BlockPos(0, 0, 2);
        BlockState stone = Blocks.f_50069_.m_49966_();
        // Puts stone at (0, 0, 2) so that the hook is given a real block to work on.
        level.m_7731_(pos, stone, 3);
        stack.m_41720_().m_6813_(stack, level, stone, pos, player);
    }

    private List<String> itemsLying() {
        // Builds "count item" strings and sorts them, so a comparison ignores the order in which
        // drops appeared.
        return level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_())
                .map(s -> s.m_41613_() + " " + s.m_41720_()).sorted().toList();
    }

    /**
     * Uses the same format as itemsLying, so expected and actual lists can be compared as plain
     * strings.
     */
    private static String of(Item item, int count) {
        return count + " " + item;
    }

    @Test
    void brokenBronzePickaxeLeavesItsBrokenItem() {
        ItemStack pickaxe = worn(itemLoader.BRONZE_PICKAXE.get());
        mine(pickaxe);
        assertTrue(player.m_21205_().m_41619_(), "the pickaxe is gone");
        assertEquals(List.of(of(itemLoader.BRONZE_PICKAXE_BROKEN.get(), 1)), itemsLying());
    }

    @Test
    void everyBronzeToolBreaksIntoItsOwn() {
        Map<Item, Item> broken = Map.of(
                itemLoader.BRONZE_AXE.get(), itemLoader.BRONZE_AXE_BROKEN.get(),
                itemLoader.BRONZE_SHOVEL.get(), itemLoader.BRONZE_SHOVEL_BROKEN.get(),
                itemLoader.BRONZE_HOE.get(), itemLoader.BRONZE_HOE_BROKEN.get());
        for (Map.Entry<Item, Item> e : broken.entrySet()) {
            mine(worn(e.getKey()));
            assertEquals(List.of(of(e.getValue(), 1)), itemsLying(), "from " + e.getKey());
            // Discards the previous drop and ticks once, so each round's list holds only that
            // round's broken tool.
            level.entities().stream().filter(i -> i instanceof ItemEntity).forEach(i -> i.m_146870_());
            tick(1);
        }

        worn(itemLoader.BRONZE_SWORD.get());
        Mob zombie = zombieAt(0.0D, 0.0D, 1.0D);
        // The attack spends the sword's last use.
        player.m_5706_(zombie);
        assertEquals(List.of(of(itemLoader.BRONZE_SWORD_BROKEN.get(), 1)), itemsLying(), "the sword, broken on a zombie");

        // a tool that still holds does not drop anything
        ItemStack fresh = hold(new ItemStack(itemLoader.BRONZE_PICKAXE.get()));
        mine(fresh);
        // The fresh pickaxe takes one point of wear and stays in hand.
        assertEquals(1, fresh.m_41773_());
        // Only the broken sword is still lying, so the fresh pickaxe dropped nothing.
        assertEquals(1, itemsLying().size());
    }

    @Test
    void kitsHandOutTheirContentsAndAreUsedUp() {
        // A stack of two, so a single use must leave exactly one.
        ItemStack kit = hold(new ItemStack(itemLoader.BRONZE_AXE_KIT.get(), 2));
        use(kit);
        assertEquals(List.of(of(itemLoader.BRONZE_AXE.get(), 1)), itemsLying());
        assertEquals(1, kit.m_41613_());

        level.entities().stream().filter(i -> i instanceof ItemEntity).forEach(i -> i.m_146870_());
        tick(1);
        ItemStack survival = hold(new ItemStack(itemLoader.SURVIVAL_KIT.get()));
        use(survival);
        // Eight stacks are expected, sorted the same way as itemsLying sorts them.
        assertEquals(List.of(of(itemLoader.BRONZE_AXE_KIT.get(), 2), of(itemLoader.BRONZE_PICKAXE_KIT.get(), 2),
                of(itemLoader.BRONZE_SHOVEL_KIT.get(), 2), of(itemLoader.BRONZE_SWORD_KIT.get(), 2), of(itemLoader.BRONZE_HOE_KIT.get(), 1),
                of(Items.f_42409_, 1), of(Items.f_42674_, 32), of(Items.f_41837_, 32)).stream().sorted().toList(), itemsLying());
        assertTrue(survival.m_41619_(), "used up");
    }

    @Test
    void creativePlayersKeepTheirKits() {
        // The creative flag is set before either kit is used.
        player.m_150110_().f_35937_ = true;
        ItemStack kit = hold(new ItemStack(itemLoader.BRONZE_PICKAXE_KIT.get()));
        use(kit);
        ItemStack survival = hold(new ItemStack(itemLoader.SURVIVAL_KIT.get()));
        use(survival);
        assertEquals(1, kit.m_41613_());
        assertEquals(1, survival.m_41613_());
        assertEquals(9, itemsLying().size(), "the pickaxe and the survival kit's eight stacks");
    }
}
