// Stand-in for Minecraft: net.minecraft.world.item.crafting.SmeltingRecipe, written for this mod from its call sites.
package net.minecraft.world.item.crafting;

import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// A furnace recipe: one input item gives the result.
public class SmeltingRecipe implements Recipe<Container> {
    private final Item input;
    private final ItemStack result;

    public SmeltingRecipe(Item input, ItemStack result) {
        this.input = input;
        this.result = result;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        return container.m_8020_(0).m_150930_(input);
    }

    // assemble
    public ItemStack m_5874_(Container container) {
        return result.m_41777_();
    }

    // getResultItem
    public ItemStack m_8043_() {
        return result;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return RecipeType.f_44108_;
    }
}
