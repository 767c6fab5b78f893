// Stand-in for Minecraft: net.minecraft.nbt.Tag, written for this mod from its call sites.
package net.minecraft.nbt;

public abstract class Tag {

}
