// Stand-in for Minecraft: net.minecraft.world.item.enchantment.Enchantment, written for this mod from its call sites.
package net.minecraft.world.item.enchantment;

public abstract class Enchantment {

}
