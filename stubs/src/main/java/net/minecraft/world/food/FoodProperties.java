// Stand-in for Minecraft: net.minecraft.world.food.FoodProperties, written for this mod from its call sites.
package net.minecraft.world.food;

// Only passed around (Item.Properties food); an item with food properties is edible.
public class FoodProperties {
}
