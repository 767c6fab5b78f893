// Stand-in for Minecraft: net.minecraft.client.renderer.entity.EntityRenderer, written for this mod from its call sites.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {

}
