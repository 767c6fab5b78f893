// Stand-in for Minecraft: net.minecraft.world.item.enchantment.EnchantmentCategory, written for this mod from its call sites.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.SwordItem;

public enum EnchantmentCategory {
    // no vanilla armour, fishing rod, trident or crossbow item exists here: only the mod's own items, which decide themselves
    ARMOR_FEET(item -> false),
    ARMOR_LEGS(item -> false),
    ARMOR_CHEST(item -> false),
    ARMOR_HEAD(item -> false),
    WEAPON(item -> item instanceof SwordItem),
    DIGGER(item -> item instanceof DiggerItem),
    BOW(item -> item instanceof ProjectileWeaponItem),
    FISHING_ROD(item -> false),
    TRIDENT(item -> false),
    CROSSBOW(item -> false),
    BREAKABLE(Item::m_41465_);

    private final Predicate<Item> canEnchant;

    EnchantmentCategory(Predicate<Item> canEnchant) {
        this.canEnchant = canEnchant;
    }

    // canEnchant
    public boolean m_7454_(Item item) {
        return canEnchant.test(item);
    }
}
