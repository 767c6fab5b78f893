// Stand-in for Minecraft: net.minecraft.nbt.ShortTag, written for this mod from its call sites.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private ShortTag(short value) {
        super(value);
    }

    public static ShortTag valueOf(short value) {
        return new ShortTag(value);
    }

    @Override
    public byte m_7060_() {
        return TAG_SHORT;
    }
}
