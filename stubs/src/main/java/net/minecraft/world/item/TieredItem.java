// Stand-in for Minecraft: net.minecraft.world.item.TieredItem, written for this mod from its call sites.
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tier tier, Item.Properties properties) {
        // No tier-based repair or enchantability here, unlike Minecraft.
        super(properties.m_41499_(tier.m_6609_()));
    }
}
