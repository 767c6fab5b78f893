// Stand-in for Minecraft: net.minecraft.world.item.PickaxeItem, written for this mod from its call sites.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * Without canPerformAction, Forge's pickaxe actions are refused here.
 */
public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(attackDamage, attackSpeed, tier, BlockTags.f_144282_, properties);
    }
}
