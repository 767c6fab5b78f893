// Stand-in for Minecraft: net.minecraft.world.item.CreativeModeTab, written for this mod from its call sites.
package net.minecraft.world.item;

import java.util.Arrays;

public abstract class CreativeModeTab {
    // TABS: every tab by its index
    public static CreativeModeTab[] f_40748_ = new CreativeModeTab[0];

    public CreativeModeTab(int index, String label) {
        if (index >= f_40748_.length) {
            f_40748_ = Arrays.copyOf(f_40748_, index + 1);
        }
        f_40748_[index] = this;
    }

    // makeIcon
    public abstract ItemStack m_6976_();
}
