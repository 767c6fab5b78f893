// Stand-in for Minecraft: net.minecraft.world.level.material.FluidState, written for this mod from its call sites.
package net.minecraft.world.level.material;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;

public final class FluidState extends StateHolder<Fluid, FluidState> {
    FluidState(Fluid fluid, Map<Property<?>, Comparable<?>> values, Function<Map<Property<?>, Comparable<?>>, FluidState> lookup) {
        super(fluid, values, lookup);
    }

    // getType
    public Fluid m_76152_() {
        return f_61112_;
    }

    // is(Fluid)
    public boolean m_192917_(Fluid fluid) {
        return f_61112_ == fluid;
    }

    // isEmpty
    public boolean m_76178_() {
        return f_61112_.isEmpty();
    }

    // isSource
    public boolean m_76170_() {
        return f_61112_.isSource();
    }

    // createLegacyBlock: the block this fluid stands for
    public BlockState m_76188_() {
        return f_61112_.legacyBlock();
    }
}
