// Stand-in for Minecraft: net.minecraft.world.effect.MobEffect, written for this mod from its call sites.
package net.minecraft.world.effect;

public class MobEffect {
    /**
     * Drops both, unlike Minecraft.
     */
    public MobEffect(MobEffectCategory category, int color) {
    }
}
