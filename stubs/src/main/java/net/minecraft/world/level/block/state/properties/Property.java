// Stand-in for Minecraft: net.minecraft.world.level.block.state.properties.Property, written for this mod from its call sites.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.valueClass = valueClass;
    }

    // getValueClass
    public Class<T> m_61709_() {
        return valueClass;
    }

    // getPossibleValues
    public abstract Collection<T> m_6908_();
}
