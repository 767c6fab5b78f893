// Stand-in for Minecraft: net.minecraft.world.phys.EntityHitResult, written for this mod from its call sites.
package net.minecraft.world.phys;

public class EntityHitResult {

}
