// Stand-in for Minecraft: net.minecraft.world.item.enchantment.EnchantmentCategory, written for this mod from its call sites.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory {
    ;
}
