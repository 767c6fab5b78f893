// Stand-in for Minecraft: net.minecraft.world.level.biome.Biome, written for this mod from its call sites.
package net.minecraft.world.level.biome;

public class Biome {
    private final Precipitation precipitation;

    public Biome(Precipitation precipitation) {
        this.precipitation = precipitation;
    }

    // getPrecipitation
    public Precipitation m_47530_() {
        return precipitation;
    }

    public enum Precipitation {
        NONE, RAIN, SNOW
    }
}
