// Stand-in for IC2 Classic: ic2.core.item.wearable.modules.BaseModuleItem, written for this mod from its call sites.
package ic2.core.item.wearable.modules;

import ic2.api.items.armor.IArmorModule;
import ic2.api.items.electric.ElectricItem;
import ic2.core.item.base.PropertiesBuilder;
import ic2.core.utils.tooltips.IAdvancedTooltip;
import ic2.core.utils.tooltips.ILangHelper;
import ic2.core.utils.tooltips.ToolTipHelper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

// A module item for modular armour; it works on the armour it is installed in, paying with the armour's energy.
public class BaseModuleItem extends Item implements IArmorModule, IAdvancedTooltip, ILangHelper {
    protected ModuleType type;

    public BaseModuleItem(String itemName, PropertiesBuilder props, String textureFolder, String textureName, ModuleType type) {
        super(PropertiesBuilder.build(props));
        this.type = type;
    }

    @Override
    public ModuleType getType(ItemStack stack) {
        return type;
    }

    @Override
    public boolean canInstallInArmor(ItemStack stack, ItemStack armor, EquipmentSlot slot) {
        return true;
    }

    @Override
    public void onTick(ItemStack stack, ItemStack armor, Level world, Player player) {
    }

    @Override
    public void addToolTip(ItemStack stack, Player player, TooltipFlag flag, ToolTipHelper helper) {
    }

    public boolean canUseEnergy(ItemStack armor, int energy) {
        return ElectricItem.MANAGER.discharge(armor, energy, Integer.MAX_VALUE, true, false, true) >= energy;
    }

    public boolean useEnergy(ItemStack armor, int energy, LivingEntity user) {
        return canUseEnergy(armor, energy)
                && ElectricItem.MANAGER.discharge(armor, energy, Integer.MAX_VALUE, true, false, false) >= energy;
    }
}
