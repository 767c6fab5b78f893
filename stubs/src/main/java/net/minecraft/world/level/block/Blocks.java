// Stand-in for Minecraft: net.minecraft.world.level.block.Blocks, written for this mod from its call sites.
package net.minecraft.world.level.block;

public class Blocks {

}
