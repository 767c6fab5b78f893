/*
 * Entry point Forge constructs for mod id "ic2c_aet". The constructor wires the item, entity and
 * sound registers onto the mod event bus, hooks the setup listeners, and puts a player event
 * handler and this instance on the game event bus. It also registers the common config. A
 * side-specific Platform chosen at class load receives the client-setup callback, and common setup
 * hands recipe creation to the IC2 advanced recipe registry as a listener.
 */
package jp.zenranor.ic2c_aet;

import com.mojang.logging.LogUtils;

import ic2.core.platform.recipes.misc.AdvRecipeRegistry;

import jp.zenranor.ic2c_aet.entity.entityLoader;
import jp.zenranor.ic2c_aet.events.AET_PlayerEvent;
import jp.zenranor.ic2c_aet.item.itemLoader;
import jp.zenranor.ic2c_aet.item.itemRecipes;
import jp.zenranor.ic2c_aet.platform.Platform;
import jp.zenranor.ic2c_aet.platform.PlatformClient;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("ic2c_aet")
public class AdvancedElectricTools {
    /**
     * DistExecutor picks PlatformClient on the physical client and plain Platform on a dedicated
     * server, so the client variant's classes are not loaded server-side.
     */
    public static final Platform PLATFORM = DistExecutor.safeRunForDist(() -> PlatformClient::new, () -> Platform::new);
    public static final String MOD_ID = "ic2c_aet";
    private static final Logger LOGGER = LogUtils.getLogger();

    public AdvancedElectricTools() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::postInit);
        modEventBus.addListener(this::commonSetup);
        itemLoader.register(modEventBus);
        entityLoader.register(modEventBus);
        AET_Sound.register(modEventBus);
        MinecraftForge.EVENT_BUS.register(AET_PlayerEvent.INSTANCE);
        // Registering the instance is what lets onServerStarting, the one instance @SubscribeEvent
        // method here, receive ServerStartingEvent.
        MinecraftForge.EVENT_BUS.register(this);
        // Only the COMMON spec is registered here; the client spec built in IC2CAET_Config is not
        // passed to the loading context in this constructor.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, IC2CAET_Config.COMMON_SPEC);
    }

    /**
     * Runs on client setup together with ClientModEvents.onClientSetup, which listens for the same
     * event on the mod bus.
     */
    public void postInit(final FMLClientSetupEvent setup) {
        PLATFORM.clientInit();
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");
        LOGGER.info("Loading AET Recipes");
        // Recipes are supplied by callback rather than added now, so itemRecipes.addRecipes runs
        // when the recipe registry invokes its listeners.
        AdvRecipeRegistry.INSTANCE.registerListener(itemRecipes::addRecipes);
    }


    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    /**
     * Picked up automatically through the annotation, on the mod bus and only on the client
     * distribution.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }
    }
}
