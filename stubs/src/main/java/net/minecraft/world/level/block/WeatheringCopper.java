// Stand-in for Minecraft: net.minecraft.world.level.block.WeatheringCopper, written for this mod from its call sites.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.level.block.state.BlockState;

public interface WeatheringCopper {
    // each weathered copper block and the less weathered block it comes from
    Map<Block, Block> PREVIOUS_BY_BLOCK = new HashMap<>();

    // getPrevious
    static Optional<BlockState> m_154899_(BlockState state) {
        Block previous = PREVIOUS_BY_BLOCK.get(state.m_60734_());
        return previous == null ? Optional.empty() : Optional.of(previous.m_49966_());
    }

    // getFirst: the unweathered block
    static BlockState m_154906_(BlockState state) {
        Block block = state.m_60734_();
        while (PREVIOUS_BY_BLOCK.containsKey(block)) {
            block = PREVIOUS_BY_BLOCK.get(block);
        }
        return block.m_49966_();
    }
}
