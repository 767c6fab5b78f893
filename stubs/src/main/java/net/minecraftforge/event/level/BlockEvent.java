// Stand-in for Forge: net.minecraftforge.event.level.BlockEvent, written for this mod from its call sites.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    // fired before a player breaks a block; cancel to keep the block
    public static class BreakEvent extends BlockEvent {
        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {
        }
    }

    // fired when an entity places a block; cancel to put the old block back
    public static class EntityPlaceEvent extends BlockEvent {
    }
}
