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

    public static void registerSaberPropertyOverrides(ItemBaseElectricSword temp_saber){
        ItemProperties.register(temp_saber, SABER_ACTIVE, (temp_item1, temp_world1, temp_entity1, temp_int1) -> {
            return temp_saber.toolProperty(temp_item1, temp_entity1);
        });
    }

    public static void registerChainsawPropertyOverrides(ItemBaseElectricChainsaw temp_chainsaw){
        ItemProperties.register(temp_chainsaw, CHAINSAW_ACTIVE, (temp_item1, temp_world1, temp_entity1, temp_int1) -> {
            return temp_chainsaw.toolProperty(temp_item1, temp_entity1);
        });
    }

    public static void registerBowPropertyOverrides(ItemBaseElectricBow temp_bow){
        ItemProperties.register(temp_bow, BOW_PULLING, (stack, world, shooter, value) -> {
            return temp_bow.getHandInProperty(stack,shooter);
        });
        ItemProperties.register(temp_bow, BOW_PULL, (stack, world, shooter, value) -> {
            if (shooter == null) {
                return 0.0F;
            } else {
                if (shooter.m_21211_() != stack) {
                    return  0.0F;
                } else {
                    return temp_bow.getNockProgress(stack, shooter);
                }
            }
        });
        ItemProperties.register(temp_bow, BOW_CHARGED, (stack, world, shooter, value) -> {
            return temp_bow.getChargedFlag(stack,shooter);
        });
        ItemProperties.register(temp_bow, BOW_GATLING, (stack, world, shooter, value) -> {
            return temp_bow.getGatlingFlag(stack,shooter);
        });
    }

    public static void registerCrossBowPropertyOverrides(ItemBaseElectricCrossBow temp_bow){
        ItemProperties.register(temp_bow, BOW_PULLING, (stack, world, living, value) -> {
            return living != null && living.m_6117_() && living.m_21211_() == stack ? 1.0F : 0.0F;
        });
        ItemProperties.register(temp_bow, BOW_PULL, (stack, world, shooter, value) -> {
            if (shooter == null) {
                return 0.0F;
            } else {
                if (shooter.m_21211_() != stack) {
                    return  0.0F;
                } else {
                    return temp_bow.getNockProgress(stack, shooter);
                }
            }
        });
        ItemProperties.register(temp_bow, BOW_CHARGED, (stack, world, shooter, value) -> {
            return temp_bow.getChargedFlag(stack,shooter);
        });
        ItemProperties.register(temp_bow, BOW_GATLING, (stack, world, shooter, value) -> {
            return temp_bow.getGatlingFlag(stack,shooter);
        });
    }

    public static void registerLancePropertyOverrides(ItemBaseElectricLance temp_lance){
        ItemProperties.register(temp_lance, LANCE_ACTIVE, (temp_item1, temp_worlds1, temp_entity1, temp_trash1) -> {
            return temp_lance.toolProperty(temp_item1, temp_entity1);
        });
        ItemProperties.register(temp_lance, LANCE_ACTIVE_MODE, (temp_item1, temp_worlds1, temp_entity1, temp_trash1) -> {
            return temp_lance.toolPropertyMode(temp_item1, temp_entity1);
        });
        ItemProperties.register(temp_lance, LANCE_POSTURE, (stack, world, living, value) -> {
            return living != null && living.m_6117_() && living.m_21211_() == stack ? 1.0F : 0.0F;
        });
    }

    public static void registerThermoDevicePropertyOverrides(ItemBasePocketThermoDevice temp_pocket){
        ItemProperties.register(temp_pocket, POCKET_T_ACTIVE, (temp_item1, temp_worlds1, temp_entity1, temp_trash1) ->
                temp_pocket.toolPropertyActive(temp_item1,temp_entity1)
        );
    }

    public static void registerBatteryPropertyOverrides(ItemBaseElectricBattery temp_pocket){
        ItemProperties.register(temp_pocket, BATTERY_CHARGE, (temp_item1, temp_worlds1, temp_entity1, temp_trash1) ->
                temp_pocket.toolPropertyCharge(temp_item1,temp_entity1));
    }

    //一般用
    public static void registerToolPropertyOverrides(ItemBaseElectricTool temp_tool){
        ItemProperties.register(temp_tool, TOOL_ACTIVE, (temp_item1, temp_worlds1, temp_entity1, temp_trash1) ->
                temp_tool.toolPropertyActive(temp_item1,temp_entity1));
    }

    //ItemBaseElectricRing用
    public static void registerRingPropertyOverrides(ItemBaseElectricRing temp_ring){
        ItemProperties.register(temp_ring, RING_ACTIVE, (temp_item1, temp_worlds1, temp_entity1, temp_trash1) ->
                temp_ring.toolPropertyActive(temp_item1,temp_entity1));
    }

    //AGITO用
    public static void registerAGITOPropertyOverrides(ItemBaseAGITO temp_ring){
        ItemProperties.register(temp_ring, AGITO_ACTIVE, (temp_item1, temp_worlds1, temp_entity1, temp_trash1) ->
                temp_ring.toolPropertyActive(temp_item1,temp_entity1));
        ItemProperties.register(temp_ring, AGITO_ADV_ACTIVE, (temp_item1, temp_worlds1, temp_entity1, temp_trash1) ->
                temp_ring.toolAdvPropertyActive(temp_item1,temp_entity1));
    }
}
