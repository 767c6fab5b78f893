// Stand-in for Minecraft: net.minecraft.world.item.CreativeModeTab, written for this mod from its call sites.
package net.minecraft.world.item;

import java.util.Arrays;

public abstract class CreativeModeTab {
    // TABS: every tab by its index
    public static CreativeModeTab[] f_40748_ = new CreativeModeTab[0];

    private final String label;
    private ItemStack iconItemStack = ItemStack.f_41583_;

    public CreativeModeTab(int index, String label) {
        this.label = label;
        if (index >= f_40748_.length) {
            f_40748_ = Arrays.copyOf(f_40748_, index + 1);
        }
        f_40748_[index] = this;
    }

    // makeIcon
    public abstract ItemStack m_6976_();

    // getIconItem: made once, on first use
    public ItemStack m_40787_() {
        if (iconItemStack.m_41619_()) {
            iconItemStack = m_6976_();
        }
        return iconItemStack;
    }

    public String getLabel() {
        return label;
    }
}
