/*
 * Configures ItemBaseElectricShield as a tier 4, fire-resistant shield holding 100,000,000 with a
 * 163,840 transfer limit; it reports the same energy cost of 50 as the tier 3 quantum shield but
 * turns damage reflection on with a coefficient of 1.0.
 */
package jp.zenranor.ic2c_aet.item.electric.quantum_rf;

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
 * RF量子シールド
 * ガードした近接攻撃のダメージを相手に返す
 */
public class ItemRFQuantumShield extends ItemBaseElectricShield {
    private static final int ENERGY_USE = 50;
    private static final float REFLECT_DAMAGE_CO = 1.0F;

    public ItemRFQuantumShield(Item.Properties properties) {
        super("rf_quantum_shield", properties.m_41486_());
        this.tier = 4;
        // One hundred times the quantum shield's capacity, at forty times its 4096 transfer limit.
        this.capacity = 100_000_000;
        this.transferLimit = 163840;
        this.provider = false;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void addToolTip(ItemStack stack, Player player, TooltipFlag type, ToolTipHelper helper) {
        helper.addKeybindingTooltip(buildKeyDescription(KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.rf_quantum_shield.block"));
        helper.addDataTooltip("tooltip.item.ic2c_aet.rf_quantum_shield");
    }

    @Override
    protected int getEnergyCost(ItemStack stack) {
        return ENERGY_USE;
    }

    @Override
    public boolean isReflectDamage() {
        return true;
    }

    @Override
    public float reflectDamageCo() {
        return REFLECT_DAMAGE_CO;
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        // False for every damage source, so the dropped item cannot be hurt or destroyed.
        return false;
    }
}
