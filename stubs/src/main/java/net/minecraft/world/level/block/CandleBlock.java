// Stand-in for Minecraft: net.minecraft.world.level.block.CandleBlock, written for this mod from its call sites.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class CandleBlock extends Block {
    public CandleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void addStateProperties(Map<Property<?>, Comparable<?>> defaults) {
        defaults.put(BlockStateProperties.f_155994_, 1);
        defaults.put(BlockStateProperties.f_61443_, false);
        defaults.put(BlockStateProperties.f_61362_, false);
    }

    // canLight: an unlit candle out of water
    public static boolean m_152845_(BlockState state) {
        // Minecraft tests the candles tag rather than the block class, and also requires the state
        // to have lit and waterlogged properties.
        return state.m_60734_() instanceof CandleBlock && !state.m_61143_(BlockStateProperties.f_61443_)
                && !state.m_61143_(BlockStateProperties.f_61362_);
    }
}
