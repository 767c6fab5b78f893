/*
 * Abstract base for electric-tool items whose active property has three levels and whose tick does
 * nothing. The empty m_6883_ keeps the parent's tick body from running. Subclasses decide through
 * toolActive whether the holder counts as active.
 */
package jp.zenranor.ic2c_aet.item.base;

import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public abstract class ItemBasePocketThermoDevice extends ItemBaseElectricTool {
    /**
     * Not set here, so it holds 0 until a subclass assigns it.
     */
    public long RESISTANCE_USE_TICK;

    public ItemBasePocketThermoDevice(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag,
            ToolTipHelper toolTipHelper) {
    }

    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot,
            boolean isSelected) {

    }

    protected abstract boolean toolActive(LivingEntity living);

    /**
     * 0.0 for null arguments or when ToolHelper.canUseTool refuses one energy cost; with enough
     * charge, 2.0 if toolActive(living) holds, otherwise 1.0.
     */
    @Override
    public float toolPropertyActive(ItemStack stack, LivingEntity living) {
        float active_state = 0.0f;
        if (stack != null && living != null) {
            if (ToolHelper.canUseTool(stack, getEnergyCost(stack))) {
                active_state = toolActive(living) ? 2.0f : 1.0f;
            }
        }
        return active_state;
    }

    @Override
    public int getEnchantmentValue(ItemStack stack) {
        return 15;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return true;
    }

}
