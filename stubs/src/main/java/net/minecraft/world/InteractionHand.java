// Stand-in for Minecraft: net.minecraft.world.InteractionHand, written for this mod from its call sites.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
