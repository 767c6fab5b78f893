/*
 * Armor module, installable only in the chest slot, that each tick the armor can pay the current
 * cost calls ToolHelper's fire and freeze resistance helpers. It charges energy only while
 * WorldHelper reports the player flaming or frozen. getEnergyCost picks the cost by indexing
 * ENERGY_USE with the player's state, and that same cost is used for both the check and the
 * charge. Charging is limited to values of world.m_46468_() that are multiples of
 * RESISTANCE_USE_TICK.
 */
package jp.zenranor.ic2c_aet.item.modules;

import ic2.api.items.armor.IArmorModule;
import ic2.api.items.electric.ElectricItem;
import ic2.core.item.base.PropertiesBuilder;
import ic2.core.item.wearable.modules.BaseModuleItem;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.util.helper.ToolHelper;
import jp.zenranor.ic2c_aet.util.helper.WorldHelper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ItemThermalControllModule extends BaseModuleItem {
    private final long RESISTANCE_USE_TICK = 20;
    private static int[] ENERGY_USE = {
            10,
            20,
    };

    public ItemThermalControllModule(String textureFolder, String textureName, PropertiesBuilder builder) {
        super("thermal_control_module",builder,textureFolder,textureName, IArmorModule.ModuleType.GENERIC);
    }

    @Override
    public boolean canInstallInArmor(ItemStack stack, ItemStack armor, EquipmentSlot type)
    {
        return type == EquipmentSlot.CHEST;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void addToolTip(ItemStack stack, Player player, TooltipFlag type, ToolTipHelper helper) {
        this.handleToolTip(stack, helper::addSimpleToolTip);
    }

    @Override
    public void onTick(ItemStack stack, ItemStack armor, Level world, Player player) {
        if (this.canUseEnergy(armor,getEnergyCost(player))) {
            PlayerHandler.getHandler(player);

            // 0 means neither state applies. Flaming is tested first, so a player who is both
            // flaming and frozen counts as 1.
            int player_state = 0;
            if(WorldHelper.isFlaming(player)) player_state = 1;
            else if(WorldHelper.isFrozen(player)) player_state = 2;
            ToolHelper.fireResistance(world,player);
            ToolHelper.freezeResistance(world,player);
            // floorMod keeps the remainder non-negative, so with a period of 20 the charge lands
            // only when the value is a multiple of 20.
            if(player_state > 0 && Math.floorMod(world.m_46468_(), RESISTANCE_USE_TICK) == 0)
                ElectricItem.MANAGER.use(armor, getEnergyCost(player), player);
        }
    }

    /**
     * Flaming, neither state, or a null entity all use index 0 (cost 10). Frozen without flaming
     * uses index 1 (cost 20).
     */
    private int getEnergyCost(LivingEntity livingEntity) {
        int energy_state = 0;
        if(livingEntity != null) {
            if (WorldHelper.isFlaming(livingEntity)) energy_state = 0;
            else if (WorldHelper.isFrozen(livingEntity)) energy_state = 1;
        }
        return ENERGY_USE[energy_state];
    }
}
