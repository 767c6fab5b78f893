/*
 * Declares the mod's projectile entity types and queues them in a DeferredRegister under the
 * ic2c_aet namespace; nothing is created in the game registry until register(IEventBus) hands that
 * register to an event bus. Each type starts as a static Builder made from its class's constructor
 * in the MISC category. A registration supplier later chains per-type numeric settings,
 * m_20699_(0.5F, 0.5F) and velocity updates onto that builder, then finishes with m_20712_ given
 * the same id string. The three lance types also receive a custom client factory.
 */
package jp.zenranor.ic2c_aet.entity;

import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityNanoArrow;
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityQuantumArrow;
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityTestArrow;
import jp.zenranor.ic2c_aet.entity.projectile.lance.EntityNanoLance;
import jp.zenranor.ic2c_aet.entity.projectile.lance.EntityQuantumLance;
import jp.zenranor.ic2c_aet.entity.projectile.lance.EntityRFQuantumLance;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class entityLoader {

    /**
     * Every id passed to register below is placed in this namespace. For example, "nano_lance"
     * becomes ic2c_aet:nano_lance.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,"ic2c_aet");

    /**
     * Builders are created when this class loads. Each one is referenced by exactly one supplier
     * below, which configures and builds it when the registry asks.
     */
    public static final EntityType.Builder<EntityTestArrow> test_arrow = EntityType.Builder.m_20704_(EntityTestArrow::new, MobCategory.MISC);
    public static final EntityType.Builder<EntityNanoArrow> nano_arrow = EntityType.Builder.m_20704_(EntityNanoArrow::new, MobCategory.MISC);
    public static final EntityType.Builder<EntityQuantumArrow> quantum_arrow = EntityType.Builder.m_20704_(EntityQuantumArrow::new, MobCategory.MISC  );

    public static final EntityType.Builder<EntityNanoLance> nano_lance = EntityType.Builder.m_20704_(EntityNanoLance:: new, MobCategory.MISC );
    public static final EntityType.Builder<EntityQuantumLance> quantum_lance = EntityType.Builder.m_20704_(EntityQuantumLance:: new, MobCategory.MISC );
    public static final EntityType.Builder<EntityRFQuantumLance> rf_quantum_lance = EntityType.Builder.m_20704_(EntityRFQuantumLance:: new, MobCategory.MISC );

    /**
     * The registry id "tester_arrow" differs from the builder field name test_arrow. The string
     * given to m_20712_ repeats the registry id, as every entry in this class does.
     */
    public static final RegistryObject<EntityType<EntityTestArrow>> ENTITY_TEST_ARROW = REGISTRY.register("tester_arrow",
            () -> test_arrow
                    .setTrackingRange(8)
                    .setUpdateInterval(20)
                    .m_20699_(0.5F,0.5F)
                    .setShouldReceiveVelocityUpdates(true)
                    .m_20712_("tester_arrow"));

    public static final RegistryObject<EntityType<EntityNanoArrow>> ENTITY_NANO_ARROW = REGISTRY.register("nano_arrow",
            () -> nano_arrow
                    .setTrackingRange(4)
                    .setUpdateInterval(20)
                    .m_20699_(0.5F,0.5F)
                    .setShouldReceiveVelocityUpdates(true)
                    .m_20712_("nano_arrow"));
    /**
     * From here the chains use m_20702_ and m_20717_, whereas the two arrow entries above use
     * setTrackingRange and setUpdateInterval. The first number is the per-type value, here 2, and
     * the second stays 20 throughout.
     */
    public static final RegistryObject<EntityType<EntityQuantumArrow>> ENTITY_QUANTUM_ARROW = REGISTRY.register("quantum_arrow",
            () -> quantum_arrow
                    .m_20702_(2)
                    .m_20717_(20)
                    .m_20699_(0.5F,0.5F)
                    .setShouldReceiveVelocityUpdates(true)
                    .m_20712_("quantum_arrow"));

    /**
     * Unlike the arrows, each lance gets setCustomClientFactory with a constructor reference of
     * its own class. That reference pairs with the Forge spawning packet returned by
     * EntityBaseLance.m_5654_.
     */
    public static final RegistryObject<EntityType<EntityNanoLance>> ENTITY_NANO_LANCE = REGISTRY.register("nano_lance",
            () -> nano_lance
                    .m_20702_(8)
                    .m_20717_(20)
                    .m_20699_(0.5F,0.5F)
                    .setShouldReceiveVelocityUpdates(true)
                    .setCustomClientFactory(EntityNanoLance::new)
                    .m_20712_("nano_lance"));

    public static final RegistryObject<EntityType<EntityQuantumLance>> ENTITY_QUANTUM_LANCE = REGISTRY.register("quantum_lance",
            () -> quantum_lance
                    .m_20702_(2)
                    .m_20717_(20)
                    .m_20699_(0.5F,0.5F)
                    .setShouldReceiveVelocityUpdates(true)
                    .setCustomClientFactory(EntityQuantumLance::new)
                    .m_20712_("quantum_lance"));
    public static final RegistryObject<EntityType<EntityRFQuantumLance>> ENTITY_RF_QUANTUM_LANCE = REGISTRY.register("rf_quantum_lance",
            () -> rf_quantum_lance
                    .m_20702_(4)
                    .m_20717_(20)
                    .m_20699_(0.5F,0.5F)
                    .setShouldReceiveVelocityUpdates(true)
                    .setCustomClientFactory(EntityRFQuantumLance::new)
                    .m_20712_("rf_quantum_lance"));
    /**
     * Call this once with the mod event bus during setup. Until it runs, none of the
     * RegistryObject fields above is filled in.
     */
    public static void register(IEventBus eventBus){REGISTRY.register(eventBus);}
}
