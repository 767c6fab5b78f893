// Stand-in for Minecraft: net.minecraft.world.level.block.entity.BlockEntity, written for this mod from its call sites.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {

}
