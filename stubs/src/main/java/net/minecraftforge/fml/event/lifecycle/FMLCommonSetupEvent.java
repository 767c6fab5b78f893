// Stand-in for Minecraft: net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent, written for this mod from its call sites.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {

}
