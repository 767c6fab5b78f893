// Stand-in for Minecraft: net.minecraft.world.item.enchantment.Enchantments, written for this mod from its call sites.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final Enchantment f_44977_ = register("sharpness", EnchantmentCategory.WEAPON, 5);
    public static final Enchantment f_44980_ = register("knockback", EnchantmentCategory.WEAPON, 2);
    public static final Enchantment f_44981_ = register("fire_aspect", EnchantmentCategory.WEAPON, 2);
    public static final Enchantment f_44983_ = register("sweeping", EnchantmentCategory.WEAPON, 3);
    public static final Enchantment f_44985_ = register("silk_touch", EnchantmentCategory.DIGGER, 1);
    public static final Enchantment f_44986_ = register("unbreaking", EnchantmentCategory.BREAKABLE, 3);
    public static final Enchantment f_44987_ = register("fortune", EnchantmentCategory.DIGGER, 3);
    public static final Enchantment f_44988_ = register("power", EnchantmentCategory.BOW, 5);
    public static final Enchantment f_44989_ = register("punch", EnchantmentCategory.BOW, 2);
    public static final Enchantment f_44990_ = register("flame", EnchantmentCategory.BOW, 1);
    public static final Enchantment f_44952_ = register("infinity", EnchantmentCategory.BOW, 1);
    public static final Enchantment f_44953_ = register("luck_of_the_sea", EnchantmentCategory.FISHING_ROD, 3);
    public static final Enchantment f_44954_ = register("lure", EnchantmentCategory.FISHING_ROD, 3);
    public static final Enchantment f_44956_ = register("impaling", EnchantmentCategory.TRIDENT, 5);
    public static final Enchantment f_44959_ = register("multishot", EnchantmentCategory.CROSSBOW, 1);
    public static final Enchantment f_44960_ = register("quick_charge", EnchantmentCategory.CROSSBOW, 3);
    public static final Enchantment f_44961_ = register("piercing", EnchantmentCategory.CROSSBOW, 4);
    public static final Enchantment f_44962_ = register("mending", EnchantmentCategory.BREAKABLE, 1);

    private static Enchantment register(String name, EnchantmentCategory category, int maxLevel) {
        // Only builds the enchantment; unlike Minecraft, nothing here adds it to the enchantment
        // registry.
        return new Enchantment(new ResourceLocation("minecraft", name), category, maxLevel);
    }
}
