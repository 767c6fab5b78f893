/*
 * Charges worn suit pieces from sunlight. On each armor tick where world.f_46443_ is false, if
 * ToolHelper.isSunVisible and world.m_45527_ both hold at headPos, solarCharge offers SOLAR_OUTPUT
 * to armor slots 3 down to 0. Any remainder goes to ToolHelper.chargeInventory and to the helmet
 * stack itself. super.onArmorTick runs afterwards whether or not charging happened.
 */
package jp.zenranor.ic2c_aet.item.electric.quantum_rf;

import ic2.api.items.electric.ElectricItem;

import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRFQuantumSolarHelmet extends ItemRFQuantumSuit {
    // HVソーラーパネル6枚分の発電量(EU/t)
    public static final int SOLAR_OUTPUT = 512 * 6;
    public static final int SOLAR_TIER = 4;

    public ItemRFQuantumSolarHelmet(String itemName, EquipmentSlot slot) {
        super(itemName, slot);
    }

    @Override
    public void onArmorTick(ItemStack stack, Level world, Player player) {
        if (!world.f_46443_) {
            BlockPos headPos = player.m_20183_().m_7494_();
            if (ToolHelper.isSunVisible(world, headPos) && world.m_45527_(headPos)) {
                solarCharge(stack, player, SOLAR_OUTPUT);
            }
        }
        super.onArmorTick(stack, world, player);
    }

    //太陽光で装備中のRF量子スーツに充電し、余りはインベントリの電動アイテムに充電する
    private void solarCharge(ItemStack stack, Player player, int energy) {
        // The loop stops early once energy reaches 0. Each accepted amount is subtracted, so a
        // piece taking 1000 of 3072 leaves 2072 for the next slot.
        for (int slot = 3; slot >= 0 && energy > 0; slot--) {
            ItemStack armor = ToolHelper.getArmorStack(player, slot);
            if (ToolHelper.isWearingRFSuit(armor)) {
                energy -= ElectricItem.MANAGER.charge(armor, energy, SOLAR_TIER, true, false);
            }
        }
        if (energy > 0) {
            // The return value here is not subtracted, so the helmet stack on the next line is
            // offered the same remainder.
            ToolHelper.chargeInventory(stack, player, energy, SOLAR_TIER);
            ElectricItem.MANAGER.charge(stack, energy, SOLAR_TIER, true, false);
        }
    }
}
