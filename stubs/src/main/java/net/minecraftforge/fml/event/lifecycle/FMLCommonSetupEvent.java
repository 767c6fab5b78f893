// Stand-in for Forge: net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent, written for this mod from its call sites.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
