// Stand-in for Minecraft: net.minecraft.client.renderer.entity.ArrowRenderer, written for this mod from its call sites.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.projectile.AbstractArrow;

public class ArrowRenderer<T extends AbstractArrow> {

}
