// Stand-in for Minecraft: net.minecraft.world.level.gameevent.GameEvent, written for this mod from its call sites.
package net.minecraft.world.level.gameevent;

public class GameEvent {

}
