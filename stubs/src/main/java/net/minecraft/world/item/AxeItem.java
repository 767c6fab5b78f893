// Stand-in for Minecraft: net.minecraft.world.item.AxeItem, written for this mod from its call sites.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * No useOn here, so no log stripping, unlike Minecraft.
 */
public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(attackDamage, attackSpeed, tier, BlockTags.f_144280_, properties);
    }
}
