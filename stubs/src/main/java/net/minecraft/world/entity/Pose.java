// Stand-in for Minecraft: net.minecraft.world.entity.Pose, written for this mod from its call sites.
package net.minecraft.world.entity;

public enum Pose {
    ;
}
