// Stand-in for Minecraft: net.minecraftforge.common.ForgeConfigSpec, written for this mod from its call sites.
package net.minecraftforge.common;

public class ForgeConfigSpec {

}
