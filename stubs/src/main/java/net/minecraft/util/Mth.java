// Stand-in for Minecraft: net.minecraft.util.Mth, written for this mod from its call sites.
package net.minecraft.util;

public class Mth {

}
