// Stand-in for Minecraft: net.minecraft.world.entity.EntityType, written for this mod from its call sites.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {

}
