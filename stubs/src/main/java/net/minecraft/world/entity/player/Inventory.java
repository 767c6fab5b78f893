// Stand-in for Minecraft: net.minecraft.world.entity.player.Inventory, written for this mod from its call sites.
package net.minecraft.world.entity.player;

public class Inventory {

}
