// Stand-in for IC2 Classic: ic2.api.events.ArmorSlotEvent, written for this mod from its call sites.
package ic2.api.events;

import ic2.api.items.armor.IArmorModule.ModuleType;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

// Posted when a modular armour piece announces its module slots.
public class ArmorSlotEvent extends Event {
    public ArmorSlotEvent(Item armor, String armorName, EquipmentSlot slot, Object2IntMap<ModuleType> slots) {
    }
}
