// Stand-in for Minecraft: net.minecraft.client.renderer.entity.ArrowRenderer, written for this mod from its call sites.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.projectile.AbstractArrow;

public abstract class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
    protected ArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /** render: turns the pose to the arrow's heading and scales it to arrow size; nothing is drawn. */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(entityYaw - 90.0F));
        poseStack.m_85841_(0.05625F, 0.05625F, 0.05625F);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
