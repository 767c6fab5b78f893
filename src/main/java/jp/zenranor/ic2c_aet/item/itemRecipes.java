/*
 * Registers this mod's shaped crafting recipes and its smelting recipes with the IC2 advanced
 * crafting manager that the caller passes in. addRecipes is the only public entry point, and it
 * hands that same manager to each private group of recipes in turn. Every shaped recipe gets an id
 * built by id(), an output stack, sometimes a modifier, one to three pattern rows, and then pairs
 * of a key character and its ingredient. Ingredients mix IC2 items and blocks, Minecraft items and
 * tags, and this mod's own items read through itemLoader get() calls, so many recipes consume what
 * other recipes here produce and form upgrade chains. The class holds no fields, and nothing
 * passes between the groups except the manager.
 */
package jp.zenranor.ic2c_aet.item;

import ic2.api.recipes.registries.IAdvancedCraftingManager;
import ic2.core.platform.recipes.mods.InfoModifier;
import ic2.core.platform.recipes.mods.ModularArmorModifier;
import ic2.core.platform.registries.IC2Blocks;
import ic2.core.platform.registries.IC2Items;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * レシピを追加するためのメソットクラス
 */
public class itemRecipes {

    /**
     * Calls each private group once, in the order below, on the same manager. It keeps no record
     * of having run, so a second call submits every recipe again under the same ids.
     */
    public static void addRecipes(IAdvancedCraftingManager recipes) {
        // アイテムのフォルダ内のアイテムを呼び出す関数を集約したもの
        addResources(recipes);
        // No group reads anything from another, since none of them returns a value. The order of
        // these calls is therefore not what links components to tools; the link is the items each
        // recipe names, such as QUANTUM_CORE, which later groups list as an ingredient.
        addComponents(recipes);
        // Adds the cardboard box, the plain bronze tools and the packed kits. loadSmeltingRecipe
        // on the next line turns those same bronze tools back into ingots.
        addBronzeTools(recipes);
        loadSmeltingRecipe(recipes);
        // This group holds the largest share of recipes, including the charger tiers and the nano,
        // quantum and RF quantum weapon chains.
        addElectricTools(recipes);
        // Adds two recipes for each RF quantum suit piece, a modular one and a default-armor one,
        // which share the same grid.
        addArmor(recipes);
        // Adds the module recipes, which use TOOL_THERMO_DEVICE, QUANTUM_CORE and RF_IRIDIUM_PLATE
        // from the groups above as ingredients.
        addModules(recipes);
    }

    private static void addResources(IAdvancedCraftingManager recipes) {
    }

    /**
     * Registers the intermediate parts that the other groups consume. Some recipes here name
     * LIGHTNING_GENERATOR or QUANTUM_CORE before those items' own recipes are added further down.
     * Each ingredient is the item returned by get(), not a recipe, so that order has no effect.
     * For example, ANTI_GRAVITY_CORE uses "LCL","IQI","LCL" and so takes four LIGHTNING_GENERATOR,
     * four PLASMA_CABLE, two PLATE_IRIDIUM and one QUANTUM_CORE. AGITO_RAILGUN_UNIT is also built
     * here, from AGITO_MK1, whose own recipe lives in addElectricTools.
     */
    private static void addComponents(IAdvancedCraftingManager recipes) {
        //反重力コア
        recipes.addShapedRecipe(
                id("anti_gravity_core"),
                new ItemStack(itemLoader.ANTI_GRAVITY_CORE.get()),
                "LCL",
                "IQI",
                "LCL",
                'L', itemLoader.LIGHTNING_GENERATOR.get(),
                'C', IC2Items.PLASMA_CABLE,
                'I', IC2Items.PLATE_IRIDIUM,
                'Q', itemLoader.QUANTUM_CORE.get()
        );

        //雷属性ジェネレーター
        recipes.addShapedRecipe(
                id("lightning_generator"),
                new ItemStack(itemLoader.LIGHTNING_GENERATOR.get()),
                "TGT",
                "IAI",
                "TLT",
                'T', IC2Blocks.TESLA_COIL,
                'G', Items.f_41904_,
                'I', IC2Items.PLATE_IRIDIUM,
                'A', IC2Items.ADVANCED_CIRCUIT,
                'L', IC2Blocks.TRANSFORMER_LV
        );

        //量子エネルギーコア
        recipes.addShapedRecipe(
                id("quantum_core"),
                new ItemStack(itemLoader.QUANTUM_CORE.get()),
                "ICI",
                "LPL",
                "ICI",
                'I', IC2Items.PLATE_IRIDIUM,
                'C', IC2Items.COMPLEX_CIRCUIT,
                'L', IC2Items.PLASMA_CABLE,
                'P', IC2Items.PLASMA_CORE
        );

        //RFイリジウムパーツ
        recipes.addShapedRecipe(
                id("rf_iridium_plate"),
                new ItemStack(itemLoader.RF_IRIDIUM_PLATE.get()),
                "III",
                "IPI",
                "III",
                'I', IC2Items.PLATE_IRIDIUM,
                'P', IC2Items.REFLECTOR_IRIDIUM
        );

        // BLACK_ALLOY is eight PLATE_ADVANCED_ALLOY surrounding one DUST_COAL in the centre slot.
        // It is the frame plate for GC_SYSTEM, both graviton parts and the X and Z guns.
        recipes.addShapedRecipe(
                id("black_alloy"),
                new ItemStack(itemLoader.BLACK_ALLOY.get()),
                "AAA",
                "ACA",
                "AAA",
                'A', IC2Items.PLATE_ADVANCED_ALLOY,
                'C', IC2Items.DUST_COAL
        );

        // "AFA","GPG","ACA" consumes four BLACK_ALLOY at the corners, two REINFORCED_CLEAR_GLASS,
        // one GLASSFIBER_CABLE, one PLASMA_CORE and one COMPLEX_CIRCUIT. Z_GUN takes two of these
        // systems.
        recipes.addShapedRecipe(
                id("gc_system"),
                new ItemStack(itemLoader.GC_SYSTEM.get()),
                "AFA",
                "GPG",
                "ACA",
                'A', itemLoader.BLACK_ALLOY.get(),
                'F', IC2Items.GLASSFIBER_CABLE,
                'G', IC2Blocks.REINFORCED_CLEAR_GLASS,
                'P', IC2Items.PLASMA_CORE,
                'C', IC2Items.COMPLEX_CIRCUIT
        );

        // Only the characters that appear in the rows consume items. "ACA","GPH","ACA" therefore
        // takes four BLACK_ALLOY, two COMPLEX_CIRCUIT, one glass, one PLASMA_CORE and one
        // VENT_ELECTRIC_OVERCLOCKED. The result goes into X_GUN and X_SHOTGUN once each and into
        // Z_GUN twice.
        recipes.addShapedRecipe(
                id("graviton_accelerator"),
                new ItemStack(itemLoader.GRAVITON_ACCELERATOR.get()),
                "ACA",
                "GPH",
                "ACA",
                'A', itemLoader.BLACK_ALLOY.get(),
                'F', IC2Items.GLASSFIBER_CABLE,
                'G', IC2Blocks.REINFORCED_CLEAR_GLASS,
                'P', IC2Items.PLASMA_CORE,
                'C', IC2Items.COMPLEX_CIRCUIT,
                'H', IC2Items.VENT_ELECTRIC_OVERCLOCKED
        );

        // A space in a pattern row marks an empty slot, so "G G" leaves the centre of the grid
        // empty. The total is four BLACK_ALLOY, two LIGHTNING_GENERATOR and two
        // REINFORCED_CLEAR_GLASS. Each X or Z gun consumes one of these generators.
        recipes.addShapedRecipe(
                id("graviton_generator"),
                new ItemStack(itemLoader.GRAVITON_GENERATOR.get()),
                "ALA",
                "G G",
                "ALA",
                'A', itemLoader.BLACK_ALLOY.get(),
                'G', IC2Blocks.REINFORCED_CLEAR_GLASS,
                'L', itemLoader.LIGHTNING_GENERATOR.get()
        );

        //アギトユニット
        recipes.addShapedRecipe(
                id("agito_mk2_railgun_unit"),
                new ItemStack(itemLoader.AGITO_RAILGUN_UNIT.get()),
                " CI",
                "CAP",
                "IPV",
                'C', IC2Items.PLATE_DENSE_COPPER,
                'I', IC2Items.PLATE_IRIDIUM,
                'V', IC2Items.VENT_ELECTRIC,
                'P', IC2Items.PLASMA_CABLE,
                'A', itemLoader.AGITO_MK1.get()
        );

        //PESDex
        recipes.addShapedRecipe(
                id("pesd_ex"),
                new ItemStack(itemLoader.PESD_EX.get()),
                "IBI",
                "PCP",
                "IBI",
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'C', itemLoader.QUANTUM_CORE.get(),
                'P', IC2Items.PLASMA_CABLE,
                'B', IC2Items.PESD
        );

        // Puts six SOLAR_PANEL_HV around two RF_IRIDIUM_PLATE and one QUANTUM_CORE. Within this
        // class its only use is the 'S' slot of the two solar helmet recipes in addArmor.
        recipes.addShapedRecipe(
                id("rf_quantum_solar_module"),
                new ItemStack(itemLoader.RF_QUANTUM_SOLAR_MODULE.get()),
                "GGG",
                "ICI",
                "GGG",
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'C', itemLoader.QUANTUM_CORE.get(),
                'G', IC2Blocks.SOLAR_PANEL_HV
        );
    }

