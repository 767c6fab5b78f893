// Stand-in for Minecraft: net.minecraft.world.item.UseAnim, written for this mod from its call sites.
package net.minecraft.world.item;

public enum UseAnim {
    NONE,
    EAT,
    BLOCK,
    BOW,
    SPEAR
}
