// Stand-in for Minecraft: net.minecraftforge.items.IItemHandler, written for this mod from its call sites.
package net.minecraftforge.items;

public interface IItemHandler {

}
