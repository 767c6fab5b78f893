/*
 * Client-side platform hook that binds each of entityLoader's arrow and lance entity types to a
 * renderer constructor.
 */
package jp.zenranor.ic2c_aet.platform;

import jp.zenranor.ic2c_aet.entity.entityLoader;
import jp.zenranor.ic2c_aet.entity.entity_renderer.EntityNanoArrowRenderer;
import jp.zenranor.ic2c_aet.entity.entity_renderer.EntityNanoLanceRenderer;
import jp.zenranor.ic2c_aet.entity.entity_renderer.EntityQuantumArrowRenderer;
import jp.zenranor.ic2c_aet.entity.entity_renderer.EntityQuantumLanceRenderer;
import jp.zenranor.ic2c_aet.entity.entity_renderer.EntityRFQuantumLanceRenderer;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * OnlyIn marks this class as client-only, so it belongs only in client-side setup.
 */
@OnlyIn(Dist.CLIENT)
public class PlatformClient extends Platform {
    @Override
    public void clientInit()
    {
        // Calls the empty base method first. It then passes each of the five entity types, read
        // with get(), to EntityRenderers.m_174036_ together with its renderer constructor
        // reference.
        super.clientInit();
            EntityRenderers.m_174036_(entityLoader.ENTITY_NANO_ARROW.get(), EntityNanoArrowRenderer::new);
            EntityRenderers.m_174036_(entityLoader.ENTITY_QUANTUM_ARROW.get(), EntityQuantumArrowRenderer::new);

            EntityRenderers.m_174036_(entityLoader.ENTITY_NANO_LANCE.get(), EntityNanoLanceRenderer::new);
            EntityRenderers.m_174036_(entityLoader.ENTITY_QUANTUM_LANCE.get(), EntityQuantumLanceRenderer::new);
        EntityRenderers.m_174036_(entityLoader.ENTITY_RF_QUANTUM_LANCE.get(), EntityRFQuantumLanceRenderer::new);

    }
}
