// Stand-in for Minecraft: net.minecraft.core.Registry, written for this mod from its call sites.
package net.minecraft.core;

public class Registry<T> {

}
