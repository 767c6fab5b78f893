// Stand-in for Minecraft: net.minecraft.client.renderer.entity.EntityRendererProvider, written for this mod from its call sites.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    /** create */
    EntityRenderer<T> m_174009_(Context context);

    class Context {
    }
}
