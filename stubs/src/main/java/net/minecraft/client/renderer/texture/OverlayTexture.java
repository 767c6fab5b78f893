// Stand-in for Minecraft: net.minecraft.client.renderer.texture.OverlayTexture, written for this mod from its call sites.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {

}
