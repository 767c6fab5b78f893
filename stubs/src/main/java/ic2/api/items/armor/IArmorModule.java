// Stand-in for IC2 Classic: ic2.api.items.armor.IArmorModule, written for this mod from its call sites.
package ic2.api.items.armor;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface IArmorModule {
    ModuleType getType(ItemStack stack);

    boolean canInstallInArmor(ItemStack stack, ItemStack armor, EquipmentSlot type);

    // called every tick for a module installed in worn modular armour
    void onTick(ItemStack stack, ItemStack armor, Level world, Player player);

    // the module's slot type and the armour pieces that take it
    default void handleToolTip(ItemStack stack, Consumer<Component> results) {
        results.accept(Component.m_237110_("misc.ic2.module.slot_type", getType(stack).getId()));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR && canInstallInArmor(stack, stack, slot)) {
                results.accept(Component.m_237115_("misc.ic2.module.valid_armor." + slot.name().toLowerCase()));
            }
        }
    }

    enum ModuleType {
        BATTERY("battery"),
        GENERIC("generic"),
        CHARGER("charge"),
        STORAGE("storage"),
        BACK_SLOT("back_slot"),
        MOVEMENT("movement");

        private final String id;

        ModuleType(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
