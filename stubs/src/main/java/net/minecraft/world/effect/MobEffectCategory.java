// Stand-in for Minecraft: net.minecraft.world.effect.MobEffectCategory, written for this mod from its call sites.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
