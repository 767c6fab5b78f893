// Stand-in for Minecraft: net.minecraft.world.level.block.Block, written for this mod from its call sites.
package net.minecraft.world.level.block;

public class Block {

}
