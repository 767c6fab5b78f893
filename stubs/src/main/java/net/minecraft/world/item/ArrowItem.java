// Stand-in for Minecraft: net.minecraft.world.item.ArrowItem, written for this mod from its call sites.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
    public ArrowItem(Item.Properties properties) {
        super(properties);
    }

    // createArrow
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        // The stack is ignored, where Minecraft copies the stack's potion effects onto the arrow.
        return new Arrow(level, shooter);
    }

    // Forge: infinity keeps plain arrows
    public boolean isInfinite(ItemStack arrow, ItemStack bow, Player player) {
        int infinity = EnchantmentHelper.m_44843_(Enchantments.f_44952_, bow);
        return infinity > 0 && this.getClass() == ArrowItem.class;
    }
}
