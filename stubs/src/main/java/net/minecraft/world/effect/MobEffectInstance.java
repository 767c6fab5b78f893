// Stand-in for Minecraft: net.minecraft.world.effect.MobEffectInstance, written for this mod from its call sites.
package net.minecraft.world.effect;

public class MobEffectInstance {

}
