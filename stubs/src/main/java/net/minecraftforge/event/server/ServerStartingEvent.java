// Stand-in for Minecraft: net.minecraftforge.event.server.ServerStartingEvent, written for this mod from its call sites.
package net.minecraftforge.event.server;

public class ServerStartingEvent {

}
