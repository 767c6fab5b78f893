// Stand-in for Minecraft: net.minecraft.client.renderer.block.model.ItemTransforms, written for this mod from its call sites.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    public enum TransformType {
        /**
         * Only GROUND here; Minecraft's enum has more values.
         */
        GROUND
    }
}
