// Stand-in for Minecraft: net.minecraftforge.fml.loading.FMLEnvironment, written for this mod from its call sites.
package net.minecraftforge.fml.loading;

public class FMLEnvironment {

}
