// Stand-in for Minecraft: net.minecraft.util.RandomSource, written for this mod from its call sites.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() {
        // Backed by java.util.Random; this stub offers no seeded factory or fork, which the game's
        // interface has.
        return new Simple(new Random());
    }

    int m_188503_(int bound);

    long m_188505_();

    float m_188501_();

    double m_188500_();

    double m_188583_();

    final class Simple implements RandomSource {
        private final Random random;

        private Simple(Random random) {
            this.random = random;
        }

        public int m_188503_(int bound) {
            return random.nextInt(bound);
        }

        public long m_188505_() {
            return random.nextLong();
        }

        public float m_188501_() {
            return random.nextFloat();
        }

        public double m_188500_() {
            return random.nextDouble();
        }

        public double m_188583_() {
            return random.nextGaussian();
        }
    }
}
