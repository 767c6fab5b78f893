// Stand-in for Forge: net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent, written for this mod from its call sites.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
