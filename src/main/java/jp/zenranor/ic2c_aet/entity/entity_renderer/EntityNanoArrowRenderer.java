/*
 * Client-only renderer that draws EntityNanoArrow with the stock ArrowRenderer and differs only in
 * texture. m_5478_ returns the same fixed ResourceLocation for every instance, so replacing
 * nano_arrow.png changes the look without code changes.
 */
package jp.zenranor.ic2c_aet.entity.entity_renderer;

import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityNanoArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EntityNanoArrowRenderer extends ArrowRenderer<EntityNanoArrow> {

    public static final ResourceLocation NANO_ARROW_LOCATION = new ResourceLocation("ic2c_aet","textures/entity/projectiles/nano_arrow.png");

    public EntityNanoArrowRenderer(EntityRendererProvider.Context rendererContext) {
        super(rendererContext);
    }

    public ResourceLocation m_5478_(EntityNanoArrow arrowEntity) {return NANO_ARROW_LOCATION; }
}
