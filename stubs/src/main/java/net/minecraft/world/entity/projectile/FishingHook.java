// Stand-in for Minecraft: net.minecraft.world.entity.projectile.FishingHook, written for this mod from its call sites.
package net.minecraft.world.entity.projectile;

public class FishingHook {

}
