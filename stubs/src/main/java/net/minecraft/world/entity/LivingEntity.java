// Stand-in for Minecraft: net.minecraft.world.entity.LivingEntity, written for this mod from its call sites.
package net.minecraft.world.entity;

public abstract class LivingEntity {

}
