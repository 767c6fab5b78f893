/*
 * Declares the items of the ic2c_aet namespace through one Forge DeferredRegister, along with a
 * custom creative tab that most of them share. Each public static RegistryObject field pairs a
 * registry name with a supplier. No item object is built when the class loads; the items are built
 * only after register(IEventBus) has attached ITEMS to a bus and the registry event runs the
 * suppliers. Most suppliers hand AET_CreativeTab to the item's properties, and the tab's icon
 * reads QUANTUM_SABER back out of the registry. The bronze tool entries call get() on earlier
 * entries inside their suppliers, so the order of those declarations matters.
 */
package jp.zenranor.ic2c_aet.item;

import ic2.core.item.base.PropertiesBuilder;
import ic2.core.item.misc.BatteryItem;
import ic2.core.item.wearable.base.IC2ModularElectricArmor;
import ic2.core.item.wearable.modules.BaseModuleItem;

import jp.zenranor.ic2c_aet.item.base.ItemBaseAGITO;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricBattery;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricBow;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricChainsaw;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricCrossBow;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricLance;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricMiningDrill;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricRing;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricShield;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricSword;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;
import jp.zenranor.ic2c_aet.item.base.ItemBaseInvincible;
import jp.zenranor.ic2c_aet.item.bronze.ItemAssemblyKit;
import jp.zenranor.ic2c_aet.item.bronze.ItemBronzeAxe;
import jp.zenranor.ic2c_aet.item.bronze.ItemBronzeHoe;
import jp.zenranor.ic2c_aet.item.bronze.ItemBronzePickaxe;
import jp.zenranor.ic2c_aet.item.bronze.ItemBronzeShovel;
import jp.zenranor.ic2c_aet.item.bronze.ItemBronzeSword;
import jp.zenranor.ic2c_aet.item.electric.agito.ItemAGITO_Mk1;
import jp.zenranor.ic2c_aet.item.electric.agito.ItemAGITO_Mk2;
import jp.zenranor.ic2c_aet.item.electric.agito.ItemAGITO_Mk3;
import jp.zenranor.ic2c_aet.item.electric.black_gun.ItemXGUN;
import jp.zenranor.ic2c_aet.item.electric.black_gun.ItemXSHOTGUN;
import jp.zenranor.ic2c_aet.item.electric.black_gun.ItemZGUN;
import jp.zenranor.ic2c_aet.item.electric.charging_battery.ItemChargingBattery;
import jp.zenranor.ic2c_aet.item.electric.nano.ItemNanoBow;
import jp.zenranor.ic2c_aet.item.electric.nano.ItemNanoChainsaw;
import jp.zenranor.ic2c_aet.item.electric.nano.ItemNanoCrossBow;
import jp.zenranor.ic2c_aet.item.electric.nano.ItemNanoDrill;
import jp.zenranor.ic2c_aet.item.electric.nano.ItemNanoLance;
import jp.zenranor.ic2c_aet.item.electric.quantum.ItemQuantumBow;
import jp.zenranor.ic2c_aet.item.electric.quantum.ItemQuantumChainsaw;
import jp.zenranor.ic2c_aet.item.electric.quantum.ItemQuantumCrossBow;
import jp.zenranor.ic2c_aet.item.electric.quantum.ItemQuantumDrill;
import jp.zenranor.ic2c_aet.item.electric.quantum.ItemQuantumLance;
import jp.zenranor.ic2c_aet.item.electric.quantum.ItemQuantumRing;
import jp.zenranor.ic2c_aet.item.electric.quantum.ItemQuantumSaber;
import jp.zenranor.ic2c_aet.item.electric.quantum.ItemQuantumShield;
import jp.zenranor.ic2c_aet.item.electric.quantum_rf.ItemRFQuantumBow;
import jp.zenranor.ic2c_aet.item.electric.quantum_rf.ItemRFQuantumCrossBow;
import jp.zenranor.ic2c_aet.item.electric.quantum_rf.ItemRFQuantumLance;
import jp.zenranor.ic2c_aet.item.electric.quantum_rf.ItemRFQuantumRing;
import jp.zenranor.ic2c_aet.item.electric.quantum_rf.ItemRFQuantumSaber;
import jp.zenranor.ic2c_aet.item.electric.quantum_rf.ItemRFQuantumShield;
import jp.zenranor.ic2c_aet.item.electric.quantum_rf.ItemRFQuantumSolarHelmet;
import jp.zenranor.ic2c_aet.item.electric.quantum_rf.ItemRFQuantumSuit;
import jp.zenranor.ic2c_aet.item.electric.tool.ItemAtomicDisassembler;
import jp.zenranor.ic2c_aet.item.electric.tool.ItemElectricBow;
import jp.zenranor.ic2c_aet.item.electric.tool.ItemElectricFishingRod;
import jp.zenranor.ic2c_aet.item.electric.tool.ItemElectricLanthanum;
import jp.zenranor.ic2c_aet.item.electric.tool.ItemElectricLighter;
import jp.zenranor.ic2c_aet.item.electric.tool.ItemElectricMagnet;
import jp.zenranor.ic2c_aet.item.electric.tool.ItemEntropyManipulator;
import jp.zenranor.ic2c_aet.item.electric.tool.ItemFireExtinguishingBow;
import jp.zenranor.ic2c_aet.item.electric.tool.ItemPocketCooler;
import jp.zenranor.ic2c_aet.item.electric.tool.ItemPocketThermoDevice;
import jp.zenranor.ic2c_aet.item.electric.tool.ItemPocketWarmer;
import jp.zenranor.ic2c_aet.item.electric.tool.ItemRockCutter;
import jp.zenranor.ic2c_aet.item.electric.tool.ItemSurvivalKit;
import jp.zenranor.ic2c_aet.item.electric.tool.ItemTeslaStaff;
import jp.zenranor.ic2c_aet.item.modules.ItemExJumpBoostModule;
import jp.zenranor.ic2c_aet.item.modules.ItemExSpeedBoostModule;
import jp.zenranor.ic2c_aet.item.modules.ItemThermalControllModule;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Only static members appear here and no instance is created in this code. Loading the class
 * creates the tab and the register, and other code reaches items through these RegistryObject
 * fields, whose get() has a value only once registration has happened.
 */
