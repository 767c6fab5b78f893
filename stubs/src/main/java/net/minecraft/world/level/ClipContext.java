// Stand-in for Minecraft: net.minecraft.world.level.ClipContext, written for this mod from its call sites.
package net.minecraft.world.level;

public class ClipContext {

}
