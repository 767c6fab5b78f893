// Stand-in for Minecraft: net.minecraft.world.level.biome.Biome, written for this mod from its call sites.
package net.minecraft.world.level.biome;

public class Biome {

}
