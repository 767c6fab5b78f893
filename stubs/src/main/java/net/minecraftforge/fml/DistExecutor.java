// Stand-in for Minecraft: net.minecraftforge.fml.DistExecutor, written for this mod from its call sites.
package net.minecraftforge.fml;

public class DistExecutor {

}
