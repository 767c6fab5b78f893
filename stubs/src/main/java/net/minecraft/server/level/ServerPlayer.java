// Stand-in for Minecraft: net.minecraft.server.level.ServerPlayer, written for this mod from its call sites.
package net.minecraft.server.level;

public class ServerPlayer {

}
