// Stand-in for Minecraft: net.minecraft.world.entity.MoverType, written for this mod from its call sites.
package net.minecraft.world.entity;

public enum MoverType {
    SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER
}
