// Stand-in for Minecraft: net.minecraft.world.item.DyeableLeatherItem, written for this mod from its call sites.
package net.minecraft.world.item;

public interface DyeableLeatherItem {

}
