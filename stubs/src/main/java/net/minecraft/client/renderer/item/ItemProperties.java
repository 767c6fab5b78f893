// Stand-in for Minecraft: net.minecraft.client.renderer.item.ItemProperties, written for this mod from its call sites.
package net.minecraft.client.renderer.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new LinkedHashMap<>();

    public static synchronized void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
        PROPERTIES.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(name, property);
    }

    /** The item's property function of that name, or null. */
    public static synchronized ItemPropertyFunction get(Item item, ResourceLocation name) {
        Map<ResourceLocation, ItemPropertyFunction> props = PROPERTIES.get(item);
        return props == null ? null : props.get(name);
    }

    /** Every item's property functions by name, in registration order. */
    public static synchronized Map<Item, Map<ResourceLocation, ItemPropertyFunction>> all() {
        Map<Item, Map<ResourceLocation, ItemPropertyFunction>> copy = new LinkedHashMap<>();
        PROPERTIES.forEach((item, props) -> copy.put(item, new LinkedHashMap<>(props)));
        return copy;
    }
}
