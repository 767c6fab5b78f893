// Stand-in for Minecraft: net.minecraft.client.renderer.item.ItemProperties, written for this mod from its call sites.
package net.minecraft.client.renderer.item;

public class ItemProperties {

}
