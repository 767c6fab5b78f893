// Stand-in for Minecraft: net.minecraft.world.item.ProjectileWeaponItem, written for this mod from its call sites.
package net.minecraft.world.item;

import java.util.function.Predicate;

public abstract class ProjectileWeaponItem extends Item {
    // ARROW_ONLY
    public static final Predicate<ItemStack> f_43005_ = stack -> stack.m_41720_() instanceof ArrowItem;

    public ProjectileWeaponItem(Item.Properties properties) {
        super(properties);
    }

    // getAllSupportedProjectiles
    public abstract Predicate<ItemStack> m_6437_();

    // getDefaultProjectileRange
    public abstract int m_6615_();
}
