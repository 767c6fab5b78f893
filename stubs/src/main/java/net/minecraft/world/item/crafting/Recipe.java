// Stand-in for Minecraft: net.minecraft.world.item.crafting.Recipe, written for this mod from its call sites.
package net.minecraft.world.item.crafting;

import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    // matches
    boolean m_5818_(C container, Level level);

    // getType
    RecipeType<?> m_6671_();
}
