// Stand-in for Minecraft: net.minecraft.client.renderer.MultiBufferSource, written for this mod from its call sites.
package net.minecraft.client.renderer;

public interface MultiBufferSource {

}
