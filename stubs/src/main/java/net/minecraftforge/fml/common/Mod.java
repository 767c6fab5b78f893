// Stand-in for Minecraft: net.minecraftforge.fml.common.Mod, written for this mod from its call sites.
package net.minecraftforge.fml.common;

public @interface Mod {

}
