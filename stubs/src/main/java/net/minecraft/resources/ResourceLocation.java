// Stand-in for Minecraft: net.minecraft.resources.ResourceLocation, written for this mod from its call sites.
package net.minecraft.resources;

public class ResourceLocation {

}
