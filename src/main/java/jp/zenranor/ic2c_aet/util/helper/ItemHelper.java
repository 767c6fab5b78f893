/*
 * Two item lookups. One turns an Enchantment into the string form of its ForgeRegistries key; the
 * other reports whether the enchantment data read from an ItemStack contains a given Enchantment.
 */
package jp.zenranor.ic2c_aet.util.helper;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemHelper {

    public static String getEnchantmentId_String(Enchantment enchantment) {
        return ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString();
    }

    public static boolean isEnchantmentData(ItemStack stack, Enchantment enchantment) {
        Map<Enchantment, Integer> enchantMap = EnchantmentHelper.m_44882_(stack.m_41785_());
        return enchantMap.containsKey(enchantment);
    }
}
