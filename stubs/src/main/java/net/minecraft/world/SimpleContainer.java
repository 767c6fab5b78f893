// Stand-in for Minecraft: net.minecraft.world.SimpleContainer, written for this mod from its call sites.
package net.minecraft.world;

public class SimpleContainer {

}
