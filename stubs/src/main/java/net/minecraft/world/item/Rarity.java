// Stand-in for Minecraft: net.minecraft.world.item.Rarity, written for this mod from its call sites.
package net.minecraft.world.item;

public enum Rarity {
    COMMON,
    RARE
}
