// Stand-in for Minecraft: net.minecraft.world.item.HoeItem, written for this mod from its call sites.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * No useOn here, so no tilling, unlike Minecraft.
 */
public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(attackDamage, attackSpeed, tier, BlockTags.f_144281_, properties);
    }
}
