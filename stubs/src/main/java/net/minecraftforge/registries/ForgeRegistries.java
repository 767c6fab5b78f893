// Stand-in for Minecraft: net.minecraftforge.registries.ForgeRegistries, written for this mod from its call sites.
package net.minecraftforge.registries;

public class ForgeRegistries {

}
