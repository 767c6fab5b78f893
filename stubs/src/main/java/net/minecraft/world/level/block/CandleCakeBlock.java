// Stand-in for Minecraft: net.minecraft.world.level.block.CandleCakeBlock, written for this mod from its call sites.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Candle cake stub whose constructor ignores the candle, which Minecraft maps to its cake.
 */
public class CandleCakeBlock extends Block {
    public CandleCakeBlock(Block candle, BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void addStateProperties(Map<Property<?>, Comparable<?>> defaults) {
        defaults.put(BlockStateProperties.f_61443_, false);
    }

    // canLight: an unlit candle cake
    public static boolean m_152910_(BlockState state) {
        return state.m_60734_() instanceof CandleCakeBlock && !state.m_61143_(BlockStateProperties.f_61443_);
    }
}
