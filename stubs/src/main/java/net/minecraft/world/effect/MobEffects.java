// Stand-in for Minecraft: net.minecraft.world.effect.MobEffects, written for this mod from its call sites.
package net.minecraft.world.effect;

public class MobEffects {

}
