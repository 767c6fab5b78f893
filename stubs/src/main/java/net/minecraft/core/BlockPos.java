// Stand-in for Minecraft: net.minecraft.core.BlockPos, written for this mod from its call sites.
package net.minecraft.core;

public class BlockPos {

}
