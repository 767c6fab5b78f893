// Stand-in for Forge: net.minecraftforge.event.entity.player.ArrowNockEvent, written for this mod from its call sites.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class ArrowNockEvent extends PlayerEvent {
    public ArrowNockEvent(Player player) {
        super(player);
    }
}
