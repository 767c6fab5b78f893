/*
 * Checks client-side registration after the mod loads. renderer resolves a provider through
 * EntityRenderers and builds it, and five entity types must yield their own renderer classes.
 * Every ic2c_aet item's property keys must exactly equal a set built from its base classes. The
 * saber's active property must follow charge and hand. A thrown quantum lance must render as
 * exactly one lance item, with the PoseStack left balanced.
 */
package jp.zenranor.ic2c_aet;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.zenranor.ic2c_aet.client.ClientModelOverride;
import jp.zenranor.ic2c_aet.entity.entityLoader;
import jp.zenranor.ic2c_aet.entity.entity_renderer.EntityNanoArrowRenderer;
import jp.zenranor.ic2c_aet.entity.entity_renderer.EntityNanoLanceRenderer;
import jp.zenranor.ic2c_aet.entity.entity_renderer.EntityQuantumArrowRenderer;
import jp.zenranor.ic2c_aet.entity.entity_renderer.EntityQuantumLanceRenderer;
import jp.zenranor.ic2c_aet.entity.entity_renderer.EntityRFQuantumLanceRenderer;
import jp.zenranor.ic2c_aet.entity.projectile.lance.EntityQuantumLance;
import jp.zenranor.ic2c_aet.item.base.ItemBaseAGITO;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricBattery;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricBow;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricChainsaw;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricCrossBow;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricLance;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricSword;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;
import jp.zenranor.ic2c_aet.item.base.ItemBasePocketThermoDevice;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Client setup gives the arrows and lances their renderers and the items their property overrides. */
class ClientTest extends AETTestBase {

    private static EntityRenderer<?> renderer(EntityType<?> type) {
        EntityRendererProvider<?> provider = EntityRenderers.get(type);
        // The failure message names the entity type, so a missing registration shows which one.
        assertNotNull(provider, String.valueOf(type));
        // Each call builds a renderer from a default-constructed Context.
        return provider.m_174009_(new EntityRendererProvider.Context());
    }

    @Test
    void clientSetupRegistersRenderersAndItemProperties() {
        assertInstanceOf(EntityNanoArrowRenderer.class, renderer(entityLoader.ENTITY_NANO_ARROW.get()));
        assertInstanceOf(EntityQuantumArrowRenderer.class, renderer(entityLoader.ENTITY_QUANTUM_ARROW.get()));
        assertInstanceOf(EntityNanoLanceRenderer.class, renderer(entityLoader.ENTITY_NANO_LANCE.get()));
        assertInstanceOf(EntityQuantumLanceRenderer.class, renderer(entityLoader.ENTITY_QUANTUM_LANCE.get()));
        assertInstanceOf(EntityRFQuantumLanceRenderer.class, renderer(entityLoader.ENTITY_RF_QUANTUM_LANCE.get()));

        // each kind of item carries the properties its models switch on
        Map<Item, Map<ResourceLocation, ?>> all = Map.copyOf(ItemProperties.all());
        int withProperties = 0;
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            // Items from other namespaces are neither checked nor counted.
            if (!"ic2c_aet".equals(ForgeRegistries.ITEMS.getKey(item).m_135827_())) continue;
            Set<ResourceLocation> expected = new HashSet<>();
            // These are separate ifs, not else-ifs, so an item extending several of these bases
            // must carry the union of their keys. For example, a sword that is also an
            // ItemBaseElectricTool expects both SABER_ACTIVE and TOOL_ACTIVE.
            if (item instanceof ItemBaseElectricSword) expected.add(ClientModelOverride.SABER_ACTIVE);
            if (item instanceof ItemBaseElectricChainsaw) expected.add(ClientModelOverride.CHAINSAW_ACTIVE);
            if (item instanceof ItemBaseElectricBow || item instanceof ItemBaseElectricCrossBow) {
                expected.addAll(List.of(ClientModelOverride.BOW_PULLING, ClientModelOverride.BOW_PULL,
                        ClientModelOverride.BOW_CHARGED, ClientModelOverride.BOW_GATLING));
            }
            if (item instanceof ItemBaseElectricLance) {
                expected.addAll(List.of(ClientModelOverride.LANCE_ACTIVE, ClientModelOverride.LANCE_ACTIVE_MODE,
                        ClientModelOverride.LANCE_POSTURE));
            }
            if (item instanceof ItemBaseElectricTool) expected.add(ClientModelOverride.TOOL_ACTIVE);
            if (item instanceof ItemBasePocketThermoDevice) expected.add(ClientModelOverride.POCKET_T_ACTIVE);
            if (item instanceof ItemBaseElectricBattery) expected.add(ClientModelOverride.BATTERY_CHARGE);
            if (item instanceof ItemBaseAGITO) {
                expected.addAll(List.of(ClientModelOverride.AGITO_ACTIVE, ClientModelOverride.AGITO_ADV_ACTIVE));
            }
            // The ring is matched by identity, so only that one registered item expects
            // RING_ACTIVE.
            if (item == itemLoader.RF_QUANTUM_RING.get()) expected.add(ClientModelOverride.RING_ACTIVE);
            // An item with no entry counts as having no keys and passes only if expected is empty.
            // The sets must match exactly, so extra keys fail too.
            Map<ResourceLocation, ?> props = all.get(item);
            assertEquals(expected, props == null ? Set.of() : props.keySet(), String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
            if (!expected.isEmpty()) withProperties++;
        }
        // A floor of 40 keeps the loop from passing vacuously, for example if no ic2c_aet items
        // were found.
        assertTrue(withProperties >= 40, "items with property overrides: " + withProperties);
    }

    @Test
    void saberActivePropertyFollowsCharge() {
        Item saber = itemLoader.QUANTUM_SABER.get();
        var active = ItemProperties.get(saber, ClientModelOverride.SABER_ACTIVE);
        // hold puts the saber in the main hand; the charged stack must evaluate to 1.0.
        ItemStack charged = hold(charged(saber));
        assertEquals(1.0F, active.m_141951_(charged, null, player, 0));
        ItemStack empty = hold(new ItemStack(saber));
        assertEquals(0.0F, active.m_141951_(empty, null, player, 0));
        // charged but not in hand: off
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertEquals(0.0F, active.m_141951_(charged, null, player, 0));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void lanceRendererRendersThrownLance() {
        ItemStack lanceStack = hold(charged(itemLoader.QUANTUM_LANCE.get()));
        player.m_146926_(-10.0F);
        // Holds use for 12 ticks and then releases. orElseThrow fails the test if no
        // EntityQuantumLance was spawned.
        draw(lanceStack, 12);
        EntityQuantumLance lance = (EntityQuantumLance) level.entities().stream()
                .filter(e -> e instanceof EntityQuantumLance).findFirst().orElseThrow();

        ItemRenderer items = Minecraft.m_91087_().m_91291_();
        // Counting from the size before the call isolates what this one render call adds.
        int before = items.rendered.size();
        PoseStack pose = new PoseStack();
        EntityRenderer renderer = renderer(entityLoader.ENTITY_QUANTUM_LANCE.get());
        // The raw EntityRenderer type lets m_7392_ take the lance without matching the renderer's
        // type parameter.
        renderer.m_7392_(lance, lance.m_146908_(), 1.0F, pose, new MultiBufferSource() {}, 15728880);

        // A depth of 0 afterwards means every push on the PoseStack was matched by a pop.
        assertEquals(0, pose.depth());
        // Exactly one item must be drawn, and it must be the quantum lance item.
        assertEquals(before + 1, items.rendered.size());
        assertSame(itemLoader.QUANTUM_LANCE.get(), items.rendered.get(before).m_41720_());
    }
}
