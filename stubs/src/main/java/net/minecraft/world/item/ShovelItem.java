// Stand-in for Minecraft: net.minecraft.world.item.ShovelItem, written for this mod from its call sites.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * No useOn here, so no path making, unlike Minecraft.
 */
public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(attackDamage, attackSpeed, tier, BlockTags.f_144283_, properties);
    }
}
