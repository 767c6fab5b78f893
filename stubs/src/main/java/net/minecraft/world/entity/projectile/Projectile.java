// Stand-in for Minecraft: net.minecraft.world.entity.projectile.Projectile, written for this mod from its call sites.
package net.minecraft.world.entity.projectile;

public abstract class Projectile {

}
