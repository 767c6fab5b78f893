// Stand-in for Minecraft: net.minecraft.world.level.block.FireBlock, written for this mod from its call sites.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FireBlock extends BaseFireBlock {
    public FireBlock(BlockBehaviour.Properties properties) {
        super(properties, 1.0F);
    }

    // canSurvive: on a solid block, or next to something that burns
    @Override
    public boolean m_7898_(BlockState state, BlockGetter level, BlockPos pos) {
        BlockState below = level.m_8055_(pos.m_7495_());
        if (below.m_60767_().m_76333_() && below.m_60734_().hasCollision()) {
            return true;
        }
        for (Direction d : Direction.values()) {
            if (level.m_8055_(pos.m_121945_(d)).m_60767_().m_76335_()) {
                return true;
            }
        }
        return false;
    }
}