public class itemLoader {

    //タブ
    public static final ModCreativeTab AET_CreativeTab = new ModCreativeTab(CreativeModeTab.f_40748_.length, "ic2c_aet");

    //登録
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ic2c_aet");

    //電動工具
    public static final RegistryObject<Item> TOOL_LIGHTER = ITEMS.register("electric_lighter", () -> new ItemElectricLighter(new Item.Properties().m_41491_(AET_CreativeTab)));
    /**
     * Each electric tool entry builds a fresh Item.Properties, passes AET_CreativeTab into it
     * through m_41491_, and hands it to the item class's constructor. A new Properties is made per
     * supplier, so no entry shares a builder with another.
     */
    public static final RegistryObject<Item> TOOL_MAGNET = ITEMS.register("electric_magnet", () -> new ItemElectricMagnet(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<Item> TOOL_ROCK_CUTTER = ITEMS.register("electric_rock_cutter", () -> new ItemRockCutter(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<Item> TOOL_FIRE_EXT_BOW = ITEMS.register("fire_extinguishing_bow", () -> new ItemFireExtinguishingBow(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<Item> TOOL_COOLER = ITEMS.register("pocket_cooler", () -> new ItemPocketCooler(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<Item> TOOL_WARMER = ITEMS.register("pocket_warmer", () -> new ItemPocketWarmer(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<Item> TOOL_THERMO_DEVICE = ITEMS.register("pocket_thermo_device", () -> new ItemPocketThermoDevice(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<Item> TOOL_LANTHANUM = ITEMS.register("electric_lanthanum", () -> new ItemElectricLanthanum(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<Item> TOOL_FISHING_ROD = ITEMS.register("electric_fishing_rod", () -> new ItemElectricFishingRod(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<Item> TOOL_ENTROPY_MANIPULATOR = ITEMS.register("entropy_manipulator", () -> new ItemEntropyManipulator(new Item.Properties().m_41491_(AET_CreativeTab)));
    /**
     * The type parameter fixes what get() returns, for example ItemBaseElectricBow here instead of
     * plain Item. The class built by the supplier therefore has to be that type or a subclass of
     * it, and callers get that base type without a cast.
     */
    public static final RegistryObject<ItemBaseElectricBow> TOOL_ELECTRIC_BOW = ITEMS.register("electric_bow", () -> new ItemElectricBow(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricTool> TOOL_ATOMIC_DISASSEMBLER = ITEMS.register("atomic_disassembler", () -> new ItemAtomicDisassembler(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricMiningDrill> NANO_DRILL = ITEMS.register("nano_drill", () -> new ItemNanoDrill(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricChainsaw> NANO_CHAINSAW = ITEMS.register("nano_chainsaw", () -> new ItemNanoChainsaw(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricBow> NANO_BOW = ITEMS.register("nano_bow", () -> new ItemNanoBow(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricCrossBow> NANO_CROSSBOW = ITEMS.register("nano_crossbow", () -> new ItemNanoCrossBow(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricLance> NANO_LANCE = ITEMS.register("nano_lance", () -> new ItemNanoLance(new Item.Properties().m_41491_(AET_CreativeTab)));
    /**
     * QUANTUM_SABER is also the entry that ModCreativeTab reads for its icon, so renaming or
     * removing it changes the tab as well.
     */
    public static final RegistryObject<ItemBaseElectricSword> QUANTUM_SABER = ITEMS.register("quantum_saber", () -> new ItemQuantumSaber(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricMiningDrill> QUANTUM_DRILL = ITEMS.register("quantum_drill", () -> new ItemQuantumDrill(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricChainsaw> QUANTUM_CHAINSAW = ITEMS.register("quantum_chainsaw", () -> new ItemQuantumChainsaw(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricCrossBow> QUANTUM_CROSSBOW = ITEMS.register("quantum_crossbow", () -> new ItemQuantumCrossBow(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricBow> QUANTUM_BOW = ITEMS.register("quantum_bow", () -> new ItemQuantumBow(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricLance> QUANTUM_LANCE = ITEMS.register("quantum_lance", () -> new ItemQuantumLance(new Item.Properties().m_41491_(AET_CreativeTab)));
    /**
     * The shield and ring entries use their own base types, ItemBaseElectricShield and
     * ItemBaseElectricRing. The RF variants below reuse the same types, so code written against
     * those types accepts either variant.
     */
    public static final RegistryObject<ItemBaseElectricShield> QUANTUM_SHIELD = ITEMS.register("quantum_shield", () -> new ItemQuantumShield(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricRing> QUANTUM_RING = ITEMS.register("quantum_ring", () -> new ItemQuantumRing(new Item.Properties().m_41491_(AET_CreativeTab)));
    /**
     * The RF quantum entries mirror the quantum entries above with the same RegistryObject type
     * parameters, so a saber, bow, lance or crossbow from either group comes back as the same base
     * type.
     */
    public static final RegistryObject<ItemBaseElectricSword> RF_QUANTUM_SABER = ITEMS.register("rf_quantum_saber", () -> new ItemRFQuantumSaber(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricBow> RF_QUANTUM_BOW = ITEMS.register("rf_quantum_bow", () -> new ItemRFQuantumBow(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricLance> RF_QUANTUM_LANCE = ITEMS.register("rf_quantum_lance", () -> new ItemRFQuantumLance(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricCrossBow> RF_QUANTUM_CROSSBOW = ITEMS.register("rf_quantum_crossbow", () -> new ItemRFQuantumCrossBow(new Item.Properties().m_41491_(AET_CreativeTab)));
    /**
     * Unlike the other entries, the suit constructors receive the registry name string and an
     * EquipmentSlot rather than an Item.Properties, and this file passes no AET_CreativeTab to
     * them. The first argument repeats the registry name, so renaming one without the other leaves
     * them out of step.
     */
    public static final RegistryObject<IC2ModularElectricArmor> RF_QUANTUM_SUIT_HELMET = ITEMS.register("rf_quantum_suit_helmet", () -> new ItemRFQuantumSuit("rf_quantum_suit_helmet", EquipmentSlot.HEAD));
    /**
     * The solar helmet is a separate class but uses the same HEAD slot as RF_QUANTUM_SUIT_HELMET.
     * That gives two head pieces and one piece each for CHEST, LEGS and FEET.
     */
    public static final RegistryObject<IC2ModularElectricArmor> RF_QUANTUM_SUIT_HELMET_SOLAR = ITEMS.register("rf_quantum_suit_helmet_solar", () -> new ItemRFQuantumSolarHelmet("rf_quantum_suit_helmet_solar", EquipmentSlot.HEAD));
    public static final RegistryObject<IC2ModularElectricArmor> RF_QUANTUM_SUIT_CHESTPLATE = ITEMS.register("rf_quantum_suit_chestplate", () -> new ItemRFQuantumSuit("rf_quantum_suit_chestplate", EquipmentSlot.CHEST));
    public static final RegistryObject<IC2ModularElectricArmor> RF_QUANTUM_SUIT_LEGGINGS = ITEMS.register("rf_quantum_suit_leggings", () -> new ItemRFQuantumSuit("rf_quantum_suit_leggings", EquipmentSlot.LEGS));
    public static final RegistryObject<IC2ModularElectricArmor> RF_QUANTUM_SUIT_BOOTS = ITEMS.register("rf_quantum_suit_boots", () -> new ItemRFQuantumSuit("rf_quantum_suit_boots", EquipmentSlot.FEET));
    /**
     * The RF shield and ring go back to the Item.Properties plus AET_CreativeTab pattern used by
     * the tool entries.
     */
    public static final RegistryObject<ItemBaseElectricShield> RF_QUANTUM_SHIELD = ITEMS.register("rf_quantum_shield", () -> new ItemRFQuantumShield(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricRing> RF_QUANTUM_RING = ITEMS.register("rf_quantum_ring", () -> new ItemRFQuantumRing(new Item.Properties().m_41491_(AET_CreativeTab)));

    //充電式クリスタル
    public static final RegistryObject<ItemBaseElectricBattery> CHG_RE_BATTERY = ITEMS.register("chg_re_battery", () -> new ItemChargingBattery("ChargingREBattery", 40000, 400, 1, false, (new Item.Properties().m_41491_(AET_CreativeTab))));
    /**
     * Each ItemChargingBattery takes a name string, three numbers, a boolean and the properties.
     * The name string is not the registry name (ChargingEnergyCrystal for chg_energy_battery, for
     * instance), so each has to be edited on its own. The boolean is false for the first three
     * battery entries and true for the other five.
     */
    public static final RegistryObject<ItemBaseElectricBattery> CHG_EN_BATTERY = ITEMS.register("chg_energy_battery", () -> new ItemChargingBattery("ChargingEnergyCrystal", 400000, 1000, 2, false, (new Item.Properties().m_41491_(AET_CreativeTab))));
    public static final RegistryObject<ItemBaseElectricBattery> CHG_LP_BATTERY = ITEMS.register("chg_lapotron_battery", () -> new ItemChargingBattery("ChargingLapotronCrystal", 4000000, 2400, 3, false, (new Item.Properties().m_41491_(AET_CreativeTab))));
    public static final RegistryObject<ItemBaseElectricBattery> CHG_GL_BATTERY = ITEMS.register("chg_glowtronic_battery", () -> new ItemChargingBattery("ChargingGlowtronicCrystal", 30000000, 10000, 3, true, (new Item.Properties().m_41491_(AET_CreativeTab))));
    public static final RegistryObject<ItemBaseElectricBattery> CHG_UESC_BATTERY = ITEMS.register("chg_uesc_battery", () -> new ItemChargingBattery("ChargingUESC", 70000000, 38000, 4, true, (new Item.Properties().m_41491_(AET_CreativeTab))));
    public static final RegistryObject<ItemBaseElectricBattery> CHG_PESD_BATTERY = ITEMS.register("chg_pesd_battery", () -> new ItemChargingBattery("ChargingPESD", 200000000, 100000, 4, true, (new Item.Properties().m_41491_(AET_CreativeTab))));
    /**
     * CHG_QU_BATTERY's first string is QuantumAccumulator without a Charging prefix, and its first
     * number is smaller than the PESD entry's even though it appears later.
     */
    public static final RegistryObject<ItemBaseElectricBattery> CHG_QU_BATTERY = ITEMS.register("chg_quantum_battery", () -> new ItemChargingBattery("QuantumAccumulator", 100000000, 1000000, 3, true, (new Item.Properties().m_41491_(AET_CreativeTab))));
    /**
     * The first number, 2000000000, still fits in an int (maximum 2147483647). Any literal above
     * that limit would not compile without an L suffix and a long parameter.
     */
    public static final RegistryObject<ItemBaseElectricBattery> CHG_RF_QU_BATTERY = ITEMS.register("chg_rf_quantum_battery", () -> new ItemChargingBattery("RFQuantumAccumulator", 2000000000, 5000000, 4, true, (new Item.Properties().m_41491_(AET_CreativeTab))));

    //AGITO関連
    public static final RegistryObject<ItemBaseElectricTool> TOOL_TESLA_STAFF = ITEMS.register("tesla_staff", () -> new ItemTeslaStaff(new Item.Properties().m_41491_(AET_CreativeTab)));
    /**
     * TOOL_TESLA_STAFF and AGITO_MK1 are typed ItemBaseElectricTool, while AGITO_MK2 and AGITO_MK3
     * are typed ItemBaseAGITO. Only the last two return ItemBaseAGITO from get() without a cast.
     */
    public static final RegistryObject<ItemBaseElectricTool> AGITO_MK1 = ITEMS.register("agito_mk1", () -> new ItemAGITO_Mk1(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseAGITO> AGITO_MK2 = ITEMS.register("agito_mk2", () -> new ItemAGITO_Mk2(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseAGITO> AGITO_MK3 = ITEMS.register("agito_mk3", () -> new ItemAGITO_Mk3(new Item.Properties().m_41491_(AET_CreativeTab)));

    //ブラック砲
    public static final RegistryObject<ItemBaseElectricTool> X_GUN = ITEMS.register("x_gun", () -> new ItemXGUN(new Item.Properties().m_41491_(AET_CreativeTab)));
    /**
     * All three guns are exposed as ItemBaseElectricTool, so callers see only that base type
     * through get().
     */
    public static final RegistryObject<ItemBaseElectricTool> X_SHOTGUN = ITEMS.register("x_shotgun", () -> new ItemXSHOTGUN(new Item.Properties().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<ItemBaseElectricTool> Z_GUN = ITEMS.register("z_gun", () -> new ItemZGUN(new Item.Properties().m_41491_(AET_CreativeTab)));

    //クラフト用
    public static final RegistryObject<Item> ANTI_GRAVITY_CORE = ITEMS.register("anti_gravity_core", () -> new ItemBaseInvincible((new Item.Properties()).m_41486_().m_41491_(AET_CreativeTab)));
    /**
     * Unlike ANTI_GRAVITY_CORE above, this chain has no m_41486_() call. Among these
     * ItemBaseInvincible entries, only ANTI_GRAVITY_CORE, RF_IRIDIUM_PLATE, BLACK_ALLOY,
     * GRAVITON_GENERATOR, GC_SYSTEM and GRAVITON_ACCELERATOR call it.
     */
    public static final RegistryObject<Item> LIGHTNING_GENERATOR = ITEMS.register("lightning_generator", () -> new ItemBaseInvincible((new Item.Properties()).m_41491_(AET_CreativeTab)));
    public static final RegistryObject<Item> QUANTUM_CORE = ITEMS.register("quantum_core", () -> new ItemBaseInvincible((new Item.Properties().m_41491_(AET_CreativeTab))));
    public static final RegistryObject<Item> RF_IRIDIUM_PLATE = ITEMS.register("rf_iridium_plate", () -> new ItemBaseInvincible((new Item.Properties().m_41486_().m_41491_(AET_CreativeTab))));
    /**
     * PESD_EX uses IC2's own BatteryItem and PropertiesBuilder rather than ItemChargingBattery and
     * Item.Properties, and the tab is set through group(AET_CreativeTab). The string pesd_ex is
     * passed twice in addition to the registry name, so a rename has to touch all three.
     */
    public static final RegistryObject<BatteryItem> PESD_EX = ITEMS.register("pesd_ex", () -> new BatteryItem("pesd_ex", 100000000, 5000000, 4, true, "pesd_ex", false, 5000000, (new PropertiesBuilder()).group(AET_CreativeTab)));
    public static final RegistryObject<Item> RF_QUANTUM_SOLAR_MODULE = ITEMS.register("rf_quantum_solar_module", () -> new ItemBaseInvincible((new Item.Properties()).m_41491_(AET_CreativeTab)));
    public static final RegistryObject<Item> AGITO_RAILGUN_UNIT = ITEMS.register("agito_railgun_unit", () -> new ItemBaseInvincible((new Item.Properties()).m_41491_(AET_CreativeTab)));
    /**
     * BLACK_ALLOY calls m_41486_() before m_41491_. The entries that use both calls do not keep
     * one order: RF_IRIDIUM_PLATE and the graviton entries wrap the chain in an extra pair of
     * parentheses, with the same calls.
     */
    public static final RegistryObject<Item> BLACK_ALLOY = ITEMS.register("black_alloy", () -> new ItemBaseInvincible((new Item.Properties()).m_41486_().m_41491_(AET_CreativeTab)));
    public static final RegistryObject<Item> GRAVITON_GENERATOR = ITEMS.register("graviton_generator", () -> new ItemBaseInvincible((new Item.Properties().m_41486_().m_41491_(AET_CreativeTab))));
    public static final RegistryObject<Item> GC_SYSTEM = ITEMS.register("gc_system", () -> new ItemBaseInvincible((new Item.Properties().m_41486_().m_41491_(AET_CreativeTab))));
    public static final RegistryObject<Item> GRAVITON_ACCELERATOR = ITEMS.register("graviton_accelerator", () -> new ItemBaseInvincible((new Item.Properties().m_41486_().m_41491_(AET_CreativeTab))));

    //アーマー関連
    public static final RegistryObject<BaseModuleItem> SPEED_MODULE_EX = ITEMS.register("speed_boost_module_ex", () -> new ItemExSpeedBoostModule("armor_modules", "speed_ex", (new PropertiesBuilder()).group(AET_CreativeTab)));
    /**
     * Like SPEED_MODULE_EX above, each module passes the shared first string armor_modules, a
     * second string of its own, and an IC2 PropertiesBuilder grouped into AET_CreativeTab.
     */
    public static final RegistryObject<BaseModuleItem> JUMP_BOOST_MODULE_EX = ITEMS.register("jump_boost_module_ex", () -> new ItemExJumpBoostModule("armor_modules", "jump_boost_ex", (new PropertiesBuilder()).group(AET_CreativeTab)));
    public static final RegistryObject<BaseModuleItem> THERMAL_CONTROL_MODULE = ITEMS.register("thermal_control_module", () -> new ItemThermalControllModule("armor_modules", "thermal_control", (new PropertiesBuilder()).group(AET_CreativeTab)));

    //青銅ツール
    public static final RegistryObject<Item> BRONZE_PICKAXE_BROKEN = ITEMS.register("bronze_pickaxe_broken", () -> new Item((new Item.Properties()).m_41487_(64)
            .m_41491_(AET_CreativeTab)));
    /**
     * The broken bronze parts are plain Item instances with m_41487_(64) and no class of their
     * own. Each one is later handed to the matching bronze tool, which is why this group has to
     * come before the tools.
     */
    public static final RegistryObject<Item> BRONZE_AXE_BROKEN = ITEMS.register("bronze_axe_broken", () -> new Item((new Item.Properties()).m_41487_(64)
            .m_41491_(AET_CreativeTab)));
    public static final RegistryObject<Item> BRONZE_HOE_BROKEN = ITEMS.register("bronze_hoe_broken", () -> new Item((new Item.Properties()).m_41487_(64)
            .m_41491_(AET_CreativeTab)));
    public static final RegistryObject<Item> BRONZE_SHOVEL_BROKEN = ITEMS.register("bronze_shovel_broken", () -> new Item((new Item.Properties()).m_41487_(64)
            .m_41491_(AET_CreativeTab)));
    public static final RegistryObject<Item> BRONZE_SWORD_BROKEN = ITEMS.register("bronze_sword_broken", () -> new Item((new Item.Properties()).m_41487_(64)
            .m_41491_(AET_CreativeTab)));
    /**
     * The supplier calls BRONZE_PICKAXE_BROKEN.get() when it runs, not when this field is
     * initialised. That works because the broken part was registered into ITEMS earlier, and
     * DeferredRegister runs suppliers in the order they were registered. Moving this entry above
     * its broken part would make get() run before that item exists.
     */
    public static final RegistryObject<PickaxeItem> BRONZE_PICKAXE = ITEMS.register("bronze_pickaxe", () -> new ItemBronzePickaxe((new Item.Properties()).m_41491_(AET_CreativeTab)
            , BRONZE_PICKAXE_BROKEN.get()));
    /**
     * The same pattern applies to the axe, hoe, shovel and sword: each takes the broken part of
     * the same tool type, so pairing them wrongly would compile but link the wrong items.
     */
    public static final RegistryObject<AxeItem> BRONZE_AXE = ITEMS.register("bronze_axe", () -> new ItemBronzeAxe((new Item.Properties()).m_41491_(AET_CreativeTab)
            ,BRONZE_AXE_BROKEN.get()));
    public static final RegistryObject<HoeItem> BRONZE_HOE = ITEMS.register("bronze_hoe", () -> new ItemBronzeHoe((new Item.Properties()).m_41491_(AET_CreativeTab)
            ,BRONZE_HOE_BROKEN.get()));
    public static final RegistryObject<ShovelItem> BRONZE_SHOVEL = ITEMS.register("bronze_shovel", () -> new ItemBronzeShovel((new Item.Properties()).m_41491_(AET_CreativeTab)
            ,BRONZE_SHOVEL_BROKEN.get()));
    public static final RegistryObject<SwordItem> BRONZE_SWORD = ITEMS.register("bronze_sword", () -> new ItemBronzeSword((new Item.Properties()).m_41491_(AET_CreativeTab)
            ,BRONZE_SWORD_BROKEN.get()));
    /**
     * Each assembly kit receives the finished bronze tool through get(), one step further along
     * the chain. The order is broken part, then tool, then kit, so these three groups have to stay
     * in this order inside ITEMS.
     */
    public static final RegistryObject<Item> BRONZE_PICKAXE_KIT = ITEMS.register("kit_pickaxe", () -> new ItemAssemblyKit((new Item.Properties()).m_41491_(AET_CreativeTab)
            ,BRONZE_PICKAXE.get()));
    public static final RegistryObject<Item> BRONZE_AXE_KIT = ITEMS.register("kit_axe", () -> new ItemAssemblyKit((new Item.Properties()).m_41491_(AET_CreativeTab)
            ,BRONZE_AXE.get()));
    public static final RegistryObject<Item> BRONZE_HOE_KIT = ITEMS.register("kit_hoe", () -> new ItemAssemblyKit((new Item.Properties()).m_41491_(AET_CreativeTab)
            ,BRONZE_HOE.get()));
    public static final RegistryObject<Item> BRONZE_SHOVEL_KIT = ITEMS.register("kit_shovel", () -> new ItemAssemblyKit((new Item.Properties()).m_41491_(AET_CreativeTab)
            ,BRONZE_SHOVEL.get()));
    public static final RegistryObject<Item> BRONZE_SWORD_KIT = ITEMS.register("kit_sword", () -> new ItemAssemblyKit((new Item.Properties()).m_41491_(AET_CreativeTab)
            ,BRONZE_SWORD.get()));

    /**
     * The cardboard box is a bare Item with only the tab set, without the m_41487_ call used by
     * the broken bronze parts.
     */
    public static final RegistryObject<Item> CARDB_BOX = ITEMS.register("cardboard_box", () -> new Item((new Item.Properties().m_41491_(AET_CreativeTab))));

    //サバイバルキット
    public static final RegistryObject<Item> SURVIVAL_KIT = ITEMS.register("survival_kit", () -> new ItemSurvivalKit((new Item.Properties().m_41491_(AET_CreativeTab))));


    /**
     * タブクラス
     */
    public static class ModCreativeTab extends CreativeModeTab {

        /**
         * The constructor is private, so only this class can create a ModCreativeTab and
         * AET_CreativeTab is the single instance.
         */
        private ModCreativeTab(int index, String label) {
            // The index passed here is the length of CreativeModeTab.f_40748_ at the moment
            // itemLoader's static fields are initialised, so it depends on when this class is
            // first loaded.
            super(index, label);
        }


        //Tabのアイコンを設定
        @Override
        public ItemStack m_6976_() {
            // A new stack is built on every call from QUANTUM_SABER. get() has a value only after
            // ITEMS has been registered, so this must not run before the registry event.
            ItemStack i = new ItemStack(QUANTUM_SABER.get());
            // Writes a boolean hide_charge_bar set to true into the tag returned by m_41784_ on
            // this icon stack only. Saber stacks held by players are not touched.
            i.m_41784_().m_128379_("hide_charge_bar", true);
            // The caller receives the freshly built stack each time, so changes made to it do not
            // carry over to later calls.
            return i;
        }
    }

    /**
     * Attaches ITEMS to the given bus. Until this runs on the bus where registry events fire, none
     * of the suppliers above run and every get() on these fields has no value. It is meant to be
     * called during mod setup, before the registry event.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
