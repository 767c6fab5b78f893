// Stand-in for Minecraft: net.minecraft.world.phys.AABB, written for this mod from its call sites.
package net.minecraft.world.phys;

public class AABB {

}
