// Stand-in for Minecraft: net.minecraft.nbt.StringTag, written for this mod from its call sites.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String value;

    /**
     * Accepts null; Minecraft rejects it.
     */
    private StringTag(String value) {
        this.value = value;
    }

    public static StringTag valueOf(String value) {
        return new StringTag(value);
    }

    // getAsString
    public String m_7916_() {
        return value;
    }

    @Override
    public byte m_7060_() {
        return TAG_STRING;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringTag other && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
