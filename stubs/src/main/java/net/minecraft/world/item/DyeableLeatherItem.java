// Stand-in for Minecraft: net.minecraft.world.item.DyeableLeatherItem, written for this mod from its call sites.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

// The colour lives in the stack's tag: display.color
public interface DyeableLeatherItem {
    int DEFAULT_LEATHER_COLOR = 10511680;

    // hasCustomColor
    default boolean m_41113_(ItemStack stack) {
        CompoundTag display = stack.m_41783_() == null ? null : stack.m_41783_().m_128469_("display");
        return display != null && display.m_128425_("color", 99);
    }

    // getColor
    default int m_41121_(ItemStack stack) {
        return m_41113_(stack) ? stack.m_41783_().m_128469_("display").m_128451_("color") : DEFAULT_LEATHER_COLOR;
    }
}
