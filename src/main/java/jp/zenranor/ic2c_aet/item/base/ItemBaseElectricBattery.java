/*
 * Base for chargeable storage items that answer the IC2 electric interfaces from four public
 * fields a subclass sets, with capacity defaulting to Integer.MAX_VALUE. The charge bar's width
 * and colour come from the ItemBaseElectricTool helpers, and the bar can be hidden per stack by an
 * NBT flag. A creative tab accepted by m_220152_ lists an empty copy and a full copy.
 */
package jp.zenranor.ic2c_aet.item.base;

import ic2.api.items.electric.ElectricItem;
import ic2.api.items.electric.IDamagelessElectricItem;
import ic2.api.items.electric.IElectricItem;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.IAdvancedTooltip;
import ic2.core.utils.tooltips.ILangHelper;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.client.ClientModelOverride;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.NotNull;

public abstract class ItemBaseElectricBattery extends Item implements IElectricItem, IDamagelessElectricItem,
        IAdvancedTooltip, ILangHelper {
    /**
     * NBT boolean key; when it is true, m_142522_ reports false.
     */
    public final String HIDDEN_CHARGE_BAR = "hide_charge_bar";

    public int capacity = Integer.MAX_VALUE;
    public int tier = 1;
    public int transferLimit = 1024;
    /**
     * Defaults to true here, unlike the bow base, and canProvideEnergy returns it as is.
     */
    public boolean provider = true;

    public ItemBaseElectricBattery(Item.Properties properties) {
        // Repair is turned off and m_41487_ is given 1 before the properties reach Item.
        super(properties.setNoRepair().m_41487_(1));
        if (FMLEnvironment.dist.isClient()) {
            ClientModelOverride.registerBatteryPropertyOverrides(this);
        }
    }

    /**
     * 充電量の割合(0.0～1.0)
     */
    public float toolPropertyCharge(ItemStack stack, LivingEntity living) {
        // A null stack, or a capacity of 0 or less, gives 0 and avoids dividing by zero;
        // otherwise, for example, 250 of 1000 gives 0.25.
        if (stack == null || ElectricItem.MANAGER.getCapacity(stack) <= 0) {
            return 0.0f;
        }
        return (float) ((double) ElectricItem.MANAGER.getCharge(stack)
                / (double) ElectricItem.MANAGER.getCapacity(stack));
    }

    public abstract void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag,
            ToolTipHelper toolTipHelper);

    @Override
    public boolean canProvideEnergy(ItemStack itemStack) {
        return provider;
    }

    @Override
    public int getCapacity(ItemStack itemStack) {
        return capacity;
    }

    @Override
    public int getTier(ItemStack itemStack) {
        return tier;
    }

    @Override
    public int getTransferLimit(ItemStack itemStack) {
        return transferLimit;
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack stack) {
        return !StackUtil.getNbtData(stack).m_128471_(this.HIDDEN_CHARGE_BAR);
    }

    @Override
    public int m_142158_(@NotNull ItemStack stack) {
        return ItemBaseElectricTool.getElectricWidth(stack);
    }

    @Override
    public int m_142159_(@NotNull ItemStack stack) {
        return ItemBaseElectricTool.getRGBDurability(stack);
    }

    @Override
    public void m_6787_(@NotNull CreativeModeTab group, NonNullList<ItemStack> items) {
        if (!this.m_220152_(group)) {
            return;
        }

        ItemBaseElectricTool.addEmptyAndFullToGroup(this, items);
    }
}
