// Stand-in for Minecraft: net.minecraftforge.eventbus.api.IEventBus, written for this mod from its call sites.
package net.minecraftforge.eventbus.api;

public interface IEventBus {

}
