// Stand-in for Minecraft: net.minecraftforge.api.distmarker.OnlyIn, written for this mod from its call sites.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {

}
