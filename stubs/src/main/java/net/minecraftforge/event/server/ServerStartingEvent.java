// Stand-in for Forge: net.minecraftforge.event.server.ServerStartingEvent, written for this mod from its call sites.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
}
