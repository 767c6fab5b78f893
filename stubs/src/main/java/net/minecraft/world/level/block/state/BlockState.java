// Stand-in for Minecraft: net.minecraft.world.level.block.state.BlockState, written for this mod from its call sites.
package net.minecraft.world.level.block.state;

public class BlockState {

}
