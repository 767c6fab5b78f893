// Stand-in for Minecraft: net.minecraft.network.protocol.Packet, written for this mod from its call sites.
package net.minecraft.network.protocol;

public interface Packet<T> {

}
