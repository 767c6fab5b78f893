// Stand-in for Minecraft: net.minecraft.world.item.Vanishable, written for this mod from its call sites.
package net.minecraft.world.item;

// Marks items the curse of vanishing can go on.
public interface Vanishable {
}