    /**
     * Lets the bronze tools from addBronzeTools, whether intact or broken, be melted back into
     * INGOT_BRONZE. Each call passes a bare name, the output stack, the single input item, 0.4f,
     * and both the BLASTFURNACE and FURNACE smelting types. The names are plain strings rather
     * than values from id(), so unlike the shaped recipes they carry no ic2c_aet namespace. Only
     * their numeric suffixes, 0 to 9, tell them apart.
     */
    private static void loadSmeltingRecipe(IAdvancedCraftingManager registry) {
        // Suffixes 0 to 4 take the broken tools. A broken pickaxe returns 2 ingots, one fewer than
        // the 3 in the "BBB" row of the bronze_pickaxe recipe.
        registry.addIC2SmeltingRecipe(
                "blastfurnace_bronze_ingot_0",
                new ItemStack(IC2Items.INGOT_BRONZE, 2),
                itemLoader.BRONZE_PICKAXE_BROKEN.get(),
                0.4f,
                IAdvancedCraftingManager.SmeltingType.BLASTFURNACE,
                IAdvancedCraftingManager.SmeltingType.FURNACE
        );
        // A broken axe returns 2 ingots, while the bronze_axe recipe consumes 3 (two in "BB " and
        // one in "BS ").
        registry.addIC2SmeltingRecipe(
                "blastfurnace_bronze_ingot_1",
                new ItemStack(IC2Items.INGOT_BRONZE, 2),
                itemLoader.BRONZE_AXE_BROKEN.get(),
                0.4f,
                IAdvancedCraftingManager.SmeltingType.BLASTFURNACE,
                IAdvancedCraftingManager.SmeltingType.FURNACE
        );
        // A broken sword returns 1 ingot, while the bronze_sword recipe consumes 2.
        registry.addIC2SmeltingRecipe(
                "blastfurnace_bronze_ingot_2",
                new ItemStack(IC2Items.INGOT_BRONZE, 1),
                itemLoader.BRONZE_SWORD_BROKEN.get(),
                0.4f,
                IAdvancedCraftingManager.SmeltingType.BLASTFURNACE,
                IAdvancedCraftingManager.SmeltingType.FURNACE
        );
        // A broken hoe returns 1 ingot, while the bronze_hoe recipe consumes 2.
        registry.addIC2SmeltingRecipe(
                "blastfurnace_bronze_ingot_3",
                new ItemStack(IC2Items.INGOT_BRONZE, 1),
                itemLoader.BRONZE_HOE_BROKEN.get(),
                0.4f,
                IAdvancedCraftingManager.SmeltingType.BLASTFURNACE,
                IAdvancedCraftingManager.SmeltingType.FURNACE
        );
        // A broken shovel also returns 1 ingot. The shovel recipe uses only one ingot, so here the
        // broken and intact shovel give the same count.
        registry.addIC2SmeltingRecipe(
                "blastfurnace_bronze_ingot_4",
                new ItemStack(IC2Items.INGOT_BRONZE, 1),
                itemLoader.BRONZE_SHOVEL_BROKEN.get(),
                0.4f,
                IAdvancedCraftingManager.SmeltingType.BLASTFURNACE,
                IAdvancedCraftingManager.SmeltingType.FURNACE
        );
        // Suffixes 5 to 9 take intact tools, and each returns exactly the ingots its recipe
        // consumed. The pickaxe returns 3, matching its "BBB" row.
        registry.addIC2SmeltingRecipe(
                "blastfurnace_bronze_ingot_5",
                new ItemStack(IC2Items.INGOT_BRONZE, 3),
                itemLoader.BRONZE_PICKAXE.get(),
                0.4f,
                IAdvancedCraftingManager.SmeltingType.BLASTFURNACE,
                IAdvancedCraftingManager.SmeltingType.FURNACE
        );
        // An intact axe returns 3 ingots, the same count as its "BB ","BS " rows.
        registry.addIC2SmeltingRecipe(
                "blastfurnace_bronze_ingot_6",
                new ItemStack(IC2Items.INGOT_BRONZE, 3),
                itemLoader.BRONZE_AXE.get(),
                0.4f,
                IAdvancedCraftingManager.SmeltingType.BLASTFURNACE,
                IAdvancedCraftingManager.SmeltingType.FURNACE
        );
        // An intact sword returns 2 ingots, one for each 'B' in its two " B " rows.
        registry.addIC2SmeltingRecipe(
                "blastfurnace_bronze_ingot_7",
                new ItemStack(IC2Items.INGOT_BRONZE, 2),
                itemLoader.BRONZE_SWORD.get(),
                0.4f,
                IAdvancedCraftingManager.SmeltingType.BLASTFURNACE,
                IAdvancedCraftingManager.SmeltingType.FURNACE
        );
        // An intact hoe returns 2 ingots, matching the "BB " row of its recipe.
        registry.addIC2SmeltingRecipe(
                "blastfurnace_bronze_ingot_8",
                new ItemStack(IC2Items.INGOT_BRONZE, 2),
                itemLoader.BRONZE_HOE.get(),
                0.4f,
                IAdvancedCraftingManager.SmeltingType.BLASTFURNACE,
                IAdvancedCraftingManager.SmeltingType.FURNACE
        );
        // An intact shovel returns 1 ingot, matching the single 'B' in its recipe.
        registry.addIC2SmeltingRecipe(
                "blastfurnace_bronze_ingot_9",
                new ItemStack(IC2Items.INGOT_BRONZE, 1),
                itemLoader.BRONZE_SHOVEL.get(),
                0.4f,
                IAdvancedCraftingManager.SmeltingType.BLASTFURNACE,
                IAdvancedCraftingManager.SmeltingType.FURNACE
        );
    }

