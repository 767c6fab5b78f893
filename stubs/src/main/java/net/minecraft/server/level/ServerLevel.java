// Stand-in for Minecraft: net.minecraft.server.level.ServerLevel, written for this mod from its call sites.
package net.minecraft.server.level;

public class ServerLevel {

}
