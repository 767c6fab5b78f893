// Stand-in for Minecraft: net.minecraft.world.level.block.state.BlockBehaviour, written for this mod from its call sites.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.Material;

/**
 * Keeps only material, strength and collision; Minecraft's properties also carry sound, friction,
 * light and more.
 */
public abstract class BlockBehaviour {
    protected final Material material;
    protected final float destroyTime;
    protected final float explosionResistance;
    protected final boolean hasCollision;

    protected BlockBehaviour(Properties properties) {
        this.material = properties.material;
        this.destroyTime = properties.destroyTime;
        this.explosionResistance = properties.explosionResistance;
        this.hasCollision = properties.hasCollision;
    }

    // getExplosionResistance
    public float m_7325_() {
        return explosionResistance;
    }

    // defaultDestroyTime
    public float m_155943_() {
        return destroyTime;
    }

    public Material material() {
        return material;
    }

    public boolean hasCollision() {
        return hasCollision;
    }

    public static class Properties {
        Material material;
        float destroyTime;
        float explosionResistance;
        boolean hasCollision = true;

        private Properties(Material material) {
            this.material = material;
        }

        // of
        public static Properties m_60939_(Material material) {
            return new Properties(material);
        }

        // strength(destroyTime, explosionResistance)
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        // strength
        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        // instabreak
        public Properties m_60966_() {
            return m_60978_(0.0F);
        }

        // noCollission
        public Properties m_60910_() {
            // Minecraft's noCollission also turns off occlusion; here only the collision flag is
            // cleared.
            this.hasCollision = false;
            return this;
        }
    }
}
