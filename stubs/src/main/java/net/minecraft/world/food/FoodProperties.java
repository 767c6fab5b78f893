// Stand-in for Minecraft: net.minecraft.world.food.FoodProperties, written for this mod from its call sites.
package net.minecraft.world.food;

public class FoodProperties {

}
