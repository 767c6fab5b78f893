// Stand-in for Minecraft: net.minecraft.util.Mth, written for this mod from its call sites.
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float a) {
        // Exact Math.sin; Minecraft reads a lookup table, so results differ slightly.
        return (float) Math.sin(a);
    }

    public static float m_14089_(float a) {
        return (float) Math.cos(a);
    }

    public static float m_14116_(float a) {
        return (float) Math.sqrt(a);
    }

    public static int m_14143_(float a) {
        return (int) Math.floor(a);
    }

    public static int m_14107_(double a) {
        return (int) Math.floor(a);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
