// Stand-in for Minecraft: net.minecraft.world.item.crafting.RecipeType, written for this mod from its call sites.
package net.minecraft.world.item.crafting;

public class RecipeType<T> {

}
