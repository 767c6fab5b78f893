// Stand-in for Minecraft: net.minecraftforge.event.ForgeEventFactory, written for this mod from its call sites.
package net.minecraftforge.event;

public class ForgeEventFactory {

}
