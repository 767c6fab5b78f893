// Stand-in for IC2 Classic: ic2.api.recipes.registries.IAdvancedCraftingManager, written for this mod from its call sites.
package ic2.api.recipes.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IAdvancedCraftingManager {
    enum SmeltingType {
        FURNACE, BLASTFURNACE, SMOKER, CAMPFIRE
    }

    // inputs: recipe modifiers, then the pattern rows, then pairs of key character and ingredient
    // (an item, block, stack or tag)
    void addShapedRecipe(ResourceLocation id, ItemStack output, Object... inputs);

    void addIC2SmeltingRecipe(String id, ItemStack output, Object input, float xp, SmeltingType... types);
}