    /**
     * The parameter is named recipe, but it is the same manager that addRecipes passes to every
     * other group. Each of the first two recipes consumes one IC2 module and upgrades it.
     */
    private static void addModules(IAdvancedCraftingManager recipe) {
        // "VCV","QMQ","III" takes two VENT_ELECTRIC_OVERCLOCKED, one QUANTUM_CORE, two
        // QUANTUM_OVERCLOCKER_UPGRADE, one SPEED_MODULE and three RF_IRIDIUM_PLATE.
        recipe.addShapedRecipe(
                id("speed_boost_module_ex"),
                new ItemStack(itemLoader.SPEED_MODULE_EX.get()),
                "VCV",
                "QMQ",
                "III",
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'Q', IC2Items.QUANTUM_OVERCLOCKER_UPGRADE,
                'M', IC2Items.SPEED_MODULE,
                'V', IC2Items.VENT_ELECTRIC_OVERCLOCKED
        );

        // "ICI","QMQ","VIV" uses the same counts as the speed module: three RF_IRIDIUM_PLATE, one
        // QUANTUM_CORE, two overclockers and two vents. Only the layout differs, and
        // JUMP_BOOST_MODULE sits in the centre.
        recipe.addShapedRecipe(
                id("jump_boost_module_ex"),
                new ItemStack(itemLoader.JUMP_BOOST_MODULE_EX.get()),
                "ICI",
                "QMQ",
                "VIV",
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'Q', IC2Items.QUANTUM_OVERCLOCKER_UPGRADE,
                'M', IC2Items.JUMP_BOOST_MODULE,
                'V', IC2Items.VENT_ELECTRIC_OVERCLOCKED
        );

        // Only two rows are given, so this shape is two slots tall. It consumes one BASE_MODULE,
        // two VENT_ELECTRIC_OVERCLOCKED and the TOOL_THERMO_DEVICE that addElectricTools builds
        // from a warmer and a cooler.
        recipe.addShapedRecipe(
                id("thermal_control_module"),
                new ItemStack(itemLoader.THERMAL_CONTROL_MODULE.get()),
                " M ",
                "VTV",
                'T', itemLoader.TOOL_THERMO_DEVICE.get(),
                'M', IC2Items.BASE_MODULE,
                'V', IC2Items.VENT_ELECTRIC_OVERCLOCKED
        );
    }

    /**
     * Registers the cardboard box, the five plain bronze tools and a kit for each tool, with two
     * recipes per kit. The _0 recipe packs a finished tool: box and tool side by side in a
     * one-row, two-column shape. The _1 recipe builds the kit from raw materials. It repeats the
     * tool's own pattern and adds the box in the bottom-right slot, which the plain tool pattern
     * leaves empty, so the two grids differ only in that slot. The survival kit comes last.
     */
    private static void addBronzeTools(IAdvancedCraftingManager recipes) {
        // ダンボール箱
        recipes.addShapedRecipe(
                id("cardboard_box"),
                new ItemStack(itemLoader.CARDB_BOX.get()),
                "PPP",
                "P P",
                "PPP",
                'P', Items.f_42516_
        );

        // 'B' here is the cardboard box and 'T' is a finished BRONZE_PICKAXE. The letters are
        // local to each recipe, so 'B' means bronze ingot again in the next one.
        recipes.addShapedRecipe(
                id("kit_pickaxe_0"),
                new ItemStack(itemLoader.BRONZE_PICKAXE_KIT.get()),
                "BT",
                'B', itemLoader.CARDB_BOX.get(),
                'T', itemLoader.BRONZE_PICKAXE.get()
        );

        // This is the bronze_pickaxe pattern with 'C' in the corner. It consumes three
        // INGOT_BRONZE, two Items.f_42398_ and one CARDB_BOX.
        recipes.addShapedRecipe(
                id("kit_pickaxe_1"),
                new ItemStack(itemLoader.BRONZE_PICKAXE_KIT.get()),
                "BBB",
                " S ",
                " SC",
                'B', IC2Items.INGOT_BRONZE,
                'S', Items.f_42398_,
                'C', itemLoader.CARDB_BOX.get()
        );

        // Packs a finished BRONZE_AXE with a box into BRONZE_AXE_KIT. The one-row shape is the
        // same as for the pickaxe kit.
        recipes.addShapedRecipe(
                id("kit_axe_0"),
                new ItemStack(itemLoader.BRONZE_AXE_KIT.get()),
                "BT",
                'B', itemLoader.CARDB_BOX.get(),
                'T', itemLoader.BRONZE_AXE.get()
        );

        // "BB ","BS "," SC" is the bronze_axe pattern with the box in the last slot, so it takes
        // three ingots, two Items.f_42398_ and one box.
        recipes.addShapedRecipe(
                id("kit_axe_1"),
                new ItemStack(itemLoader.BRONZE_AXE_KIT.get()),
                "BB ",
                "BS ",
                " SC",
                'B', IC2Items.INGOT_BRONZE,
                'S', Items.f_42398_,
                'C', itemLoader.CARDB_BOX.get()
        );

        // Packs a finished BRONZE_HOE with a box into BRONZE_HOE_KIT.
        recipes.addShapedRecipe(
                id("kit_hoe_0"),
                new ItemStack(itemLoader.BRONZE_HOE_KIT.get()),
                "BT",
                'B', itemLoader.CARDB_BOX.get(),
                'T', itemLoader.BRONZE_HOE.get()
        );

        // "BB "," S "," SC" is the bronze_hoe pattern plus the box, so it takes two ingots, two
        // Items.f_42398_ and one box.
        recipes.addShapedRecipe(
                id("kit_hoe_1"),
                new ItemStack(itemLoader.BRONZE_HOE_KIT.get()),
                "BB ",
                " S ",
                " SC",
                'B', IC2Items.INGOT_BRONZE,
                'S', Items.f_42398_,
                'C', itemLoader.CARDB_BOX.get()
        );

        // Packs a finished BRONZE_SHOVEL with a box into BRONZE_SHOVEL_KIT.
        recipes.addShapedRecipe(
                id("kit_shovel_0"),
                new ItemStack(itemLoader.BRONZE_SHOVEL_KIT.get()),
                "BT",
                'B', itemLoader.CARDB_BOX.get(),
                'T', itemLoader.BRONZE_SHOVEL.get()
        );

        // " B "," S "," SC" is the shovel pattern plus the box, so it takes one ingot, two
        // Items.f_42398_ and one box.
        recipes.addShapedRecipe(
                id("kit_shovel_1"),
                new ItemStack(itemLoader.BRONZE_SHOVEL_KIT.get()),
                " B ",
                " S ",
                " SC",
                'B', IC2Items.INGOT_BRONZE,
                'S', Items.f_42398_,
                'C', itemLoader.CARDB_BOX.get()
        );

        // Packs a finished BRONZE_SWORD with a box into BRONZE_SWORD_KIT.
        recipes.addShapedRecipe(
                id("kit_sword_0"),
                new ItemStack(itemLoader.BRONZE_SWORD_KIT.get()),
                "BT",
                'B', itemLoader.CARDB_BOX.get(),
                'T', itemLoader.BRONZE_SWORD.get()
        );

        // Two 'B' rows over " SC" is the sword pattern plus the box, so it takes two ingots, one
        // Items.f_42398_ and one box.
        recipes.addShapedRecipe(
                id("kit_sword_1"),
                new ItemStack(itemLoader.BRONZE_SWORD_KIT.get()),
                " B ",
                " B ",
                " SC",
                'B', IC2Items.INGOT_BRONZE,
                'S', Items.f_42398_,
                'C', itemLoader.CARDB_BOX.get()
        );

        //ブロンズツール
        recipes.addShapedRecipe(
                id("bronze_pickaxe"),
                new ItemStack(itemLoader.BRONZE_PICKAXE.get()),
                "BBB",
                " S ",
                " S ",
                'B', IC2Items.INGOT_BRONZE,
                'S', Items.f_42398_
        );

        // The three ingots in this pattern set the 3 returned by the intact-axe smelting entry.
        recipes.addShapedRecipe(
                id("bronze_axe"),
                new ItemStack(itemLoader.BRONZE_AXE.get()),
                "BB ",
                "BS ",
                " S ",
                'B', IC2Items.INGOT_BRONZE,
                'S', Items.f_42398_
        );

        // The two ingots in this pattern match the 2 the hoe smelts back into.
        recipes.addShapedRecipe(
                id("bronze_hoe"),
                new ItemStack(itemLoader.BRONZE_HOE.get()),
                "BB ",
                " S ",
                " S ",
                'B', IC2Items.INGOT_BRONZE,
                'S', Items.f_42398_
        );

        // The single ingot in this pattern is why both shovel smelting entries return 1.
        recipes.addShapedRecipe(
                id("bronze_shovel"),
                new ItemStack(itemLoader.BRONZE_SHOVEL.get()),
                " B ",
                " S ",
                " S ",
                'B', IC2Items.INGOT_BRONZE,
                'S', Items.f_42398_
        );

        // The two ingots in this pattern match the 2 the intact sword smelts back into.
        recipes.addShapedRecipe(
                id("bronze_sword"),
                new ItemStack(itemLoader.BRONZE_SWORD.get()),
                " B ",
                " B ",
                " S ",
                'B', IC2Items.INGOT_BRONZE,
                'S', Items.f_42398_
        );

        // "BWB","RFR","BWB" takes four BRONZE_BLOCK, two Items.f_42398_, one Items.f_42409_ and
        // two 'W'. 'W' is an item tag rather than one item, so any member of ItemTags.f_13182_
        // fills those two slots.
        recipes.addShapedRecipe(
                id("survival_kit"),
                new ItemStack(itemLoader.SURVIVAL_KIT.get()),
                "BWB",
                "RFR",
                "BWB",
                'B', IC2Blocks.BRONZE_BLOCK,
                'F', Items.f_42409_,
                'W', ItemTags.f_13182_,
                'R', Items.f_42398_
        );
    }

