// Stand-in for IC2 Classic: ic2.core.platform.recipes.misc.AdvRecipeRegistry, written for this mod from its call sites.
package ic2.core.platform.recipes.misc;

public class AdvRecipeRegistry {

}
