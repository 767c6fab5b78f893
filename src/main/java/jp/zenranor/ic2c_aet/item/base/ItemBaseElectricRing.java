/*
 * Abstract base for ring items built on the electric-tool base: it blanks the tooltip, always
 * reports 0.0 from toolPropertyActive, hands ticking to the parent, and leaves getArmorEnergyUse,
 * isReflectDamage, reflectDamageCo and canBlockDamageSource to subclasses.
 */
package jp.zenranor.ic2c_aet.item.base;

import ic2.core.utils.tooltips.ToolTipHelper;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public abstract class ItemBaseElectricRing extends ItemBaseElectricTool {
    public int energy_use_armor = 0;

    public ItemBaseElectricRing(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag,
            ToolTipHelper toolTipHelper) {
    }

    @Override
    public float toolPropertyActive(ItemStack stack, LivingEntity living) {
        return 0.0f;
    }

    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot,
            boolean isSelected) {
        super.m_6883_(stack, worldIn, entityIn, itemSlot, isSelected);
    }

    /**
     * プレイヤーのメインインベントリから最初に見つかったリングを取得する
     */
    public static ItemStack getRing(Player player) {
        // Walks f_35974_ of m_150109_() in order and stops at the first slot whose item is any
        // ItemBaseElectricRing subclass, so with two rings only the earlier slot counts. When
        // nothing matches the result is null, not an empty stack, so callers must check for null.
        Inventory inventory = player.m_150109_();

        for (ItemStack stack : inventory.f_35974_) {
            if (stack != null && stack.m_41720_() instanceof ItemBaseElectricRing) {
                return stack;
            }
        }

        return null;
    }

    public abstract int getArmorEnergyUse();

    public abstract boolean isReflectDamage(ItemStack stack);

    public abstract float reflectDamageCo(ItemStack stack);

    public abstract boolean canBlockDamageSource(DamageSource damageSource);

}
