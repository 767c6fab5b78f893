// Stand-in for Minecraft: net.minecraft.world.effect.MobEffect, written for this mod from its call sites.
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    public MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }
}
