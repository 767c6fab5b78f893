// Stand-in for Minecraft: net.minecraft.nbt.CompoundTag, written for this mod from its call sites.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public CompoundTag() {
    }

    // put
    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value);
    }

    // putByte
    public void m_128344_(String key, byte value) {
        tags.put(key, ByteTag.valueOf(value));
    }

    // putShort
    public void m_128376_(String key, short value) {
        tags.put(key, ShortTag.valueOf(value));
    }

    // putInt
    public void m_128405_(String key, int value) {
        tags.put(key, IntTag.valueOf(value));
    }

    // putLong
    public void m_128356_(String key, long value) {
        tags.put(key, LongTag.valueOf(value));
    }

    // putFloat
    public void m_128350_(String key, float value) {
        tags.put(key, FloatTag.valueOf(value));
    }

    // putDouble
    public void m_128347_(String key, double value) {
        tags.put(key, DoubleTag.valueOf(value));
    }

    // putString
    public void m_128359_(String key, String value) {
        tags.put(key, StringTag.valueOf(value));
    }

    // putUUID
    public void m_128362_(String key, UUID value) {
        // Stored as a string tag of the UUID text, unlike Minecraft, which stores an int array of
        // four ints.
        tags.put(key, StringTag.valueOf(value.toString()));
    }

    // putBoolean
    public void m_128379_(String key, boolean value) {
        tags.put(key, ByteTag.valueOf((byte) (value ? 1 : 0)));
    }

    // contains
    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    // contains(key, type id); 99 means any number
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        if (tag == null) {
            return false;
        }
        return tag.m_7060_() == type || (type == 99 && tag instanceof NumericTag);
    }

    // remove
    public void m_128473_(String key) {
        tags.remove(key);
    }

    // isEmpty
    public boolean m_128456_() {
        return tags.isEmpty();
    }

    private Number number(String key) {
        return tags.get(key) instanceof NumericTag n ? n.asNumber() : 0;
    }

    // getByte
    public byte m_128445_(String key) {
        return number(key).byteValue();
    }

    // getInt
    public int m_128451_(String key) {
        return number(key).intValue();
    }

    // getLong
    public long m_128454_(String key) {
        return number(key).longValue();
    }

    // getBoolean
    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    // getString
    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
    }

    // getCompound: the stored compound, or a new empty one (not stored)
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    // getList(key, element type): the stored list when its elements have that type, else a new empty one
    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.m_7264_() == type)) {
            return list;
        }
        return new ListTag();
    }

    @Override
    public byte m_7060_() {
        return TAG_COMPOUND;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag other && tags.equals(other.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
