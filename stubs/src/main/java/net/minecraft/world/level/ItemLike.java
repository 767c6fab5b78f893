// Stand-in for Minecraft: net.minecraft.world.level.ItemLike, written for this mod from its call sites.
package net.minecraft.world.level;

public interface ItemLike {

}
