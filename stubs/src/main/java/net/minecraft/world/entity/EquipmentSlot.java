// Stand-in for Minecraft: net.minecraft.world.entity.EquipmentSlot, written for this mod from its call sites.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    ;
}
