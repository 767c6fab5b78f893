// Stand-in for Minecraft: net.minecraft.world.item.ArmorItem, written for this mod from its call sites.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    protected final EquipmentSlot f_40377_; // slot
    protected final ArmorMaterial f_40379_; // material

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Item.Properties properties) {
        super(properties);
        this.f_40379_ = material;
        this.f_40377_ = slot;
    }

    // getSlot
    public EquipmentSlot m_40402_() {
        return f_40377_;
    }
}
