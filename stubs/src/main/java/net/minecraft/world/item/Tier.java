// Stand-in for Minecraft: net.minecraft.world.item.Tier, written for this mod from its call sites.
package net.minecraft.world.item;

public interface Tier {

}
