// Stand-in for IC2 Classic: ic2.api.recipes.registries.IAdvancedCraftingManager, written for this mod from its call sites.
package ic2.api.recipes.registries;

public interface IAdvancedCraftingManager {

}
