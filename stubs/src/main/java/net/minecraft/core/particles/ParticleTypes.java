// Stand-in for Minecraft: net.minecraft.core.particles.ParticleTypes, written for this mod from its call sites.
package net.minecraft.core.particles;

public class ParticleTypes {

}
