// Stand-in for Minecraft: net.minecraft.nbt.ListTag, written for this mod from its call sites.
package net.minecraft.nbt;

public class ListTag {

}
