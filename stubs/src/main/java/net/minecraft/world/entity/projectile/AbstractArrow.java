// Stand-in for Minecraft: net.minecraft.world.entity.projectile.AbstractArrow, written for this mod from its call sites.
package net.minecraft.world.entity.projectile;

public abstract class AbstractArrow {

}
