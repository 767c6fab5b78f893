// Stand-in for Minecraft: net.minecraft.core.cauldron.CauldronInteraction, written for this mod from its call sites.
package net.minecraft.core.cauldron;

public interface CauldronInteraction {

}
