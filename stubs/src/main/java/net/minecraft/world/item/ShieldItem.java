// Stand-in for Minecraft: net.minecraft.world.item.ShieldItem, written for this mod from its call sites.
package net.minecraft.world.item;

public class ShieldItem {

}
