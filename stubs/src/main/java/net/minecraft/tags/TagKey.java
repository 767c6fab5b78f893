// Stand-in for Minecraft: net.minecraft.tags.TagKey, written for this mod from its call sites.
package net.minecraft.tags;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

// A tag is a plain membership set: the stand-ins (and tests) add the members.
public final class TagKey<T> {
    private final Set<T> members = Collections.newSetFromMap(new IdentityHashMap<>());

    public TagKey(ResourceLocation location) {
    }

    @SafeVarargs
    public final TagKey<T> add(T... values) {
        Collections.addAll(members, values);
        return this;
    }

    public boolean contains(T value) {
        return members.contains(value);
    }
}
