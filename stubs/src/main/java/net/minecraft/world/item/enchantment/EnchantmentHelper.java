// Stand-in for Minecraft: net.minecraft.world.item.enchantment.EnchantmentHelper, written for this mod from its call sites.
package net.minecraft.world.item.enchantment;

public class EnchantmentHelper {

}
