// Stand-in for Minecraft: net.minecraft.client.renderer.texture.TextureAtlas, written for this mod from its call sites.
package net.minecraft.client.renderer.texture;

public class TextureAtlas {

}
