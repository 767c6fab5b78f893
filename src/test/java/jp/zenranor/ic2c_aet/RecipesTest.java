/*
 * Checks what loading the mod leaves in IC2 Classic's AdvRecipeRegistry. It checks the counts of
 * shaped and smelting recipes, and that every shaped recipe outputs an ic2c_aet item from usable
 * inputs. Three sample recipes must have exact outputs, patterns and inputs. The bronze pickaxe
 * and five broken bronze items must appear as smelting inputs. Lookups go through itemRecipes.id,
 * so they depend on it giving the same ids used at registration.
 */
package jp.zenranor.ic2c_aet;

import static org.junit.jupiter.api.Assertions.*;

import ic2.api.recipes.registries.IAdvancedCraftingManager.SmeltingType;
import ic2.core.platform.recipes.misc.AdvRecipeRegistry;
import ic2.core.platform.recipes.misc.AdvRecipeRegistry.ShapedRecipe;
import ic2.core.platform.recipes.misc.AdvRecipeRegistry.SmeltingRecipe;
import ic2.core.platform.registries.IC2Items;

import java.util.List;
import java.util.Map;

import jp.zenranor.ic2c_aet.item.itemLoader;
import jp.zenranor.ic2c_aet.item.itemRecipes;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** After the start IC2 Classic's recipe manager holds every recipe of itemRecipes. */
class RecipesTest extends AETTestBase {

    @Test
    void startLoadsEveryRecipeOfItemRecipes() {
        List<ShapedRecipe> shaped = AdvRecipeRegistry.INSTANCE.getRecipes();
        // itemRecipes.addRecipes declares 89 shaped recipes and 10 smelting recipes
        assertEquals(89, shaped.stream().filter(r -> r.id().m_135827_().equals("ic2c_aet")).count());
        assertEquals(10, AdvRecipeRegistry.INSTANCE.getSmeltingRecipes().size());
        // This loop covers every shaped recipe, not only ic2c_aet ones, so a recipe from another
        // namespace fails on its output namespace.
        for (ShapedRecipe r : shaped) {
            // each makes one of the mod's items from real ingredients
            assertEquals("ic2c_aet", ForgeRegistries.ITEMS.getKey(r.output().m_41720_()).m_135827_(), r.id().toString());
            // Every pattern symbol must map to an input that is neither null nor Items.f_41852_,
            // and the recipe id becomes the failure message.
            r.inputs().values().forEach(in -> assertTrue(in != null && in != Items.f_41852_, r.id().toString()));
        }

        ShapedRecipe core = AdvRecipeRegistry.INSTANCE.getRecipe(itemRecipes.id("quantum_core"));
        assertSame(itemLoader.QUANTUM_CORE.get(), core.output().m_41720_());
        // The output stack count must be exactly 1.
        assertEquals(1, core.output().m_41613_());
        // Rows are compared as whole strings including spaces, so any change to the grid layout
        // fails.
        assertEquals(List.of("ICI", "LPL", "ICI"), core.pattern());
        // Map.of equality requires exactly these four symbols and no others.
        assertEquals(Map.of('I', IC2Items.PLATE_IRIDIUM, 'C', IC2Items.COMPLEX_CIRCUIT, 'L', IC2Items.PLASMA_CABLE,
                'P', IC2Items.PLASMA_CORE), core.inputs());

        ShapedRecipe pickaxe = AdvRecipeRegistry.INSTANCE.getRecipe(itemRecipes.id("bronze_pickaxe"));
        assertSame(itemLoader.BRONZE_PICKAXE.get(), pickaxe.output().m_41720_());
        assertEquals(List.of("BBB", " S ", " S "), pickaxe.pattern());
        assertEquals(Map.of('B', IC2Items.INGOT_BRONZE, 'S', Items.f_42398_), pickaxe.inputs());
        ShapedRecipe kit = AdvRecipeRegistry.INSTANCE.getRecipe(itemRecipes.id("kit_sword_0"));
        assertSame(itemLoader.BRONZE_SWORD_KIT.get(), kit.output().m_41720_());
        // Only the kit's inputs are checked, not its pattern.
        assertEquals(Map.of('B', itemLoader.CARDB_BOX.get(), 'T', itemLoader.BRONZE_SWORD.get()), kit.inputs());

        // a bronze tool (whole or broken) melts back into bronze ingots
        SmeltingRecipe melt = AdvRecipeRegistry.INSTANCE.getSmeltingRecipes().stream()
                .filter(r -> r.input() == itemLoader.BRONZE_PICKAXE.get()).findFirst().orElseThrow();
        assertSame(IC2Items.INGOT_BRONZE, melt.output().m_41720_());
        // Three ingots come back from one pickaxe.
        assertEquals(3, melt.output().m_41613_());
        // List equality makes the order significant, with BLASTFURNACE first.
        assertEquals(List.of(SmeltingType.BLASTFURNACE, SmeltingType.FURNACE), melt.types());
        for (Item broken : List.<Item>of(itemLoader.BRONZE_PICKAXE_BROKEN.get(), itemLoader.BRONZE_AXE_BROKEN.get(),
                itemLoader.BRONZE_HOE_BROKEN.get(), itemLoader.BRONZE_SHOVEL_BROKEN.get(), itemLoader.BRONZE_SWORD_BROKEN.get())) {
            // Broken variants only need to appear as smelting inputs; their outputs are not
            // checked.
            assertTrue(AdvRecipeRegistry.INSTANCE.getSmeltingRecipes().stream().anyMatch(r -> r.input() == broken));
        }
    }
}
