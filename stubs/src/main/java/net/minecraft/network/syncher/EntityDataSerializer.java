// Stand-in for Minecraft: net.minecraft.network.syncher.EntityDataSerializer, written for this mod from its call sites.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
}
