// Stand-in for Minecraft: net.minecraft.client.renderer.entity.EntityRendererProvider, written for this mod from its call sites.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {

}
