// Stand-in for Minecraft: net.minecraft.core.particles.SimpleParticleType, written for this mod from its call sites.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
    private final String name;

    public SimpleParticleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
