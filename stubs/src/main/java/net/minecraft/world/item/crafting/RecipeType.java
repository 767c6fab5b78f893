// Stand-in for Minecraft: net.minecraft.world.item.crafting.RecipeType, written for this mod from its call sites.
package net.minecraft.world.item.crafting;

public final class RecipeType<T extends Recipe<?>> {
    // SMELTING
    public static final RecipeType<SmeltingRecipe> f_44108_ = new RecipeType<>("smelting");

    private RecipeType(String name) {
    }
}
