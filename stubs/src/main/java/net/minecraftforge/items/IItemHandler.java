// Stand-in for Forge: net.minecraftforge.items.IItemHandler, written for this mod from its call sites.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);
}
