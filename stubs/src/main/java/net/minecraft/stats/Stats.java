// Stand-in for Minecraft: net.minecraft.stats.Stats, written for this mod from its call sites.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    public static final StatType<Item> f_12982_ = new StatType<>("minecraft:used");
}
