// Stand-in for Forge: net.minecraftforge.api.distmarker.Dist, written for this mod from its call sites.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
