// Stand-in for Minecraft: net.minecraft.client.renderer.entity.EntityRenderers, written for this mod from its call sites.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    /** register */
    public static synchronized <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** The provider registered for the type, or null. */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends Entity> EntityRendererProvider<T> get(EntityType<T> type) {
        return (EntityRendererProvider<T>) PROVIDERS.get(type);
    }

    /** Every registered provider by entity type, in registration order. */
    public static synchronized Map<EntityType<?>, EntityRendererProvider<?>> all() {
        return new LinkedHashMap<>(PROVIDERS);
    }
}