    /**
     * Registers handheld tools, chargers and weapons, many of them in tiers where one recipe
     * consumes the item another makes. Each charger tier, in the order RE, EN, LP, GL, UESC, PESD,
     * takes the previous tier at its centre. NANO_DRILL and NANO_CHAINSAW lead to QUANTUM_DRILL
     * and QUANTUM_CHAINSAW, and those two plus QUANTUM_CORE and MINING_LASER make
     * TOOL_ATOMIC_DISASSEMBLER. That item, AGITO_RAILGUN_UNIT and QUANTUM_SABER make AGITO_MK2,
     * which in turn feeds AGITO_MK3.
     */
    private static void addElectricTools(IAdvancedCraftingManager recipes) {
        //電子ライター
        recipes.addShapedRecipe(
                id("electric_lighter"),
                new ItemStack(itemLoader.TOOL_LIGHTER.get()),
                " F ",
                " A ",
                " B ",
                'F', Items.f_42409_,
                'A', IC2Items.ADVANCED_CIRCUIT,
                'B', IC2Items.RE_BATTERY
        );

        //電子マグネット
        recipes.addShapedRecipe(
                id("electric_magnet"),
                new ItemStack(itemLoader.TOOL_MAGNET.get()),
                "PP ",
                "PAP",
                " PB",
                'P', IC2Items.PLATE_DENSE_COPPER,
                'A', IC2Items.ADVANCED_CIRCUIT,
                'B', IC2Items.RE_BATTERY
        );

        //電子ロックカッター
        recipes.addShapedRecipe(
                id("electric_rock_cutter_0"),
                new ItemStack(itemLoader.TOOL_ROCK_CUTTER.get()),
                "DP ",
                "DP ",
                " CB",
                'D', Items.f_42415_,
                'P', IC2Items.PLATE_ADVANCED_ALLOY,
                'C', IC2Items.CARBON_PLATE,
                'B', IC2Items.ENERGY_CRYSTAL
        );
        // Same grid and output as electric_rock_cutter_0. Only 'D' changes, to INDUSTRIAL_DIAMOND,
        // so either diamond ingredient yields TOOL_ROCK_CUTTER; the _0 and _1 suffixes keep the
        // two ids distinct.
        recipes.addShapedRecipe(
                id("electric_rock_cutter_1"),
                new ItemStack(itemLoader.TOOL_ROCK_CUTTER.get()),
                "DP ",
                "DP ",
                " CB",
                'D', IC2Items.INDUSTRIAL_DIAMOND,
                'P', IC2Items.PLATE_ADVANCED_ALLOY,
                'C', IC2Items.CARBON_PLATE,
                'B', IC2Items.ENERGY_CRYSTAL
        );

        //鎮火の弓
        recipes.addShapedRecipe(
                id("fire_extinguishing_bow"),
                new ItemStack(itemLoader.TOOL_FIRE_EXT_BOW.get()),
                " CG",
                "BSG",
                " CG",
                'C', IC2Items.CARBON_PLATE,
                'G', IC2Items.GLASSFIBER_CABLE,
                'S', itemLoader.TOOL_COOLER.get(),
                'B', IC2Items.ENERGY_CRYSTAL
        );

        //ポケクール
        recipes.addShapedRecipe(
                id("pocket_cooler"),
                new ItemStack(itemLoader.TOOL_COOLER.get()),
                "HH ",
                "HH ",
                "AB ",
                'H', IC2Items.COOLANT_CELL_30K,
                'A', IC2Items.ADVANCED_CIRCUIT,
                'B', IC2Items.ENERGY_CRYSTAL
        );

        //ポケウォーム
        recipes.addShapedRecipe(
                id("pocket_warmer"),
                new ItemStack(itemLoader.TOOL_WARMER.get()),
                "HH ",
                "HH ",
                "AB ",
                'H', IC2Items.CELL_LAVA,
                'A', IC2Items.ADVANCED_CIRCUIT,
                'B', IC2Items.ENERGY_CRYSTAL
        );

        //ポケット温度調整機
        recipes.addShapedRecipe(
                id("pocket_thermo_device"),
                new ItemStack(itemLoader.TOOL_THERMO_DEVICE.get()),
                "PPP",
                "HBC",
                "PPP",
                'P', IC2Items.PLATE_IRIDIUM,
                'H', itemLoader.TOOL_WARMER.get(),
                'C', itemLoader.TOOL_COOLER.get(),
                'B', IC2Items.LAPATRON_CRYSTAL
        );

        //電子ランタン
        recipes.addShapedRecipe(
                id("electric_lanthanum"),
                new ItemStack(itemLoader.TOOL_LANTHANUM.get()),
                "IAI",
                "LLL",
                "BCB",
                'I', IC2Items.INGOT_ALUMINIUM,
                'A', IC2Items.ADVANCED_CIRCUIT,
                'L', IC2Blocks.LUMINATOR,
                'C', IC2Items.COPPER_CABLE_1X_INSULATED,
                'B', IC2Items.RE_BATTERY
        );

        //電子釣り竿
        recipes.addShapedRecipe(
                id("electric_fishing_rod"),
                new ItemStack(itemLoader.TOOL_FISHING_ROD.get()),
                "  I",
                " CS",
                "B S",
                'I', IC2Items.INGOT_ALUMINIUM,
                'C', IC2Items.ADVANCED_CIRCUIT,
                'S', Items.f_42401_,
                'B', IC2Items.RE_BATTERY
        );

        //電子の弓
        recipes.addShapedRecipe(
                id("electric_bow"),
                new ItemStack(itemLoader.TOOL_ELECTRIC_BOW.get()),
                " PG",
                "BCG",
                " PG",
                'P', IC2Items.PLATE_ADVANCED_ALLOY,
                'G', Items.f_42401_,
                'C', IC2Items.CIRCUIT,
                'B', IC2Items.RE_BATTERY
        );

        //原子分解装置
        recipes.addShapedRecipe(
                id("atomic_disassembler"),
                new ItemStack(itemLoader.TOOL_ATOMIC_DISASSEMBLER.get()),
                "GLG",
                "DCS",
                "PBP",
                'G', IC2Items.GLASSFIBER_CABLE,
                'L', IC2Items.MINING_LASER,
                'D', itemLoader.QUANTUM_DRILL.get(),
                'C', itemLoader.QUANTUM_CORE.get(),
                'S', itemLoader.QUANTUM_CHAINSAW.get(),
                'P', IC2Items.PLATE_IRIDIUM,
                'B', IC2Items.QUANTUM_ACCUMULATOR_BIG
        );

        //RE充電器
        recipes.addShapedRecipe(
                id("chg_re_battery"),
                new ItemStack(itemLoader.CHG_RE_BATTERY.get()),
                "CBC",
                "B B",
                "CBC",
                'C', IC2Items.CIRCUIT,
                'B', IC2Items.RE_BATTERY
        );

        //エネルギー充電器
        recipes.addShapedRecipe(
                id("chg_energy_battery"),
                new ItemStack(itemLoader.CHG_EN_BATTERY.get()),
                "HBH",
                "BCB",
                "HBH",
                'H', IC2Items.HEAT_EXCHANGER,
                'C', itemLoader.CHG_RE_BATTERY.get(),
                'B', IC2Items.ENERGY_CRYSTAL
        );

        //ラポトロン充電器
        recipes.addShapedRecipe(
                id("chg_lapotron_battery"),
                new ItemStack(itemLoader.CHG_LP_BATTERY.get()),
                "HBH",
                "BCB",
                "HBH",
                'H', IC2Items.HEAT_EXCHANGER_CORE,
                'C', itemLoader.CHG_EN_BATTERY.get(),
                'B', IC2Items.LAPATRON_CRYSTAL
        );

        //グロウトロニック充電器
        recipes.addShapedRecipe(
                id("chg_glowtronic_battery"),
                new ItemStack(itemLoader.CHG_GL_BATTERY.get()),
                "HBH",
                "BCB",
                "HBH",
                'H', IC2Items.HEAT_EXCHANGER_SPREAD,
                'C', itemLoader.CHG_LP_BATTERY.get(),
                'B', IC2Items.GLOWTRONIC_CRYSTAL
        );

        //超伝導充電器
        recipes.addShapedRecipe(
                id("chg_uesc_battery"),
                new ItemStack(itemLoader.CHG_UESC_BATTERY.get()),
                "HBH",
                "BCB",
                "HBH",
                'H', IC2Items.HEAT_EXCHANGER_ADVANCED,
                'C', itemLoader.CHG_GL_BATTERY.get(),
                'B', IC2Items.UESC
        );

        //PESD充電器
        recipes.addShapedRecipe(
                id("chg_pesd_battery"),
                new ItemStack(itemLoader.CHG_PESD_BATTERY.get()),
                "HBH",
                "BCB",
                "HBH",
                'H', IC2Items.VENT_ELECTRIC_OVERCLOCKED,
                'C', itemLoader.CHG_UESC_BATTERY.get(),
                'B', IC2Items.PESD
        );

        //量子充電器
        recipes.addShapedRecipe(
                id("chg_quantum_battery"),
                new ItemStack(itemLoader.CHG_QU_BATTERY.get()),
                "BBB",
                "ICI",
                "BBB",
                'I', IC2Items.PLATE_IRIDIUM,
                'C', IC2Items.COMPLEX_CIRCUIT,
                'B', IC2Items.QUANTUM_ACCUMULATOR
        );

        //RF量子充電器
        recipes.addShapedRecipe(
                id("chg_rf_quantum_battery"),
                new ItemStack(itemLoader.CHG_RF_QU_BATTERY.get()),
                "CBC",
                "ICI",
                "BBB",
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'C', itemLoader.QUANTUM_CORE.get(),
                'B', itemLoader.CHG_QU_BATTERY.get()
        );

        //エントロピーマニピュレータ
        recipes.addShapedRecipe(
                id("entropy_manipulator"),
                new ItemStack(itemLoader.TOOL_ENTROPY_MANIPULATOR.get()),
                "LPH",
                "PCI",
                "HIB",
                'I', IC2Items.PLATE_IRIDIUM,
                'L', IC2Items.MINING_LASER,
                'P', itemLoader.TOOL_COOLER.get(),
                'H', IC2Items.VENT_ELECTRIC_OVERCLOCKED,
                'C', IC2Items.COMPLEX_CIRCUIT,
                'B', IC2Items.LAPATRON_CRYSTAL
        );

        // テスラスタッフ
        recipes.addShapedRecipe(
                id("tesla_staff"),
                new ItemStack(itemLoader.TOOL_TESLA_STAFF.get()),
                " TQ",
                " QT",
                "B  ",
                'Q', itemLoader.QUANTUM_CORE.get(),
                'I', IC2Items.PLATE_IRIDIUM,
                'T', itemLoader.LIGHTNING_GENERATOR.get(),
                'B', IC2Items.PESD
        );

        //ナノドリル
        recipes.addShapedRecipe(
                id("nano_drill"),
                new ItemStack(itemLoader.NANO_DRILL.get()),
                "   ",
                "CDC",
                "ABA",
                'C', IC2Items.CARBON_PLATE,
                'D', IC2Items.DRILL_DIAMOND,
                'A', IC2Items.ADVANCED_CIRCUIT,
                'B', IC2Items.ENERGY_CRYSTAL
        );
        // "PDD","ACD","BAP" takes two CARBON_PLATE, three Items.f_42415_, two ADVANCED_CIRCUIT,
        // one IC2 CHAINSAW and one ENERGY_CRYSTAL.
        recipes.addShapedRecipe(
                id("nano_chainsaw_0"),
                new ItemStack(itemLoader.NANO_CHAINSAW.get()),
                "PDD",
                "ACD",
                "BAP",
                'P', IC2Items.CARBON_PLATE,
                'D', Items.f_42415_,
                'A', IC2Items.ADVANCED_CIRCUIT,
                'C', IC2Items.CHAINSAW,
                'B', IC2Items.ENERGY_CRYSTAL
        );
        // The alternative to nano_chainsaw_0, with INDUSTRIAL_DIAMOND in all three 'D' slots. The
        // result later becomes the centre ingredient of QUANTUM_CHAINSAW.
        recipes.addShapedRecipe(
                id("nano_chainsaw_1"),
                new ItemStack(itemLoader.NANO_CHAINSAW.get()),
                "PDD",
                "ACD",
                "BAP",
                'P', IC2Items.CARBON_PLATE,
                'D', IC2Items.INDUSTRIAL_DIAMOND,
                'A', IC2Items.ADVANCED_CIRCUIT,
                'C', IC2Items.CHAINSAW,
                'B', IC2Items.ENERGY_CRYSTAL
        );
        // Uses the same frame as fire_extinguishing_bow, " CG","B?G"," CG", with TOOL_ELECTRIC_BOW
        // in the centre instead of TOOL_COOLER. NANO_BOW then feeds both NANO_CROSSBOW and
        // QUANTUM_BOW.
        recipes.addShapedRecipe(
                id("nano_bow"),
                new ItemStack(itemLoader.NANO_BOW.get()),
                " CG",
                "BEG",
                " CG",
                'C', IC2Items.CARBON_PLATE,
                'G', IC2Items.GLASSFIBER_CABLE,
                'E', itemLoader.TOOL_ELECTRIC_BOW.get(),
                'B', IC2Items.ENERGY_CRYSTAL
        );
        // Consumes one NANO_BOW, three CARBON_PLATE, two PLATE_ADVANCED_ALLOY, two
        // GLASSFIBER_CABLE and one ENERGY_CRYSTAL. The result is the centre ingredient of
        // QUANTUM_CROSSBOW.
        recipes.addShapedRecipe(
                id("nano_crossbow"),
                new ItemStack(itemLoader.NANO_CROSSBOW.get()),
                " CA",
                "CNG",
                "AGB",
                'C', IC2Items.CARBON_PLATE,
                'A', IC2Items.PLATE_ADVANCED_ALLOY,
                'N', itemLoader.NANO_BOW.get(),
                'G', IC2Items.GLASSFIBER_CABLE,
                'B', IC2Items.ENERGY_CRYSTAL
        );
        // Builds on IC2's NANO_SABER, which QUANTUM_SABER also consumes, so one nano saber can go
        // down either branch. NANO_LANCE then feeds QUANTUM_LANCE.
        recipes.addShapedRecipe(
                id("nano_lance"),
                new ItemStack(itemLoader.NANO_LANCE.get()),
                "AAP",
                "ANC",
                "PCB",
                'P', IC2Items.CARBON_PLATE,
                'A', IC2Items.PLATE_ADVANCED_ALLOY,
                'N', IC2Items.NANO_SABER,
                'C', IC2Items.ADVANCED_CIRCUIT,
                'B', IC2Items.ENERGY_CRYSTAL
        );

        //量子ブレード
        recipes.addShapedRecipe(
                id("quantum_saber"),
                new ItemStack(itemLoader.QUANTUM_SABER.get()),
                "AIV",
                "AIE",
                "CNB",
                'I', IC2Items.PLATE_IRIDIUM,
                'N', IC2Items.NANO_SABER,
                'C', IC2Items.ADVANCED_CIRCUIT,
                'B', IC2Items.LAPATRON_CRYSTAL,
                'A', IC2Items.PLATE_ADVANCED_ALLOY,
                'V', IC2Items.VENT_ELECTRIC_OVERCLOCKED,
                'E', IC2Items.HEAT_EXCHANGER_SPREAD
        );

        //クアドリル
        recipes.addShapedRecipe(
                id("quantum_drill"),
                new ItemStack(itemLoader.QUANTUM_DRILL.get()),
                " I ",
                "INI",
                "CBC",
                'C', IC2Items.COMPLEX_CIRCUIT,
                'N', itemLoader.NANO_DRILL.get(),
                'I', IC2Items.PLATE_IRIDIUM,
                'B', IC2Items.LAPATRON_CRYSTAL
        );

        //量子チェーンソー
        recipes.addShapedRecipe(
                id("quantum_chainsaw"),
                new ItemStack(itemLoader.QUANTUM_CHAINSAW.get()),
                "III",
                "CNI",
                "BCI",
                'C', IC2Items.COMPLEX_CIRCUIT,
                'N', itemLoader.NANO_CHAINSAW.get(),
                'I', IC2Items.PLATE_IRIDIUM,
                'B', IC2Items.LAPATRON_CRYSTAL
        );

        //量子クロスボウ
        recipes.addShapedRecipe(
                id("quantum_crossbow"),
                new ItemStack(itemLoader.QUANTUM_CROSSBOW.get()),
                "TEC",
                "ENI",
                "CIB",
                'T', itemLoader.TOOL_COOLER.get(),
                'E', IC2Items.VENT_ELECTRIC_OVERCLOCKED,
                'C', IC2Items.COMPLEX_CIRCUIT,
                'N', itemLoader.NANO_CROSSBOW.get(),
                'I', IC2Items.PLATE_IRIDIUM,
                'B', IC2Items.LAPATRON_CRYSTAL
        );

        // "GIV","BNE","CIV" takes one LIGHTNING_GENERATOR, two PLATE_IRIDIUM, two
        // VENT_ELECTRIC_OVERCLOCKED, one LAPATRON_CRYSTAL, one NANO_BOW, one HEAT_EXCHANGER_SPREAD
        // and one COMPLEX_CIRCUIT.
        recipes.addShapedRecipe(
                id("quantum_bow"),
                new ItemStack(itemLoader.QUANTUM_BOW.get()),
                "GIV",
                "BNE",
                "CIV",
                'G', itemLoader.LIGHTNING_GENERATOR.get(),
                'I', IC2Items.PLATE_IRIDIUM,
                'V', IC2Items.VENT_ELECTRIC_OVERCLOCKED,
                'E', IC2Items.HEAT_EXCHANGER_SPREAD,
                'N', itemLoader.NANO_BOW.get(),
                'C', IC2Items.COMPLEX_CIRCUIT,
                'B', IC2Items.LAPATRON_CRYSTAL
        );

        // "NII","IGC","ICB" takes one NANO_LANCE, four PLATE_IRIDIUM, one LIGHTNING_GENERATOR, two
        // COMPLEX_CIRCUIT and one LAPATRON_CRYSTAL. The lance is the upgrade input for
        // rf_quantum_lance.
        recipes.addShapedRecipe(
                id("quantum_lance"),
                new ItemStack(itemLoader.QUANTUM_LANCE.get()),
                "NII",
                "IGC",
                "ICB",
                'I', IC2Items.PLATE_IRIDIUM,
                'G', itemLoader.LIGHTNING_GENERATOR.get(),
                'N', itemLoader.NANO_LANCE.get(),
                'C', IC2Items.COMPLEX_CIRCUIT,
                'B', IC2Items.LAPATRON_CRYSTAL
        );

        //量子シールド
        recipes.addShapedRecipe(
                id("quantum_shield"),
                new ItemStack(itemLoader.QUANTUM_SHIELD.get()),
                "IBI",
                "INI",
                "III",
                'I', IC2Items.PLATE_IRIDIUM,
                'N', IC2Items.SHIELD_NANO,
                'B', IC2Items.LAPATRON_CRYSTAL
        );

        // Consumes all four IC2 quantum suit pieces around a TOOL_THERMO_DEVICE, plus four
        // PLATE_IRIDIUM in the corners. QUANTUM_RING is in turn the centre of rf_quantum_ring.
        recipes.addShapedRecipe(
                id("quantum_ring"),
                new ItemStack(itemLoader.QUANTUM_RING.get()),
                "IHI",
                "CTL",
                "IBI",
                'I', IC2Items.PLATE_IRIDIUM,
                'H', IC2Items.QUANTUM_SUIT_HELMET,
                'C', IC2Items.QUANTUM_SUIT_CHESTPLATE,
                'L', IC2Items.QUANTUM_SUIT_LEGGINGS,
                'B', IC2Items.QUANTUM_SUIT_BOOTS,
                'T', itemLoader.TOOL_THERMO_DEVICE.get()
        );

        // "IIH","IIG","CQB" takes four RF_IRIDIUM_PLATE, one vent, one LIGHTNING_GENERATOR, one
        // QUANTUM_CORE, one QUANTUM_SABER and one IC2 PESD. AGITO_MK3 consumes the result.
        recipes.addShapedRecipe(
                id("rf_quantum_saber"),
                new ItemStack(itemLoader.RF_QUANTUM_SABER.get()),
                "IIH",
                "IIG",
                "CQB",
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'H', IC2Items.VENT_ELECTRIC_OVERCLOCKED,
                'G', itemLoader.LIGHTNING_GENERATOR.get(),
                'Q', itemLoader.QUANTUM_SABER.get(),
                'B', IC2Items.PESD
        );

        // "ICP","GQB","ICP" takes two RF_IRIDIUM_PLATE, two QUANTUM_CORE, two COOLANT_CELL_60K,
        // one LIGHTNING_GENERATOR, one QUANTUM_BOW and one PESD.
        recipes.addShapedRecipe(
                id("rf_quantum_bow"),
                new ItemStack(itemLoader.RF_QUANTUM_BOW.get()),
                "ICP",
                "GQB",
                "ICP",
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'P', IC2Items.COOLANT_CELL_60K,
                'G', itemLoader.LIGHTNING_GENERATOR.get(),
                'Q', itemLoader.QUANTUM_BOW.get(),
                'B', IC2Items.PESD
        );

        // "QIG","ICH","GHB" takes one QUANTUM_LANCE, two RF_IRIDIUM_PLATE, two
        // LIGHTNING_GENERATOR, one QUANTUM_CORE, two vents and one PESD.
        recipes.addShapedRecipe(
                id("rf_quantum_lance"),
                new ItemStack(itemLoader.RF_QUANTUM_LANCE.get()),
                "QIG",
                "ICH",
                "GHB",
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'H', IC2Items.VENT_ELECTRIC_OVERCLOCKED,
                'G', itemLoader.LIGHTNING_GENERATOR.get(),
                'Q', itemLoader.QUANTUM_LANCE.get(),
                'B', IC2Items.PESD
        );

        // "GPC","PQI","CIB" takes one LIGHTNING_GENERATOR, two COOLANT_CELL_60K, two QUANTUM_CORE,
        // one QUANTUM_CROSSBOW, two RF_IRIDIUM_PLATE and one PESD. AGITO_MK3 consumes the result.
        recipes.addShapedRecipe(
                id("rf_quantum_crossbow"),
                new ItemStack(itemLoader.RF_QUANTUM_CROSSBOW.get()),
                "GPC",
                "PQI",
                "CIB",
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'P', IC2Items.COOLANT_CELL_60K,
                'G', itemLoader.LIGHTNING_GENERATOR.get(),
                'Q', itemLoader.QUANTUM_CROSSBOW.get(),
                'B', IC2Items.PESD
        );

        // Mirrors the quantum_shield layout, with RF_IRIDIUM_PLATE in all seven 'I' slots. The
        // top-centre slot takes this mod's PESD_EX instead of a LAPATRON_CRYSTAL.
        recipes.addShapedRecipe(
                id("rf_quantum_shield"),
                new ItemStack(itemLoader.RF_QUANTUM_SHIELD.get()),
                "IBI",
                "IQI",
                "III",
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'Q', itemLoader.QUANTUM_SHIELD.get(),
                'B', itemLoader.PESD_EX.get()
        );

        // Consumes the four RF suit items whose recipes are in addArmor, the QUANTUM_RING in the
        // centre, a TOOL_TESLA_STAFF in the top-left and three RF_IRIDIUM_PLATE. The result
        // therefore needs both the armor and the tool chains.
        recipes.addShapedRecipe(
                id("rf_quantum_ring"),
                new ItemStack(itemLoader.RF_QUANTUM_RING.get()),
                "THI",
                "AQL",
                "IBI",
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'H', itemLoader.RF_QUANTUM_SUIT_HELMET.get(),
                'A', itemLoader.RF_QUANTUM_SUIT_CHESTPLATE.get(),
                'L', itemLoader.RF_QUANTUM_SUIT_LEGGINGS.get(),
                'B', itemLoader.RF_QUANTUM_SUIT_BOOTS.get(),
                'Q', itemLoader.QUANTUM_RING.get(),
                'T', itemLoader.TOOL_TESLA_STAFF.get()
        );

        //突撃銃Xシステム
        recipes.addShapedRecipe(
                id("x_gun"),
                new ItemStack(itemLoader.X_GUN.get()),
                "PHP",
                "AGP",
                "PHB",
                'P', itemLoader.BLACK_ALLOY.get(),
                'H', IC2Items.VENT_ELECTRIC_OVERCLOCKED,
                'S', itemLoader.GC_SYSTEM.get(),
                'A', itemLoader.GRAVITON_ACCELERATOR.get(),
                'G', itemLoader.GRAVITON_GENERATOR.get(),
                'B', IC2Items.QUANTUM_ACCUMULATOR
        );

        //散弾銃Xシステム
        recipes.addShapedRecipe(
                id("x_shotgun"),
                new ItemStack(itemLoader.X_SHOTGUN.get()),
                "AP ",
                "PGP",
                " BX",
                'P', itemLoader.BLACK_ALLOY.get(),
                'A', itemLoader.GRAVITON_ACCELERATOR.get(),
                'G', itemLoader.GRAVITON_GENERATOR.get(),
                'B', IC2Items.QUANTUM_ACCUMULATOR,
                'X', itemLoader.X_GUN.get()
        );

        //突撃銃Zシステム
        recipes.addShapedRecipe(
                id("z_gun"),
                new ItemStack(itemLoader.Z_GUN.get()),
                "PHS",
                "AGP",
                "ABS",
                'P', itemLoader.BLACK_ALLOY.get(),
                'H', IC2Items.VENT_ELECTRIC_OVERCLOCKED,
                'S', itemLoader.GC_SYSTEM.get(),
                'A', itemLoader.GRAVITON_ACCELERATOR.get(),
                'G', itemLoader.GRAVITON_GENERATOR.get(),
                'B', IC2Items.QUANTUM_ACCUMULATOR
        );

        //アギトMk1
        recipes.addShapedRecipe(
                id("agito_mk1"),
                new ItemStack(itemLoader.AGITO_MK1.get()),
                "LAP",
                "ACG",
                "PGB",
                'L', IC2Items.MINING_LASER,
                'A', IC2Items.PLATE_ADVANCED_ALLOY,
                'P', IC2Items.CARBON_PLATE,
                'C', IC2Items.ADVANCED_CIRCUIT,
                'G', IC2Items.GLASSFIBER_CABLE,
                'B', IC2Items.ENERGY_CRYSTAL
        );

        //アギトMk2
        recipes.addShapedRecipe(
                id("agito_mk2"),
                new ItemStack(itemLoader.AGITO_MK2.get()),
                "LAV",
                "QCI",
                "VIB",
                'L', itemLoader.AGITO_RAILGUN_UNIT.get(),
                'A', itemLoader.TOOL_ATOMIC_DISASSEMBLER.get(),
                'Q', itemLoader.QUANTUM_SABER.get(),
                'C', IC2Items.COMPLEX_CIRCUIT,
                'I', IC2Items.PLATE_IRIDIUM,
                'V', IC2Items.VENT_ELECTRIC,
                'B', IC2Items.QUANTUM_ACCUMULATOR_BIG
        );

        //アギトMk3
        recipes.addShapedRecipe(
                id("agito_mk3"),
                new ItemStack(itemLoader.AGITO_MK3.get()),
                "QEC",
                "GAI",
                "VIB",
                'G', itemLoader.RF_QUANTUM_CROSSBOW.get(),
                'A', itemLoader.AGITO_MK2.get(),
                'Q', itemLoader.RF_QUANTUM_SABER.get(),
                'E', itemLoader.TOOL_ENTROPY_MANIPULATOR.get(),
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'V', IC2Items.VENT_ELECTRIC_OVERCLOCKED,
                'B', itemLoader.PESD_EX.get()
        );

    }

