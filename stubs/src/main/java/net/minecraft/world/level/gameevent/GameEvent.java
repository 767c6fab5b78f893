// Stand-in for Minecraft: net.minecraft.world.level.gameevent.GameEvent, written for this mod from its call sites.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    public static final GameEvent f_157772_ = new GameEvent("lightning_strike");
    public static final GameEvent f_157792_ = new GameEvent("block_change");
    public static final GameEvent f_157794_ = new GameEvent("block_destroy");
    public static final GameEvent f_157797_ = new GameEvent("block_place");
    public static final GameEvent f_223697_ = new GameEvent("item_interact_finish");
    public static final GameEvent f_223698_ = new GameEvent("item_interact_start");

    /**
     * The name is dropped, so events differ only by identity; Minecraft's store a name and
     * notification radius.
     */
    public GameEvent(String name) {
    }

    public record Context(Entity sourceEntity, BlockState affectedState) {
        // of(entity, state)
        public static Context m_223719_(Entity entity, BlockState state) {
            return new Context(entity, state);
        }
    }
}
