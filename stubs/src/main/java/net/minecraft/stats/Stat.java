// Stand-in for Minecraft: net.minecraft.stats.Stat, written for this mod from its call sites.
package net.minecraft.stats;

public class Stat<T> {
    public Stat(StatType<T> type, T value) {
    }
}
