/*
 * Armor module, installable only in the EquipmentSlot.LEGS slot, that on each tick with enough
 * energy calls player.m_19920_ with a speed factor and the vector (0, 0, 1). This happens when the
 * player's PlayerHandler has doSpringBoost set and player.m_20142_() is true, or when both its
 * boost and forward key flags are set. Energy is charged 500 units at a time, paced by the
 * handler's speedTicker.
 */
package jp.zenranor.ic2c_aet.item.modules;

import ic2.api.items.armor.IArmorModule;
import ic2.core.item.base.PropertiesBuilder;
import ic2.core.item.wearable.modules.BaseModuleItem;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.utils.tooltips.ToolTipHelper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ItemExSpeedBoostModule extends BaseModuleItem {
    public ItemExSpeedBoostModule(String textureFolder, String textureName, PropertiesBuilder builder) {
        super("speed_boost_module_ex", builder, textureFolder, textureName, IArmorModule.ModuleType.MOVEMENT);
    }

    @Override
    public boolean canInstallInArmor(ItemStack stack, ItemStack armor, EquipmentSlot type)
    {
        return type == EquipmentSlot.LEGS;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void addToolTip(ItemStack stack, Player player, TooltipFlag type, ToolTipHelper helper) {
        this.handleToolTip(stack, helper::addSimpleToolTip);
    }

    @Override
    public void onTick(ItemStack stack, ItemStack armor, Level world, Player player) {
        // The 500-unit check runs on every tick, but the charge below is taken only on every tenth
        // counted tick.
        if (this.canUseEnergy(armor, 500)) {
            PlayerHandler handler = PlayerHandler.getHandler(player);
            if ((handler.doSpringBoost && player.m_20142_()) || (handler.boostKeyDown && handler.forwardKeyDown)) {
                // Pre-increment puts the charge on counts 10, 20, 30 and so on. The counter lives
                // on the handler, so it carries over between ticks.
                if (++handler.speedTicker % 10 == 0) {
                    this.useEnergy(armor, 500, player);
                }

                // The first branch gives 0.5, the second 1.0, and the last 0.125 only when both
                // m_20096_ and m_21255_ are false, otherwise 1.0.
                float speedNum = 1;
                if (player.m_20069_()) {
                    speedNum *= 0.5f;
                }
                else if (player.m_150110_().f_35935_ && player.m_20142_()) {
                    speedNum = 1.0f;
                }
                else {
                    speedNum = !player.m_20096_() && !player.m_21255_() ? 0.125f : 1.0f;
                }
                player.m_19920_(speedNum, new Vec3(0, 0, 1));
            }
        }
    }

}
