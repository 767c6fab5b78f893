// Stand-in for Minecraft: net.minecraft.tags.ItemTags, written for this mod from its call sites.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    // PLANKS
    public static final TagKey<Item> f_13182_ = new TagKey<>(new ResourceLocation("minecraft", "planks"));
}
