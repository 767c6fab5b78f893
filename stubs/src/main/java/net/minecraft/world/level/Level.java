// Stand-in for Minecraft: net.minecraft.world.level.Level, written for this mod from its call sites.
package net.minecraft.world.level;

public abstract class Level {

}
