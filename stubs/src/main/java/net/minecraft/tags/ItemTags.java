// Stand-in for Minecraft: net.minecraft.tags.ItemTags, written for this mod from its call sites.
package net.minecraft.tags;

public class ItemTags {

}
