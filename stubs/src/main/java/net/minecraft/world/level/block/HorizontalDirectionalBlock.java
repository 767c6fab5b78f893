// Stand-in for Minecraft: net.minecraft.world.level.block.HorizontalDirectionalBlock, written for this mod from its call sites.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Every subclass gets FACING, defaulting to north; in Minecraft each subclass declares its own.
 */
public abstract class HorizontalDirectionalBlock extends Block {
    // FACING
    public static final DirectionProperty f_54117_ = BlockStateProperties.f_61374_;

    protected HorizontalDirectionalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void addStateProperties(Map<Property<?>, Comparable<?>> defaults) {
        defaults.put(f_54117_, Direction.NORTH);
    }
}
