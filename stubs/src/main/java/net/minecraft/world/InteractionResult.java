// Stand-in for Minecraft: net.minecraft.world.InteractionResult, written for this mod from its call sites.
package net.minecraft.world;

public enum InteractionResult {
    ;
}
