// Stand-in for Minecraft: net.minecraft.world.item.TooltipFlag, written for this mod from its call sites.
package net.minecraft.world.item;

public interface TooltipFlag {
    // isAdvanced
    boolean m_7050_();
}
