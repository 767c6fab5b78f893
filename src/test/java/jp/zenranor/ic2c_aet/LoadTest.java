/*
 * Verifies what the start leaves registered. assertRegistered reads a loader class's static
 * RegistryObject fields by reflection and demands a one-to-one match with the registry's ic2c_aet
 * entries. It is applied to items, entity types and sounds. The other tests check the total item
 * count, that registered entity types create their own entities, that there is one COMMON config
 * with its defaults, and the creative tab icon.
 */
package jp.zenranor.ic2c_aet;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.zenranor.ic2c_aet.entity.entityLoader;
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityNanoArrow;
import jp.zenranor.ic2c_aet.entity.projectile.lance.EntityRFQuantumLance;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

/** After the start the mod's items, entity types, sounds and COMMON config are registered. */
class LoadTest extends AETTestBase {

    // every RegistryObject a loader class declares, checked against the registry it names
    private static <V> void assertRegistered(Class<?> loader, IForgeRegistry<V> registry) throws IllegalAccessException {
        List<RegistryObject<?>> objects = new ArrayList<>();
        for (Field f : loader.getDeclaredFields()) {
            // Only fields declared exactly as RegistryObject count; fields of other types,
            // including subclasses or collections, are skipped.
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == RegistryObject.class) {
                // setAccessible lets private fields be read, and f.get(null) works because the
                // field is static.
                f.setAccessible(true);
                objects.add((RegistryObject<?>) f.get(null));
            }
        }
        // A loader class with no matching fields fails here instead of passing silently.
        assertFalse(objects.isEmpty());
        for (RegistryObject<?> ro : objects) {
            // The very same instance must be found under the object's id, and the id becomes the
            // failure message.
            assertSame(ro.get(), registry.getValue(ro.getId()), ro.getId().toString());
            assertEquals("ic2c_aet", ro.getId().m_135827_());
        }
        // Counts every ic2c_aet entry in the registry, so an entry registered outside this loader
        // makes the count differ from objects.size() and fail.
        long ours = registry.getValues().stream().filter(v -> "ic2c_aet".equals(registry.getKey(v).m_135827_())).count();
        assertEquals(objects.size(), ours, loader.getSimpleName());
    }

    @Test
    void startRegistersEveryItemEntityTypeAndSound() throws Exception {
        assertRegistered(itemLoader.class, ForgeRegistries.ITEMS);
        assertRegistered(entityLoader.class, ForgeRegistries.ENTITY_TYPES);
        assertRegistered(AET_Sound.class, ForgeRegistries.SOUND_EVENTS);

        // Fixed total of 82 items, so adding or removing an item requires changing this number.
        assertEquals(82, ForgeRegistries.ITEMS.getValues().stream()
                .filter(i -> "ic2c_aet".equals(ForgeRegistries.ITEMS.getKey(i).m_135827_())).count());
        // The sound's m_11660_ value must have the ic2c_aet namespace and the path saber_powerup.
        assertEquals("ic2c_aet:saber_powerup", AET_Sound.SABER_POWERUP.get().m_11660_().toString());
        // the registered entity types make their own entities
        Entity arrow = entityLoader.ENTITY_NANO_ARROW.get().m_20615_(level);
        assertInstanceOf(EntityNanoArrow.class, arrow);
        assertSame(entityLoader.ENTITY_NANO_ARROW.get(), arrow.m_6095_());
        EntityType<EntityRFQuantumLance> lanceType = entityLoader.ENTITY_RF_QUANTUM_LANCE.get();
        assertSame(lanceType, lanceType.m_20615_(level).m_6095_());
    }

    @Test
    void commonConfigRegisteredWithDefaults() {
        List<ModConfig> common = ModLoadingContext.get().configs().stream()
                .filter(c -> c.getType() == ModConfig.Type.COMMON).toList();
        // Exactly one COMMON config may be registered in the current loading context.
        assertEquals(1, common.size());
        Map<String, ForgeConfigSpec.ConfigValue<?>> values = common.get(0).getSpec().values();
        // the registered spec holds the very values the mod reads
        assertSame(IC2CAET_Config.COMMON.drill_vienMax, values.get("Tool.drill_vienMax"));
        assertSame(IC2CAET_Config.COMMON.arrow_despawn_tick_light, values.get("Tool.arrow_despawn_tick_light"));
        // Map equality ignores order but fails on any extra or missing path or on a different
        // default.
        Map<String, Object> defaults = new LinkedHashMap<>();
        values.forEach((path, v) -> defaults.put(path, v.defaultValue()));
        assertEquals(Map.of("Tool.drill_vienMax", 128, "Tool.chainsaw_treecutMax", 256,
                "Tool.obow_terrain_damage", false, "Tool.lance_terrain_damage", false,
                "Tool.agito_terrain_damage", false, "Tool.xgun_terrain_damage", true,
                "Tool.xshotgun_terrain_damage", true, "Tool.zgun_terrain_damage", true,
                "Tool.arrow_despawn_tick", 10, "Tool.arrow_despawn_tick_light", 60), defaults);
    }

    @Test
    void creativeTabShowsQuantumSaber() {
        // Besides holding the saber item, the icon stack's tag must have hide_charge_bar set to
        // true.
        ItemStack icon = itemLoader.AET_CreativeTab.m_6976_();
        assertSame(itemLoader.QUANTUM_SABER.get(), icon.m_41720_());
        assertTrue(icon.m_41784_().m_128471_("hide_charge_bar"));
    }
}
