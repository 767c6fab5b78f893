// Stand-in for Minecraft: net.minecraft.world.Container, written for this mod from its call sites.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {

    ItemStack m_8020_(int slot);

    void m_6836_(int slot, ItemStack stack);
}
