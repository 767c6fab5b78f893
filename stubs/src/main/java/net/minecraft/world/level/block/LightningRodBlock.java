// Stand-in for Minecraft: net.minecraft.world.level.block.LightningRodBlock, written for this mod from its call sites.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class LightningRodBlock extends Block {
    // FACING
    public static final DirectionProperty f_52588_ = BlockStateProperties.f_61372_;

    public LightningRodBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void addStateProperties(Map<Property<?>, Comparable<?>> defaults) {
        defaults.put(f_52588_, Direction.UP);
        defaults.put(BlockStateProperties.f_61448_, false);
        defaults.put(BlockStateProperties.f_61362_, false);
    }

    // onLightningStrike: the rod becomes powered
    public void m_153760_(BlockState state, Level level, BlockPos pos) {
        // Only sets POWERED; Minecraft also updates neighbours and schedules a tick that unpowers
        // the rod.
        level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61448_, true), 3);
    }
}
