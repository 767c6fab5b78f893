// Stand-in for Minecraft: net.minecraft.core.Registry, written for this mod from its call sites.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class Registry<T> {
    // BLOCK_ENTITY_TYPE
    public static final Registry<BlockEntityType<?>> f_122830_ = new Registry<>();

    // getKey: no block entity type is registered here
    public ResourceLocation m_7981_(T value) {
        // Always null, unlike Minecraft.
        return null;
    }
}
