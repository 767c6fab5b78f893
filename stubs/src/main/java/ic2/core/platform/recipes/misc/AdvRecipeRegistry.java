// Stand-in for IC2 Classic: ic2.core.platform.recipes.misc.AdvRecipeRegistry, written for this mod from its call sites.
package ic2.core.platform.recipes.misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import ic2.api.recipes.registries.IAdvancedCraftingManager;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// Keeps the recipe listeners; loadRecipes() (IC2's recipe loading, called by the start after common setup)
// hands each listener a manager that stores every recipe added. Loading again replaces the stored recipes.
public class AdvRecipeRegistry {
    public static final AdvRecipeRegistry INSTANCE = new AdvRecipeRegistry();

    public record ShapedRecipe(ResourceLocation id, ItemStack output, List<String> pattern, Map<Character, Object> inputs,
            List<Object> modifiers) {
    }

    public record SmeltingRecipe(String id, ItemStack output, Object input, float xp,
            List<IAdvancedCraftingManager.SmeltingType> types) {
    }

    private final List<Consumer<IAdvancedCraftingManager>> listeners = new ArrayList<>();
    private final Map<ResourceLocation, ShapedRecipe> recipes = new LinkedHashMap<>();
    private final Map<String, SmeltingRecipe> smelting = new LinkedHashMap<>();

    public synchronized void registerListener(Consumer<IAdvancedCraftingManager> listener) {
        listeners.add(listener);
    }

    /**
     * Listeners only fill this stub's maps, which the getters read back. Unlike IC2 Classic, no
     * recipe added here ever reaches the game's crafting or furnace recipes.
     */
    public synchronized void loadRecipes() {
        recipes.clear();
        smelting.clear();
        Manager manager = new Manager();
        for (Consumer<IAdvancedCraftingManager> listener : listeners) {
            listener.accept(manager);
        }
    }

    public synchronized List<ShapedRecipe> getRecipes() {
        return List.copyOf(recipes.values());
    }

    public synchronized ShapedRecipe getRecipe(ResourceLocation id) {
        return recipes.get(id);
    }

    public synchronized List<SmeltingRecipe> getSmeltingRecipes() {
        return List.copyOf(smelting.values());
    }

    private class Manager implements IAdvancedCraftingManager {
        @Override
        public void addShapedRecipe(ResourceLocation id, ItemStack output, Object... inputs) {
            List<Object> modifiers = new ArrayList<>();
            List<String> pattern = new ArrayList<>();
            Map<Character, Object> keys = new LinkedHashMap<>();
            for (int i = 0; i < inputs.length; i++) {
                Object input = inputs[i];
                if (input instanceof Character key) {
                    if (i + 1 >= inputs.length) {
                        throw new IllegalArgumentException("Recipe " + id + ": key '" + key + "' has no ingredient");
                    }
                    keys.put(key, inputs[++i]);
                } else if (input instanceof String row) {
                    pattern.add(row);
                } else {
                    modifiers.add(input);
                }
            }
            if (pattern.isEmpty() || pattern.size() > 3) {
                throw new IllegalArgumentException("Recipe " + id + ": pattern needs 1 to 3 rows, got " + pattern);
            }
            for (String row : pattern) {
                for (char c : row.toCharArray()) {
                    if (c != ' ' && !keys.containsKey(c)) {
                        throw new IllegalArgumentException("Recipe " + id + ": no ingredient for '" + c + "'");
                    }
                }
            }
            add(recipes, id, new ShapedRecipe(id, output.m_41777_(), List.copyOf(pattern),
                    Collections.unmodifiableMap(keys), List.copyOf(modifiers)));
        }

        @Override
        public void addIC2SmeltingRecipe(String id, ItemStack output, Object input, float xp, SmeltingType... types) {
            add(smelting, id, new SmeltingRecipe(id, output.m_41777_(), input, xp, List.copyOf(Arrays.asList(types))));
        }

        private <K, V> void add(Map<K, V> map, K id, V recipe) {
            if (map.putIfAbsent(id, recipe) != null) {
                throw new IllegalStateException("Duplicate recipe id " + id);
            }
        }
    }
}
