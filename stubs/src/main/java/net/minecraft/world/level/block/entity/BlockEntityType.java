// Stand-in for Minecraft: net.minecraft.world.level.block.entity.BlockEntityType, written for this mod from its call sites.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
}
