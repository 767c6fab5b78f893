// Stand-in for Minecraft: net.minecraft.world.item.crafting.SmeltingRecipe, written for this mod from its call sites.
package net.minecraft.world.item.crafting;

public class SmeltingRecipe {

}
