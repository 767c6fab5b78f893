// Stand-in for Minecraft: net.minecraft.world.entity.Entity, written for this mod from its call sites.
package net.minecraft.world.entity;

public abstract class Entity {

}
