// Stand-in for Minecraft: net.minecraft.client.resources.model.BakedModel, written for this mod from its call sites.
package net.minecraft.client.resources.model;

public interface BakedModel {

}
