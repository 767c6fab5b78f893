// Stand-in for Minecraft: net.minecraft.core.Direction, written for this mod from its call sites.
package net.minecraft.core;

public enum Direction {
    ;
}
