// Stand-in for Minecraft: net.minecraft.stats.Stats, written for this mod from its call sites.
package net.minecraft.stats;

public class Stats {

}
