// Stand-in for Minecraft: net.minecraft.network.protocol.game.ClientboundAddEntityPacket, written for this mod from its call sites.
package net.minecraft.network.protocol.game;

public class ClientboundAddEntityPacket {

}
