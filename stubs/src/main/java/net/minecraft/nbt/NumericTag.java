// Stand-in for Minecraft: net.minecraft.nbt.NumericTag, written for this mod from its call sites.
package net.minecraft.nbt;

import java.util.Objects;

public abstract class NumericTag implements Tag {
    private final Number value;

    protected NumericTag(Number value) {
        this.value = value;
    }

    public Number asNumber() {
        return value;
    }

    @Override
    public Tag m_6426_() {
        return this; // immutable
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumericTag other && other.m_7060_() == m_7060_() && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
