// Stand-in for Minecraft: net.minecraft.nbt.ByteTag, written for this mod from its call sites.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private ByteTag(byte value) {
        super(value);
    }

    public static ByteTag valueOf(byte value) {
        return new ByteTag(value);
    }

    @Override
    public byte m_7060_() {
        return TAG_BYTE;
    }
}
