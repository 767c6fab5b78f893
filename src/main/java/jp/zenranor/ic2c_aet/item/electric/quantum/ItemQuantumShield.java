/*
 * Configures ItemBaseElectricShield as a tier 3, fire-resistant shield holding 1,000,000 with a
 * 4096 transfer limit, reporting an energy cost of 50, with damage reflection off and a dropped
 * item that no damage source can destroy.
 */
package jp.zenranor.ic2c_aet.item.electric.quantum;

import ic2.core.platform.player.KeyHelper;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricShield;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * 量子シールド
 */
public class ItemQuantumShield extends ItemBaseElectricShield {
    private static final int ENERGY_USE = 50;

    public ItemQuantumShield(Item.Properties properties) {
        // m_41486_ marks the item fire resistant, so as a dropped item it survives fire and lava.
        super("quantum_shield", properties.m_41486_());
        this.tier = 3;
        this.capacity = 1_000_000;
        this.transferLimit = 4096;
        this.provider = false;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void addToolTip(ItemStack stack, Player player, TooltipFlag type, ToolTipHelper helper) {
        helper.addKeybindingTooltip(buildKeyDescription(KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.quantum_shield.block"));
        helper.addDataTooltip("tooltip.item.ic2c_aet.quantum_shield");
    }

    @Override
    protected int getEnergyCost(ItemStack stack) {
        return ENERGY_USE;
    }

    @Override
    public boolean isReflectDamage() {
        return false;
    }

    @Override
    public float reflectDamageCo() {
        // Still returns 1.0 even though isReflectDamage is false for this shield.
        return 1.0F;
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        // Returning false for every source means the dropped item cannot be damaged or destroyed,
        // for example by cactus or explosions.
        return false;
    }
}
