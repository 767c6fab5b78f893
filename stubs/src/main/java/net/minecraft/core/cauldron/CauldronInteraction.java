// Stand-in for Minecraft: net.minecraft.core.cauldron.CauldronInteraction, written for this mod from its call sites.
package net.minecraft.core.cauldron;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

public interface CauldronInteraction {
    // WATER: what each item does when used on a water cauldron
    Map<Item, CauldronInteraction> f_175607_ = new HashMap<>();

    // DYED_ITEM
    CauldronInteraction f_175615_ = new CauldronInteraction() {
    };
}
