// Stand-in for Minecraft: net.minecraft.world.level.block.HorizontalDirectionalBlock, written for this mod from its call sites.
package net.minecraft.world.level.block;

public abstract class HorizontalDirectionalBlock {

}
