// Stand-in for Minecraft: net.minecraft.world.level.block.EntityBlock, written for this mod from its call sites.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface EntityBlock {
    // newBlockEntity
    BlockEntity m_142194_(BlockPos pos, BlockState state);
}
