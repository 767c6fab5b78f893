// Stand-in for Minecraft: net.minecraft.world.phys.Vec3, written for this mod from its call sites.
package net.minecraft.world.phys;

public class Vec3 {

}