    /**
     * Registers two recipes for each of the five RF quantum suit items. The empty_ recipe outputs
     * a plain new ItemStack and carries a ModularArmorModifier. The normal_ recipe repeats the
     * same grid and keys, but outputs the item's createDefaultArmor() stack and carries an
     * InfoModifier with the shown text. Helmet, chestplate, leggings and boots each upgrade the
     * matching IC2 quantum suit piece. The solar helmet instead upgrades this mod's own RF helmet.
     */
    private static void addArmor(IAdvancedCraftingManager recipes) {
        //量子アーマー
        recipes.addShapedRecipe(
                id("empty_rf_quantum_suit_helmet"),
                new ItemStack(itemLoader.RF_QUANTUM_SUIT_HELMET.get()),
                new ModularArmorModifier(),
                "ICI",
                "GQG",
                "IBI",
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'Q', IC2Items.QUANTUM_SUIT_HELMET,
                'G', itemLoader.LIGHTNING_GENERATOR.get(),
                'B', itemLoader.PESD_EX.get()
        );
        // 'Q' is RF_QUANTUM_SUIT_HELMET, so this recipe comes after the RF helmet in the chain. It
        // also takes one RF_QUANTUM_SOLAR_MODULE, two RF plates, two PLASMA_CABLE and one
        // TRANSFORMER_IV.
        recipes.addShapedRecipe(
                id("empty_rf_quantum_suit_helmet_solar"),
                new ItemStack(itemLoader.RF_QUANTUM_SUIT_HELMET_SOLAR.get()),
                new ModularArmorModifier(),
                " S ",
                "IQI",
                "PTP",
                'S', itemLoader.RF_QUANTUM_SOLAR_MODULE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'Q', itemLoader.RF_QUANTUM_SUIT_HELMET.get(),
                'P', IC2Items.PLASMA_CABLE,
                'T', IC2Blocks.TRANSFORMER_IV
        );
        // "IBI","GQG","ACA" places two ANTI_GRAVITY_CORE in the bottom corners around one
        // QUANTUM_CORE. This is the only suit piece that uses anti-gravity cores.
        recipes.addShapedRecipe(
                id("empty_rf_quantum_suit_chestplate"),
                new ItemStack(itemLoader.RF_QUANTUM_SUIT_CHESTPLATE.get()),
                new ModularArmorModifier(),
                "IBI",
                "GQG",
                "ACA",
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'Q', IC2Items.QUANTUM_SUIT_CHESTPLATE,
                'G', itemLoader.LIGHTNING_GENERATOR.get(),
                'A', itemLoader.ANTI_GRAVITY_CORE.get(),
                'B', itemLoader.PESD_EX.get()
        );
        // "GCG","IQI","IBI" takes two LIGHTNING_GENERATOR, one QUANTUM_CORE, four
        // RF_IRIDIUM_PLATE, one IC2 QUANTUM_SUIT_LEGGINGS and one PESD_EX.
        recipes.addShapedRecipe(
                id("empty_rf_quantum_suit_leggings"),
                new ItemStack(itemLoader.RF_QUANTUM_SUIT_LEGGINGS.get()),
                new ModularArmorModifier(),
                "GCG",
                "IQI",
                "IBI",
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'Q', IC2Items.QUANTUM_SUIT_LEGGINGS,
                'G', itemLoader.LIGHTNING_GENERATOR.get(),
                'B', itemLoader.PESD_EX.get()
        );

        // The bottom row "VBV" flanks PESD_EX with two VENT_ELECTRIC_OVERCLOCKED. The upper rows
        // follow the helmet's layout, with QUANTUM_SUIT_BOOTS as the centre item.
        recipes.addShapedRecipe(
                id("empty_rf_quantum_suit_boots"),
                new ItemStack(itemLoader.RF_QUANTUM_SUIT_BOOTS.get()),
                new ModularArmorModifier(),
                "ICI",
                "GQG",
                "VBV",
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'Q', IC2Items.QUANTUM_SUIT_BOOTS,
                'G', itemLoader.LIGHTNING_GENERATOR.get(),
                'B', itemLoader.PESD_EX.get(),
                'V', IC2Items.VENT_ELECTRIC_OVERCLOCKED
        );

        // Uses the same grid and keys as empty_rf_quantum_suit_helmet; only the output and
        // modifier differ. The output stack comes from createDefaultArmor(), which runs once here
        // when the recipe is registered, not each time it is crafted.
        recipes.addShapedRecipe(
                id("normal_rf_quantum_suit_helmet"),
                itemLoader.RF_QUANTUM_SUIT_HELMET.get().createDefaultArmor(),
                new InfoModifier("Removes all installed Modules and installs the Default Functionality"),
                "ICI",
                "GQG",
                "IBI",
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'Q', IC2Items.QUANTUM_SUIT_HELMET,
                'G', itemLoader.LIGHTNING_GENERATOR.get(),
                'B', itemLoader.PESD_EX.get()
        );
        // The default-armor version of the solar helmet, with the same ingredients as
        // empty_rf_quantum_suit_helmet_solar.
        recipes.addShapedRecipe(
                id("normal_rf_quantum_suit_helmet_solar"),
                itemLoader.RF_QUANTUM_SUIT_HELMET_SOLAR.get().createDefaultArmor(),
                new InfoModifier("Removes all installed Modules and installs the Default Functionality"),
                " S ",
                "IQI",
                "PTP",
                'S', itemLoader.RF_QUANTUM_SOLAR_MODULE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'Q', itemLoader.RF_QUANTUM_SUIT_HELMET.get(),
                'P', IC2Items.PLASMA_CABLE,
                'T', IC2Blocks.TRANSFORMER_IV
        );
        // The default-armor version of the chestplate, keeping the two ANTI_GRAVITY_CORE of its
        // empty_ counterpart.
        recipes.addShapedRecipe(
                id("normal_rf_quantum_suit_chestplate"),
                itemLoader.RF_QUANTUM_SUIT_CHESTPLATE.get().createDefaultArmor(),
                new InfoModifier("Removes all installed Modules and installs the Default Functionality"),
                "IBI",
                "GQG",
                "ACA",
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'Q', IC2Items.QUANTUM_SUIT_CHESTPLATE,
                'G', itemLoader.LIGHTNING_GENERATOR.get(),
                'A', itemLoader.ANTI_GRAVITY_CORE.get(),
                'B', itemLoader.PESD_EX.get()
        );
        // The default-armor version of the leggings, with the same grid as
        // empty_rf_quantum_suit_leggings.
        recipes.addShapedRecipe(
                id("normal_rf_quantum_suit_leggings"),
                itemLoader.RF_QUANTUM_SUIT_LEGGINGS.get().createDefaultArmor(),
                new InfoModifier("Removes all installed Modules and installs the Default Functionality"),
                "GCG",
                "IQI",
                "IBI",
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'Q', IC2Items.QUANTUM_SUIT_LEGGINGS,
                'G', itemLoader.LIGHTNING_GENERATOR.get(),
                'B', itemLoader.PESD_EX.get()
        );
        // The default-armor version of the boots, with the same grid as
        // empty_rf_quantum_suit_boots.
        recipes.addShapedRecipe(
                id("normal_rf_quantum_suit_boots"),
                itemLoader.RF_QUANTUM_SUIT_BOOTS.get().createDefaultArmor(),
                new InfoModifier("Removes all installed Modules and installs the Default Functionality"),
                "ICI",
                "GQG",
                "VBV",
                'C', itemLoader.QUANTUM_CORE.get(),
                'I', itemLoader.RF_IRIDIUM_PLATE.get(),
                'Q', IC2Items.QUANTUM_SUIT_BOOTS,
                'G', itemLoader.LIGHTNING_GENERATOR.get(),
                'B', itemLoader.PESD_EX.get(),
                'V', IC2Items.VENT_ELECTRIC_OVERCLOCKED
        );
    }

    /**
     * Builds the id for every shaped recipe in this class in the ic2c_aet namespace. For example,
     * id("quantum_core") yields ic2c_aet:quantum_core. ResourceLocation throws when the path has
     * uppercase letters or other characters it does not allow, so names passed here must stay
     * lowercase with underscores, as all of them are. The same name always gives an equal id, so
     * each recipe here uses its own name, and _0 and _1 mark alternative recipes for one output.
     */
    public static ResourceLocation id(String id) {
        return new ResourceLocation("ic2c_aet", id);
    }
}
