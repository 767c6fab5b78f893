// Stand-in for Minecraft: net.minecraftforge.event.level.BlockEvent, written for this mod from its call sites.
package net.minecraftforge.event.level;

public class BlockEvent {

}
