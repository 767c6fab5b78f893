// Stand-in for Minecraft: net.minecraftforge.api.distmarker.Dist, written for this mod from its call sites.
package net.minecraftforge.api.distmarker;

public enum Dist {
    ;
}
