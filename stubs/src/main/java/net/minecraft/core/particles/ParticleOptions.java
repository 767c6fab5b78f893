// Stand-in for Minecraft: net.minecraft.core.particles.ParticleOptions, written for this mod from its call sites.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
