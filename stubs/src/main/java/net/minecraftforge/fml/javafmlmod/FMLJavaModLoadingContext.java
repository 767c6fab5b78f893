// Stand-in for Minecraft: net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext, written for this mod from its call sites.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {

}
