// Stand-in for Minecraft: net.minecraft.server.level.ServerPlayer, written for this mod from its call sites.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    // creative when the abilities allow instant building; spectator only when set here
    public boolean spectator;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, new BlockPos(0, 0, 0), 0.0F);
        m_6034_(0.0D, 0.0D, 0.0D);
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }

    @Override
    public boolean m_7500_() {
        return m_150110_().f_35937_;
    }
}
