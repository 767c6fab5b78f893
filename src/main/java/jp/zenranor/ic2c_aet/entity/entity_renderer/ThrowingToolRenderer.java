/*
 * Draws a thrown EntityBaseLance as the item stack it carries, using the game's item renderer.
 * Each frame, the render method opens a pose-stack level and applies the scale and rotation from
 * doRenderTransformations. It then adds a fixed tilt and offset, draws the weapon with the GROUND
 * item transform, and closes the level before handing over to the parent renderer.
 */
package jp.zenranor.ic2c_aet.entity.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import jp.zenranor.ic2c_aet.entity.base.EntityBaseLance;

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

public class ThrowingToolRenderer<T extends EntityBaseLance> extends EntityRenderer<T> {
    private final ItemRenderer itemRenderer;
    /**
     * doRenderTransformations resets this to 1.5 on every frame, so a value assigned elsewhere
     * never reaches the drawing.
     */
    private float scale = 1.5F;

    public ThrowingToolRenderer(EntityRendererProvider.Context rendererProvider)  {
        super(rendererProvider);
        this.itemRenderer = Minecraft.m_91087_().m_91291_();
    }

    @Override
    public void m_7392_(T entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_(); // push
        this.doRenderTransformations(entityIn, partialTicks, matrixStackIn);
        // The axis (1, 1, 0) lies between the X and Y axes; it goes through m_122278_ before the
        // 180 rotation about it, and the (-0.1, -0.2, 0) shift comes after.
        Vector3f nextRotateAxis = new Vector3f(1f, 1f, 0f);
        nextRotateAxis.m_122278_();
        matrixStackIn.m_85845_(nextRotateAxis.m_122240_(180));
        matrixStackIn.m_85837_(-0.1, -0.2, 0.0);

        // 描画処理
        ItemStack weapon = entityIn.getWeaponItem();
        // An empty stack skips the model lookup and the draw, leaving only the matched pose-stack
        // pair and the parent call.
        if(!weapon.m_41619_()){
            BakedModel model = itemRenderer.m_174264_(weapon, entityIn.f_19853_, null, entityIn.m_19879_());
            itemRenderer.m_115143_(weapon, ItemTransforms.TransformType.GROUND, false, matrixStackIn, bufferIn, packedLightIn, OverlayTexture.f_118083_, model);
        }

        matrixStackIn.m_85849_(); // pop
        // This call comes after the pop, so the parent receives the pose stack unchanged by the
        // scale, rotations and shift above.
        super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return TextureAtlas.f_118259_;
    }

    protected void doRenderTransformations(T entity, float partialTicks, PoseStack matrixStack) {
        // definition of entity size.
        scale = 1.5F;
        matrixStack.m_85841_(scale, scale, scale);

        // The angle comes from partialTicks, f_19859_ and m_146908_, then drops by 90 before the
        // rotation about f_122225_.
        matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(
                Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) -90.0F));

    }

}
