// Stand-in for Minecraft: net.minecraft.client.renderer.MultiBufferSource, written for this mod from its call sites.
package net.minecraft.client.renderer;

/** Nothing is drawn in the stand-in, so a buffer source has no members; `new MultiBufferSource() {}` will do. */
public interface MultiBufferSource {

}
