// Stand-in for Minecraft: net.minecraftforge.common.MinecraftForge, written for this mod from its call sites.
package net.minecraftforge.common;

public class MinecraftForge {

}
