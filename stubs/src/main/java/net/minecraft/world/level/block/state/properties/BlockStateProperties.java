// Stand-in for Minecraft: net.minecraft.world.level.block.state.properties.BlockStateProperties, written for this mod from its call sites.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {

}
