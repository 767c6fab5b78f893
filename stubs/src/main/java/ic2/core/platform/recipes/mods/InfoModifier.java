// Stand-in for IC2 Classic: ic2.core.platform.recipes.mods.InfoModifier, written for this mod from its call sites.
package ic2.core.platform.recipes.mods;

// Recipe modifier that only adds an explanation to the recipe.
public class InfoModifier {
    public InfoModifier(String info) {
    }
}
