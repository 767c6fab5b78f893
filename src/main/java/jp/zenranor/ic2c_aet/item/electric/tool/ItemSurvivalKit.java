/*
 * Single-use kit, stackable to 64, that on use drops a fixed set of bronze tool kits and vanilla
 * items at the player's feet and consumes one kit. The list is built once in a static initializer
 * from itemLoader suppliers, so those entries must be resolvable when this class loads. Each use
 * spawns one ItemEntity per entry, built from items.m_41777_() rather than the shared list stack.
 */
package jp.zenranor.ic2c_aet.item.electric.tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ItemSurvivalKit extends Item {

    private static final List<ItemStack> assembled = new ArrayList<ItemStack>(
        Arrays.asList(
            new ItemStack(itemLoader.BRONZE_AXE_KIT.get(), 2),
            new ItemStack(itemLoader.BRONZE_PICKAXE_KIT.get(), 2),
            new ItemStack(itemLoader.BRONZE_SHOVEL_KIT.get(), 2),
            new ItemStack(itemLoader.BRONZE_SWORD_KIT.get(), 2),
            new ItemStack(itemLoader.BRONZE_HOE_KIT.get(), 1),
            new ItemStack(Items.f_42409_, 1),
            new ItemStack(Items.f_42674_, 32),
            new ItemStack(Items.f_41837_, 32)
        )
    );

    public ItemSurvivalKit(Properties properties) {
        super(properties.m_41487_(64));
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player playerIn, InteractionHand handIn)
    {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        if (!level.f_46443_) {
            // Spawning runs only when level.f_46443_ is false, while the stat award and stack
            // shrink below run on both sides.
            for (ItemStack items : assembled.toArray(new ItemStack[0])) {
                ItemEntity item = new ItemEntity(level, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), items.m_41777_());
                level.m_7967_(item);
            }

        }
        playerIn.m_36246_(Stats.f_12982_.m_12902_(this));

        if (!playerIn.m_150110_().f_35937_) {
            // One kit is removed per use unless the f_35937_ ability flag is set on the player.
            itemstack.m_41774_(1);
        }

        // The result passes level.m_5776_() through with the possibly shrunk stack.
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
