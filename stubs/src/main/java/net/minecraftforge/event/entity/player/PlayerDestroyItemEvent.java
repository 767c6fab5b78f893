// Stand-in for Minecraft: net.minecraftforge.event.entity.player.PlayerDestroyItemEvent, written for this mod from its call sites.
package net.minecraftforge.event.entity.player;

public class PlayerDestroyItemEvent {

}
