// Stand-in for IC2 Classic: ic2.core.platform.recipes.mods.ModularArmorModifier, written for this mod from its call sites.
package ic2.core.platform.recipes.mods;

// Recipe modifier: the crafted modular armour takes over the modules and energy of the armour used as input.
public class ModularArmorModifier {
}
