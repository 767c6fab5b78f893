// Stand-in for IC2 Classic: ic2.core.item.misc.BatteryItem, written for this mod from its call sites.
package ic2.core.item.misc;

import ic2.api.items.electric.IElectricItem;
import ic2.core.item.base.PropertiesBuilder;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// A rechargeable energy store. Installed in the battery slot of modular armour it gives the armour its
// capacity, tier and (armorTransfer) transfer limit.
public class BatteryItem extends Item implements IElectricItem {
    public int capacity;
    public int transferLimit;
    public int tier;
    public boolean provider;
    public final int armorTransfer;

    public BatteryItem(String itemName, int capacity, int transferLimit, int tier, boolean provider, String textureName,
            boolean hasStates, int armorTransfer, PropertiesBuilder props) {
        super((props == null ? new PropertiesBuilder() : props).maxStackSize(1).build());
        this.capacity = capacity;
        this.transferLimit = transferLimit;
        this.tier = tier;
        this.provider = provider;
        this.armorTransfer = armorTransfer;
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack) {
        return provider;
    }

    @Override
    public int getCapacity(ItemStack stack) {
        return capacity;
    }

    @Override
    public int getTier(ItemStack stack) {
        return tier;
    }

    @Override
    public int getTransferLimit(ItemStack stack) {
        return transferLimit;
    }

    public int getArmorTransfer(ItemStack stack) {
        return armorTransfer;
    }
}
