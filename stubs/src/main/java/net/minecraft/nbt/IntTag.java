// Stand-in for Minecraft: net.minecraft.nbt.IntTag, written for this mod from its call sites.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private IntTag(int value) {
        super(value);
    }

    public static IntTag valueOf(int value) {
        return new IntTag(value);
    }

    @Override
    public byte m_7060_() {
        return TAG_INT;
    }
}
