// Stand-in for IC2 Classic: ic2.core.platform.recipes.mods.ModularArmorModifier, written for this mod from its call sites.
package ic2.core.platform.recipes.mods;

public class ModularArmorModifier {

}
