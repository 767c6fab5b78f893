// Stand-in for IC2 Classic: ic2.core.platform.registries.IC2Items, written for this mod from its call sites.
package ic2.core.platform.registries;

import ic2.core.item.misc.BatteryItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

// IC2's items the mod uses, registered as ic2:<name>. The batteries and the night vision helmet are real energy stores; the rest are plain items.
public class IC2Items {
    public static final Item ADVANCED_CIRCUIT = register("advanced_circuit", new Item(new Item.Properties()));
    public static final Item AIR_REFILL_MODULE = register("air_refill_module", new Item(new Item.Properties()));
    public static final Item AUTO_FEED_MODULE = register("auto_feed_module", new Item(new Item.Properties()));
    public static final Item BASE_MODULE = register("base_module", new Item(new Item.Properties()));
    public static final Item CARBON_PLATE = register("carbon_plate", new Item(new Item.Properties()));
    public static final Item CELL_LAVA = register("cell_lava", new Item(new Item.Properties()));
    /**
     * In this stub the chainsaw, drill, mining laser and nano saber are plain items with no energy
     * or tool behaviour, unlike IC2 Classic, where they are electric tools.
     */
    public static final Item CHAINSAW = register("chainsaw", new Item(new Item.Properties()));
    public static final Item CIRCUIT = register("circuit", new Item(new Item.Properties()));
    public static final Item COMPLEX_CIRCUIT = register("complex_circuit", new Item(new Item.Properties()));
    public static final Item COOLANT_CELL_30K = register("coolant_cell_30k", new Item(new Item.Properties()));
    public static final Item COOLANT_CELL_60K = register("coolant_cell_60k", new Item(new Item.Properties()));
    public static final Item COPPER_CABLE_1X_INSULATED = register("copper_cable_1x_insulated", new Item(new Item.Properties()));
    public static final Item DRILL_DIAMOND = register("drill_diamond", new Item(new Item.Properties()));
    public static final Item DUST_COAL = register("dust_coal", new Item(new Item.Properties()));
    public static final Item ENERGY_CRYSTAL = register("energy_crystal", new BatteryItem("energy_crystal", 100000, 250, 2, true, "energy_crystal", false, 250, null));
    public static final Item EXTINGUISHING_MODULE = register("extinguishing_module", new Item(new Item.Properties()));
    public static final Item GLASSFIBER_CABLE = register("glassfiber_cable", new Item(new Item.Properties()));
    public static final Item GLOWTRONIC_CRYSTAL = register("glowtronic_crystal", new Item(new Item.Properties()));
    public static final Item HEAT_EXCHANGER = register("heat_exchanger", new Item(new Item.Properties()));
    public static final Item HEAT_EXCHANGER_ADVANCED = register("heat_exchanger_advanced", new Item(new Item.Properties()));
    public static final Item HEAT_EXCHANGER_CORE = register("heat_exchanger_core", new Item(new Item.Properties()));
    public static final Item HEAT_EXCHANGER_SPREAD = register("heat_exchanger_spread", new Item(new Item.Properties()));
    public static final Item INDUSTRIAL_DIAMOND = register("industrial_diamond", new Item(new Item.Properties()));
    public static final Item INGOT_ALUMINIUM = register("ingot_aluminium", new Item(new Item.Properties()));
    public static final Item INGOT_BRONZE = register("ingot_bronze", new Item(new Item.Properties()));
    public static final Item JUMP_BOOST_MODULE = register("jump_boost_module", new Item(new Item.Properties()));
    public static final Item LAPATRON_CRYSTAL = register("lapatron_crystal", new BatteryItem("lapatron_crystal", 1000000, 600, 3, true, "lapatron_crystal", false, 600, null));
    public static final Item MINING_LASER = register("mining_laser", new Item(new Item.Properties()));
    public static final Item NANO_SABER = register("nano_saber", new Item(new Item.Properties()));
    public static final Item NIGHT_VISION_HELMET = register("night_vision_helmet", new BatteryItem("night_vision_helmet", 200000, 200, 1, false, "night_vision_helmet", false, 200, null));
    public static final Item PESD = register("pesd", new BatteryItem("pesd", 10000000, 2048, 4, true, "pesd", false, 2048, null));
    public static final Item PLASMA_CABLE = register("plasma_cable", new Item(new Item.Properties()));
    public static final Item PLASMA_CORE = register("plasma_core", new Item(new Item.Properties()));
    public static final Item PLATE_ADVANCED_ALLOY = register("plate_advanced_alloy", new Item(new Item.Properties()));
    public static final Item PLATE_DENSE_COPPER = register("plate_dense_copper", new Item(new Item.Properties()));
    public static final Item PLATE_IRIDIUM = register("plate_iridium", new Item(new Item.Properties()));
    public static final Item PROTECTION_MODULE = register("protection_module", new Item(new Item.Properties()));
    public static final Item QUANTUM_ACCUMULATOR = register("quantum_accumulator", new Item(new Item.Properties()));
    public static final Item QUANTUM_ACCUMULATOR_BIG = register("quantum_accumulator_big", new Item(new Item.Properties()));
    public static final Item QUANTUM_OVERCLOCKER_UPGRADE = register("quantum_overclocker_upgrade", new Item(new Item.Properties()));
    /**
     * The quantum suit pieces are plain items here and not armour, unlike IC2 Classic, where they
     * are electric armour.
     */
    public static final Item QUANTUM_SUIT_BOOTS = register("quantum_suit_boots", new Item(new Item.Properties()));
    public static final Item QUANTUM_SUIT_CHESTPLATE = register("quantum_suit_chestplate", new Item(new Item.Properties()));
    public static final Item QUANTUM_SUIT_HELMET = register("quantum_suit_helmet", new Item(new Item.Properties()));
    public static final Item QUANTUM_SUIT_LEGGINGS = register("quantum_suit_leggings", new Item(new Item.Properties()));
    public static final Item REFLECTOR_IRIDIUM = register("reflector_iridium", new Item(new Item.Properties()));
    public static final Item RE_BATTERY = register("re_battery", new BatteryItem("re_battery", 10000, 100, 1, true, "re_battery", false, 100, null));
    public static final Item SHIELD_NANO = register("shield_nano", new Item(new Item.Properties()));
    public static final Item SPEED_MODULE = register("speed_module", new Item(new Item.Properties()));
    public static final Item UESC = register("uesc", new Item(new Item.Properties()));
    public static final Item VENT_ELECTRIC = register("vent_electric", new Item(new Item.Properties()));
    public static final Item VENT_ELECTRIC_OVERCLOCKED = register("vent_electric_overclocked", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("ic2", name), item);
        return item;
    }
}
