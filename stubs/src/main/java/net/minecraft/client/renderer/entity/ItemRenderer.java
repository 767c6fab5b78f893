// Stand-in for Minecraft: net.minecraft.client.renderer.entity.ItemRenderer, written for this mod from its call sites.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    /** Every stack rendered so far, in order (nothing is drawn). */
    public final List<ItemStack> rendered = new ArrayList<>();

    /** getModel */
    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        return new BakedModel() {
        };
    }

    /** render */
    public void m_115143_(ItemStack stack, ItemTransforms.TransformType transformType, boolean leftHand, PoseStack poseStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay, BakedModel model) {
        poseStack.m_85836_();
        poseStack.m_85837_(-0.5D, -0.5D, -0.5D);
        rendered.add(stack);
        poseStack.m_85849_();
    }
}
