// Stand-in for Minecraft: net.minecraft.core.cauldron.CauldronInteraction, written for this mod from its call sites.
package net.minecraft.core.cauldron;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface CauldronInteraction {
    // WATER: what each item does when used on a water cauldron
    Map<Item, CauldronInteraction> f_175607_ = new HashMap<>();

    // DYED_ITEM: washes the dye out of a dyeable item
    CauldronInteraction f_175615_ = (state, level, pos, player, hand, stack) -> {
        if (!(stack.m_41720_() instanceof DyeableLeatherItem dyeable) || !dyeable.m_41113_(stack)) {
            return InteractionResult.PASS;
        }
        if (!level.f_46443_) {
            dyeable.m_41123_(stack);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    };

    // interact
    InteractionResult m_175710_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack);
}
