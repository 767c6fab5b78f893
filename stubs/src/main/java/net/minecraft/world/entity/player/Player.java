// Stand-in for Minecraft: net.minecraft.world.entity.player.Player, written for this mod from its call sites.
package net.minecraft.world.entity.player;

public abstract class Player {

}
