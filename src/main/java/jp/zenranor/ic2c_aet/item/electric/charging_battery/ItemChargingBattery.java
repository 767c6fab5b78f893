/*
 * Battery that pushes charge into its holder's electric items through ToolHelper.chargeInventory
 * on every inventory tick of the simulating side. Each tick's offer is capped by both
 * transferLimit and the stored charge. chargeFromInventory decides whether the battery also works
 * outside the hotbar.
 */
package jp.zenranor.ic2c_aet.item.electric.charging_battery;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricBattery;
import jp.zenranor.ic2c_aet.util.helper.PlayerHelper;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemChargingBattery extends ItemBaseElectricBattery {
    // true:インベントリのどこにあっても充電する false:ホットバーにある時だけ充電する
    public final boolean chargeFromInventory;

    public ItemChargingBattery(String name, int capacity, int transferLimit, int tier, boolean chargeFromInventory,
            Item.Properties properties) {
        super(properties);
        this.chargeFromInventory = chargeFromInventory;
        this.tier = tier;
        this.capacity = capacity;
        this.transferLimit = transferLimit;
    }

    @Override
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
    }

    //持ち主のインベントリの電動アイテムに充電する
    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // Non-player holders and the non-simulating side return at once, so only the simulating
        // side moves charge.
        if (!(entityIn instanceof Player player) || !IC2.PLATFORM.isSimulating()) {
            return;
        }
        // In hotbar-only mode a slot such as 20 is skipped unless it is the selected one. Slots
        // below PlayerHelper.HOTBAR_SIZE always pass.
        if (!chargeFromInventory && !isSelected && itemSlot >= PlayerHelper.HOTBAR_SIZE) {
            return;
        }
        // The offer is min(transferLimit, charge). A limit of 512 with 300 stored offers 300, and
        // an empty battery offers nothing, so no call is made.
        int provided = Math.min(this.transferLimit, ElectricItem.MANAGER.getCharge(stack));
        if (provided > 0) {
            ToolHelper.chargeInventory(stack, player, provided, this.tier);
        }
    }
}
