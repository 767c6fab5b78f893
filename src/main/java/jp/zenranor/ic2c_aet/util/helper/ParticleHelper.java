/*
 * Server-side particle spawners: each method does nothing unless the Level is a ServerLevel, and
 * then sends particles through m_8767_. The shapes are an evenly spaced ring, a single point, and
 * random scatters for teleport, vanishing, frozen and heat bursts. Each scatter method creates a
 * fresh RandomSource on every call, so no random state is shared between calls.
 */
package jp.zenranor.ic2c_aet.util.helper;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ParticleHelper {
    public static void spawnParticlesInCircle(Level level, Vec3 centerPosition, SimpleParticleType particleType, double radius, double spacingPower) {
        if (level instanceof ServerLevel serverLevel) {
            // spacingPower sets how many points share the full circle: 8 gives a spacing of π/4,
            // placing points at 0°, 45° up to 315°. A spacingPower of 0 or less draws nothing.
            double spacing = (2 * Math.PI) / spacingPower;
            for (int i = 0; i < spacingPower; i++) {
                double angle = i * spacing;
                // Each point sits 0.25 above the center's y, with x and z offset by radius times
                // the cosine and sine of its angle.
                serverLevel.m_8767_(particleType, centerPosition.f_82479_ + radius * Math.cos(angle), centerPosition.f_82480_ + 0.25, centerPosition.f_82481_ + radius * Math.sin(angle), 0, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }

    public static void spawnParticlesSingle(Level level, Vec3 centerPosition, SimpleParticleType particleType) {
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(particleType, centerPosition.f_82479_, centerPosition.f_82480_, centerPosition.f_82481_, 0, 0.0, 0, 0.0, 0.0);
        }
    }

    public static void spawnParticlesTeleport(Level level, Vec3 centerPosition) {
        if (level instanceof ServerLevel serverLevel) {
            RandomSource random = RandomSource.m_216327_();
            for (int i = 0; i < 32; i++) {
                // Fresh draws are taken for each coordinate: x and z use m_188583_ scaled by 0.5,
                // and y uses m_188500_ scaled by 2.0.
                serverLevel.m_8767_(ParticleTypes.f_123760_, centerPosition.f_82479_ + random.m_188583_() * 0.5, centerPosition.f_82480_ + random.m_188500_() * 2.0, centerPosition.f_82481_ + random.m_188583_() * 0.5, 0, 0.0, 0, 0.0, 0.0);
            }
        }
    }

    public static void spawnParticlesVanishing(Level level, Vec3 centerPosition, double sizeH, double sizeW) {
        if (level instanceof ServerLevel serverLevel) {
            RandomSource random = RandomSource.m_216327_();
            // The width is clamped to at least 2.0 before halving, so the horizontal factor is
            // never below 1.0. A sizeW of 0.6 gives max(0.48, 2.0)·0.5 = 1.0, while a sizeW of 5
            // gives 2.0.
            double entitySizeW = Math.max(sizeW * 0.80, 2.0) * 0.5;
            double entitySizeH = sizeH * 0.5;
            // This single call passes a count of 2 at the exact center, while every other call in
            // this class passes 0.
            serverLevel.m_8767_(ParticleTypes.f_235902_, centerPosition.f_82479_, centerPosition.f_82480_, centerPosition.f_82481_, 2, 0.0, 0.0, 0.0, 0.0);
            // Each of the 128 rounds spawns two particle types at separately drawn offsets, 256
            // particles in all.
            for (int i = 0; i < 128; i++) {
                serverLevel.m_8767_(ParticleTypes.f_175830_, centerPosition.f_82479_ + random.m_188583_() * entitySizeW, centerPosition.f_82480_ + random.m_188583_() * entitySizeH, centerPosition.f_82481_ + random.m_188583_() * entitySizeW, 0, 0.0, 0.0, 0.0, 0.0);
                serverLevel.m_8767_(ParticleTypes.f_123745_, centerPosition.f_82479_ + random.m_188583_() * entitySizeW, centerPosition.f_82480_ + random.m_188583_() * entitySizeH, centerPosition.f_82481_ + random.m_188583_() * entitySizeW, 0, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }

    public static void spawnParticlesFrozen(Level level, int spawnNum, Vec3 centerPosition, double size) {
        if (level instanceof ServerLevel serverLevel) {
            RandomSource random = RandomSource.m_216327_();
            for (int i = 0; i < spawnNum; i++) {
                // Offsets on all three axes are random draws scaled by half of size, so a size of
                // 2 uses a factor of 1.0; a spawnNum of 0 or less spawns nothing.
                serverLevel.m_8767_(ParticleTypes.f_175821_, centerPosition.f_82479_ + random.m_188583_() * 0.5 * size, centerPosition.f_82480_ + random.m_188583_() * 0.5 * size, centerPosition.f_82481_ + random.m_188583_() * 0.5 * size, 0, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }

    public static void spawnParticlesHeat(Level level, int spawnNum, Vec3 centerPosition, double size) {
        if (level instanceof ServerLevel serverLevel) {
            RandomSource random = RandomSource.m_216327_();
            for (int i = 0; i < spawnNum; i++) {
                // This uses the same scatter as spawnParticlesFrozen with a different particle
                // type.
                serverLevel.m_8767_(ParticleTypes.f_123744_, centerPosition.f_82479_ + random.m_188583_() * 0.5 * size, centerPosition.f_82480_ + random.m_188583_() * 0.5 * size, centerPosition.f_82481_ + random.m_188583_() * 0.5 * size, 0, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }
}
