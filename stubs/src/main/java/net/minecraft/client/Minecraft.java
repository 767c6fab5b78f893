// Stand-in for Minecraft: net.minecraft.client.Minecraft, written for this mod from its call sites.
package net.minecraft.client;

public class Minecraft {

}
