// Stand-in for Minecraft: net.minecraft.nbt.CompoundTag, written for this mod from its call sites.
package net.minecraft.nbt;

public class CompoundTag {

}
