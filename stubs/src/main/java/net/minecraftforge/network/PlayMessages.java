// Stand-in for Minecraft: net.minecraftforge.network.PlayMessages, written for this mod from its call sites.
package net.minecraftforge.network;

public class PlayMessages {

}
