// Stand-in for Minecraft: net.minecraft.core.Registry, written for this mod from its call sites.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class Registry<T> {
    // BLOCK_ENTITY_TYPE
    public static final Registry<BlockEntityType<?>> f_122830_ = new Registry<>();

    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    // stand-in: adds a value under its id
    public T register(ResourceLocation key, T value) {
        keys.put(value, key);
        return value;
    }

    // getKey
    public ResourceLocation m_7981_(T value) {
        return keys.get(value);
    }
}
