// Stand-in for Minecraft: net.minecraft.client.renderer.entity.ItemRenderer, written for this mod from its call sites.
package net.minecraft.client.renderer.entity;

public class ItemRenderer {

}
