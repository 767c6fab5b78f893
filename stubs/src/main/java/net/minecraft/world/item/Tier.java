// Stand-in for Minecraft: net.minecraft.world.item.Tier, written for this mod from its call sites.
package net.minecraft.world.item;

public interface Tier {
    // getUses
    int m_6609_();

    // getSpeed
    float m_6624_();

    // getAttackDamageBonus
    float m_6631_();
}
