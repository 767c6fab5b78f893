// Stand-in for Minecraft: net.minecraft.util.RandomSource, written for this mod from its call sites.
package net.minecraft.util;

public interface RandomSource {

}
