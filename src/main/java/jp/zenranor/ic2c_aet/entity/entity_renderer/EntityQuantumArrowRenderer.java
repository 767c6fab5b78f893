/*
 * Client-only renderer that draws EntityQuantumArrow through the standard ArrowRenderer path. The
 * only difference is m_5478_, which returns the fixed quantum_arrow.png location for every
 * instance, so the texture file alone decides the look.
 */
package jp.zenranor.ic2c_aet.entity.entity_renderer;

import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityQuantumArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EntityQuantumArrowRenderer extends ArrowRenderer<EntityQuantumArrow> {

    public static final ResourceLocation QUANTUM_ARROW_LOCATION = new ResourceLocation("ic2c_aet","textures/entity/projectiles/quantum_arrow.png");

    public EntityQuantumArrowRenderer(EntityRendererProvider.Context rendererContext) {
        super(rendererContext);
    }
    public ResourceLocation m_5478_(EntityQuantumArrow arrowEntity) {
        return QUANTUM_ARROW_LOCATION;
    }
}
