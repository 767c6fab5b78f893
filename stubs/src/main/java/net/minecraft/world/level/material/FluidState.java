// Stand-in for Minecraft: net.minecraft.world.level.material.FluidState, written for this mod from its call sites.
package net.minecraft.world.level.material;

public class FluidState {

}
