/*
 * Registers client-side item property overrides. Each method binds one or more namespaced property
 * keys on a given item to a function returning a float for the current stack and holder, and item
 * model override lists match against those floats to switch models. Most of the float logic lives
 * in the item base classes and this class only routes each key to the right item method. Crossbow
 * pulling, lance posture and bow pull are computed or guarded inline. Each method captures one
 * item instance, so it is called once per item on the client.
 */
package jp.zenranor.ic2c_aet.client;

import jp.zenranor.ic2c_aet.item.base.ItemBaseAGITO;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricBattery;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricBow;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricChainsaw;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricCrossBow;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricLance;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricRing;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricSword;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;
import jp.zenranor.ic2c_aet.item.base.ItemBasePocketThermoDevice;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModelOverride {
    //itemPropertyOverride
    public static final ResourceLocation SABER_ACTIVE = new ResourceLocation("ic2c_aet", "saber_active");
    public static final ResourceLocation CHAINSAW_ACTIVE = new ResourceLocation("ic2c_aet", "chainsaw_active");
    /**
     * BOW_PULLING, BOW_PULL, BOW_CHARGED and BOW_GATLING are shared by the bow and crossbow
     * methods, so one set of predicate names serves both item kinds.
     */
    public static final ResourceLocation BOW_PULLING = new ResourceLocation("ic2c_aet", "bow_pulling");
    public static final ResourceLocation BOW_PULL = new ResourceLocation("ic2c_aet", "bow_pull");
    public static final ResourceLocation BOW_GATLING = new ResourceLocation("ic2c_aet", "bow_gatling");
    public static final ResourceLocation BOW_CHARGED = new ResourceLocation("ic2c_aet", "bow_charged");
    public static final ResourceLocation LANCE_ACTIVE = new ResourceLocation("ic2c_aet", "lance_active");
    public static final ResourceLocation LANCE_ACTIVE_MODE = new ResourceLocation("ic2c_aet", "lance_active_mode");
    public static final ResourceLocation LANCE_POSTURE = new ResourceLocation("ic2c_aet", "lance_posture");
    public static final ResourceLocation POCKET_T_ACTIVE = new ResourceLocation("ic2c_aet", "pocket_t_active");
    public static final ResourceLocation BATTERY_CHARGE = new ResourceLocation("ic2c_aet", "bat_charge");
    public static final ResourceLocation TOOL_ACTIVE =new ResourceLocation("ic2c_aet", "tool_active");
    public static final ResourceLocation RING_ACTIVE =new ResourceLocation("ic2c_aet", "ring_active");
    public static final ResourceLocation AGITO_ACTIVE = new ResourceLocation("ic2c_aet", "agito_active");
    public static final ResourceLocation AGITO_ADV_ACTIVE = new ResourceLocation("ic2c_aet", "agito_adv_active");

    public static void registerSaberPropertyOverrides(ItemBaseElectricSword saber){
        // The lambda captures this specific saber instance, so each sword item needs its own call.
        ItemProperties.register(saber, SABER_ACTIVE, (stack, world, entity, value) -> {
            return saber.toolProperty(stack, entity);
        });
    }

    public static void registerChainsawPropertyOverrides(ItemBaseElectricChainsaw chainsaw){
        ItemProperties.register(chainsaw, CHAINSAW_ACTIVE, (stack, world, entity, value) -> {
            return chainsaw.toolProperty(stack, entity);
        });
    }

    public static void registerBowPropertyOverrides(ItemBaseElectricBow bow){
        // Pulling state is delegated to the bow, unlike the crossbow method below, which computes
        // it inline.
        ItemProperties.register(bow, BOW_PULLING, (stack, world, shooter, value) -> {
            return bow.getHandInProperty(stack,shooter);
        });
        ItemProperties.register(bow, BOW_PULL, (stack, world, shooter, value) -> {
            // The holder is null when the stack is drawn without an entity, such as in a GUI slot,
            // so pull reports 0 there.
            if (shooter == null) {
                return 0.0F;
            } else {
                // Reference comparison: only the exact stack object that the holder's m_21211_
                // returns gets nock progress, and any other stack shows 0.
                if (shooter.m_21211_() != stack) {
                    return  0.0F;
                } else {
                    return bow.getNockProgress(stack, shooter);
                }
            }
        });
        ItemProperties.register(bow, BOW_CHARGED, (stack, world, shooter, value) -> {
            return bow.getChargedFlag(stack,shooter);
        });
        ItemProperties.register(bow, BOW_GATLING, (stack, world, shooter, value) -> {
            return bow.getGatlingFlag(stack,shooter);
        });
    }

    public static void registerCrossBowPropertyOverrides(ItemBaseElectricCrossBow bow){
        ItemProperties.register(bow, BOW_PULLING, (stack, world, living, value) -> {
            // Returns 1 only when the holder exists, m_6117_ is true and m_21211_ is this very
            // stack; the && chain short-circuits, so the null test guards the two calls.
            return living != null && living.m_6117_() && living.m_21211_() == stack ? 1.0F : 0.0F;
        });
        // Same null and identity guards as the bow's pull predicate, but it delegates to the
        // crossbow's own nock progress.
        ItemProperties.register(bow, BOW_PULL, (stack, world, shooter, value) -> {
            if (shooter == null) {
                return 0.0F;
            } else {
                if (shooter.m_21211_() != stack) {
                    return  0.0F;
                } else {
                    return bow.getNockProgress(stack, shooter);
                }
            }
        });
        ItemProperties.register(bow, BOW_CHARGED, (stack, world, shooter, value) -> {
            return bow.getChargedFlag(stack,shooter);
        });
        ItemProperties.register(bow, BOW_GATLING, (stack, world, shooter, value) -> {
            return bow.getGatlingFlag(stack,shooter);
        });
    }

    public static void registerLancePropertyOverrides(ItemBaseElectricLance lance){
        ItemProperties.register(lance, LANCE_ACTIVE, (stack, world, entity, value) -> {
            return lance.toolProperty(stack, entity);
        });
        // A key separate from LANCE_ACTIVE, so the model can vary on mode and on active state
        // independently.
        ItemProperties.register(lance, LANCE_ACTIVE_MODE, (stack, world, entity, value) -> {
            return lance.toolPropertyMode(stack, entity);
        });
        // Same inline test as crossbow pulling, published under a lance-specific key.
        ItemProperties.register(lance, LANCE_POSTURE, (stack, world, living, value) -> {
            return living != null && living.m_6117_() && living.m_21211_() == stack ? 1.0F : 0.0F;
        });
    }

    public static void registerThermoDevicePropertyOverrides(ItemBasePocketThermoDevice device){
        ItemProperties.register(device, POCKET_T_ACTIVE, (stack, world, entity, value) ->
                device.toolPropertyActive(stack,entity)
        );
    }

    public static void registerBatteryPropertyOverrides(ItemBaseElectricBattery battery){
        ItemProperties.register(battery, BATTERY_CHARGE, (stack, world, entity, value) ->
                battery.toolPropertyCharge(stack,entity));
    }

    //一般用
    public static void registerToolPropertyOverrides(ItemBaseElectricTool tool){
        // Every item passed here answers the same TOOL_ACTIVE key, so tool models share one
        // predicate name whichever tool class supplies the value.
        ItemProperties.register(tool, TOOL_ACTIVE, (stack, world, entity, value) ->
                tool.toolPropertyActive(stack,entity));
    }

    //ItemBaseElectricRing用
    public static void registerRingPropertyOverrides(ItemBaseElectricRing ring){
        ItemProperties.register(ring, RING_ACTIVE, (stack, world, entity, value) ->
                ring.toolPropertyActive(stack,entity));
    }

    //AGITO用
    public static void registerAGITOPropertyOverrides(ItemBaseAGITO agito){
        // AGITO gets two independent predicates, letting its model combine the normal and the
        // advanced active state.
        ItemProperties.register(agito, AGITO_ACTIVE, (stack, world, entity, value) ->
                agito.toolPropertyActive(stack,entity));
        ItemProperties.register(agito, AGITO_ADV_ACTIVE, (stack, world, entity, value) ->
                agito.toolAdvPropertyActive(stack,entity));
    }
}
