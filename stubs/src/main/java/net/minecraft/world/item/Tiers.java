// Stand-in for Minecraft: net.minecraft.world.item.Tiers, written for this mod from its call sites.
package net.minecraft.world.item;

public enum Tiers {
    ;
}
