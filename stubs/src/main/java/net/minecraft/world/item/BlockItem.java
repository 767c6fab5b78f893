// Stand-in for Minecraft: net.minecraft.world.item.BlockItem, written for this mod from its call sites.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/**
 * useOn is not overridden, so this stub places no block, unlike Minecraft.
 */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    // getBlock
    public Block m_40614_() {
        return block;
    }
}
