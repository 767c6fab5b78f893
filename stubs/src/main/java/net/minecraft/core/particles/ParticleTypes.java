// Stand-in for Minecraft: net.minecraft.core.particles.ParticleTypes, written for this mod from its call sites.
package net.minecraft.core.particles;

/**
 * The stub constructor drops each name, so these constants differ only by object identity.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("flame");
    public static final SimpleParticleType f_123745_ = new SimpleParticleType("crit");
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("explosion_emitter");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("portal");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("sweep_attack");
    public static final SimpleParticleType f_123813_ = new SimpleParticleType("explosion");
    public static final SimpleParticleType f_175821_ = new SimpleParticleType("snowflake");
    public static final SimpleParticleType f_175830_ = new SimpleParticleType("electric_spark");
    public static final SimpleParticleType f_235902_ = new SimpleParticleType("sonic_boom");
}
