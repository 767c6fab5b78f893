// Stand-in for Minecraft: net.minecraft.sounds.SoundSource, written for this mod from its call sites.
package net.minecraft.sounds;

public enum SoundSource {
    WEATHER,
    BLOCKS,
    NEUTRAL,
    PLAYERS
}
