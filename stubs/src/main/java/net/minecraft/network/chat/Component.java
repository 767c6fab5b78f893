// Stand-in for Minecraft: net.minecraft.network.chat.Component, written for this mod from its call sites.
package net.minecraft.network.chat;

public interface Component {

}
