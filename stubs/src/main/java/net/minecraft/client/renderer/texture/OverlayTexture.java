// Stand-in for Minecraft: net.minecraft.client.renderer.texture.OverlayTexture, written for this mod from its call sites.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY: packed overlay coordinates u = 0, v = 10 (v in the high 16 bits). */
    public static final int f_118083_ = 10 << 16;
}
