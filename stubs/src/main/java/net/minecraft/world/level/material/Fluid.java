// Stand-in for Minecraft: net.minecraft.world.level.material.Fluid, written for this mod from its call sites.
package net.minecraft.world.level.material;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Non-empty fluids get only FALLING, defaulting to false; Minecraft's flowing fluids also have
 * LEVEL.
 */
public class Fluid {
    private final boolean source;
    private final Supplier<BlockState> legacyBlock;
    private final Map<Map<Property<?>, Comparable<?>>, FluidState> states = new HashMap<>();
    private final FluidState defaultState;

    Fluid(String name, boolean source, boolean empty, Supplier<BlockState> legacyBlock) {
        this.source = source;
        this.legacyBlock = legacyBlock;
        Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();
        if (!empty) {
            defaults.put(BlockStateProperties.f_61434_, false);
        }
        this.defaultState = stateFor(defaults);
    }

    private FluidState stateFor(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> new FluidState(this, v, this::stateFor));
    }

    // defaultFluidState
    public final FluidState m_76145_() {
        return defaultState;
    }

    boolean isSource() {
        return source;
    }

    boolean isEmpty() {
        return this == Fluids.f_76191_;
    }

    BlockState legacyBlock() {
        return legacyBlock.get();
    }

    static BlockState air() {
        return Blocks.f_50016_.m_49966_();
    }
}
