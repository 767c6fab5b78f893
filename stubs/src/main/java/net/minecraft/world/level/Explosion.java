// Stand-in for Minecraft: net.minecraft.world.level.Explosion, written for this mod from its call sites.
package net.minecraft.world.level;

public abstract class Explosion {

}
