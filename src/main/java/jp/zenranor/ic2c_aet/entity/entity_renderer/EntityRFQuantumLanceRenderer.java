/*
 * Renders an EntityRFQuantumLance by drawing the weapon item it carries instead of a separate
 * model. m_7392_ opens with m_85836_ and calls doRenderTransformations for angle-based rotations,
 * an offset and a 3.5 scale. It then rotates 180 degrees about the normalized (1,1,0) axis, shifts
 * by (-0.1, -0.2, 0), and draws the stack from getWeaponItem with the GROUND transform. After
 * m_85849_ it lets the parent m_7392_ run. m_5478_ returns TextureAtlas.f_118259_ for every
 * entity.
 */
package jp.zenranor.ic2c_aet.entity.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import jp.zenranor.ic2c_aet.entity.projectile.lance.EntityRFQuantumLance;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

public class EntityRFQuantumLanceRenderer<T extends EntityRFQuantumLance> extends EntityRenderer<T> {

    private final ItemRenderer itemRenderer;

    /**
     * The 1.5F default is never used for drawing. doRenderTransformations replaces it with 3.5F
     * before calling m_85841_, its only reader.
     */
    private float scale = 1.5F;

    public EntityRFQuantumLanceRenderer(EntityRendererProvider.Context rendererProvider) {
        super(rendererProvider);
        // Looked up once from the client when the renderer is built, then shared by every render
        // call.
        this.itemRenderer = Minecraft.m_91087_().m_91291_();
    }

    @Override
    public void m_7392_(T  entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();
        this.doRenderTransformations(entityIn, partialTicks, matrixStackIn);
        // m_122278_ normalizes the (1,1,0) vector, and m_122240_(180.0F) turns it into the
        // rotation fed to m_85845_. The turn is applied after, and on top of, the transforms from
        // doRenderTransformations.
        Vector3f nextRotateAxis = new Vector3f(1.0f, 1.0f, 0.0f);
        nextRotateAxis.m_122278_();
        matrixStackIn.m_85845_(nextRotateAxis.m_122240_(180.0F));
        matrixStackIn.m_85837_(-0.1D, -0.2D, 0.0D);
        ItemStack stack = entityIn.getWeaponItem();
        // With an empty stack, such as the default set in m_8097_ when setWeapon was never called,
        // no item is drawn and only the parent call below does any work.
        if (!stack.m_41619_()) {
            BakedModel ibakedmodel = this.itemRenderer.m_174264_(stack,entityIn.f_19853_, null, entityIn.m_19879_());
            this.itemRenderer.m_115143_(stack, ItemTransforms.TransformType.GROUND, false, matrixStackIn, bufferIn, packedLightIn, OverlayTexture.f_118083_, ibakedmodel);
        }
        // Paired with the m_85836_ at the top, so the parent call next sees none of the rotations,
        // shifts or scale set in between.
        matrixStackIn.m_85849_();
        super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
    }

    @Override
    public ResourceLocation m_5478_(T  entity) {
        return TextureAtlas.f_118259_;
    }

    /**
     * Rotations come first, then the (-0.2, 0.8, 0) offset, then the 3.5 scale, so the offset is
     * not multiplied while the item model is. The angles are Mth.m_14179_ of partialTicks over
     * f_19859_ and m_146908_ shifted by -90 degrees, and over f_19860_ and m_146909_ shifted by
     * +45 degrees.
     */
    protected void doRenderTransformations(T  entity, float partialTicks, PoseStack matrixStack){
        this.scale = 3.5F;
        matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
        matrixStack.m_85845_(Vector3f.f_122227_.m_122240_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_()) + 45.0F));
        matrixStack.m_85837_(-0.2D, 0.8D, 0.0D);
        matrixStack.m_85841_(this.scale, this.scale, this.scale);
    }
}
