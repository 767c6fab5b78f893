// Stand-in for Minecraft: net.minecraft.world.Difficulty, written for this mod from its call sites.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD
}
