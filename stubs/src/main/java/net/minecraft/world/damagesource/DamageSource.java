// Stand-in for Minecraft: net.minecraft.world.damagesource.DamageSource, written for this mod from its call sites.
package net.minecraft.world.damagesource;

public class DamageSource {

}
