// Stand-in for Minecraft: net.minecraft.core.Position, written for this mod from its call sites.
package net.minecraft.core;

public interface Position {
    // x
    double m_7096_();

    // y
    double m_7098_();

    // z
    double m_7094_();
}
