/*
 * Holds one static test that decides whether a block may replace a fluid at a position.
 */
package jp.zenranor.ic2c_aet.entity.projectile.arrow;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;

public class ArrowFunc {
    public static boolean isValidForLiquidBlockReplacement(BlockPos blockPos, Level level, BlockState blockState, FluidState fluidState, Block replacementBlock, Block replacedFluid) {
        // True only when all of these hold: fluidState equals replacedFluid's default fluid state
        // with f_61434_ set to false; the state at blockPos.m_7494_() is neither replacementBlock
        // nor replacedFluid; and either blockState is replacedFluid or fluidState fails m_192917_
        // against m_76152_ of that default fluid state.
        return fluidState.equals(replacedFluid.m_49966_().m_60819_().m_61124_(BlockStateProperties.f_61434_, Boolean.valueOf(false))) && !level.m_8055_(blockPos.m_7494_()).m_60713_(replacementBlock) && !level.m_8055_(blockPos.m_7494_()).m_60713_(replacedFluid) && (blockState.m_60713_(replacedFluid) || !fluidState.m_192917_(replacedFluid.m_49966_().m_60819_().m_76152_()));
    }
}
