// Stand-in for Forge: net.minecraftforge.common.util.BlockSnapshot, written for this mod from its call sites.
package net.minecraftforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

// The block a position held when the snapshot was taken, to put it back if a placement is refused.
public class BlockSnapshot {
    private final Level level;
    private final BlockPos pos;
    private final BlockState replacedState;
    private final int flags;

    private BlockSnapshot(Level level, BlockPos pos, BlockState state, int flags) {
        this.level = level;
        this.pos = pos.m_7949_();
        this.replacedState = state;
        this.flags = flags;
    }

    public static BlockSnapshot create(ResourceKey<Level> dim, Level level, BlockPos pos) {
        return new BlockSnapshot(level, pos, level.m_8055_(pos), 3);
    }

    public BlockState getCurrentBlock() {
        return level.m_8055_(pos);
    }

    public boolean restore(boolean force, boolean notifyNeighbors) {
        if (!force && getCurrentBlock().m_60734_() != replacedState.m_60734_()) {
            return false;
        }
        return level.m_7731_(pos, replacedState, notifyNeighbors ? flags : flags & ~1);
    }
}
