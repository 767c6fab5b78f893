// Stand-in for Minecraft: net.minecraftforge.common.IForgeShearable, written for this mod from its call sites.
package net.minecraftforge.common;

public interface IForgeShearable {

}
