// Stand-in for Minecraft: net.minecraft.core.NonNullList, written for this mod from its call sites.
package net.minecraft.core;

public class NonNullList<E> {

}
