// Stand-in for Minecraft: net.minecraft.world.level.ItemLike, written for this mod from its call sites.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    // asItem
    Item m_5456_();
}
