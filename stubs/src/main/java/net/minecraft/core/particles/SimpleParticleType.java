// Stand-in for Minecraft: net.minecraft.core.particles.SimpleParticleType, written for this mod from its call sites.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
    public SimpleParticleType(String name) {
    }
}
