// Stand-in for Minecraft: net.minecraft.network.syncher.EntityDataSerializers, written for this mod from its call sites.
package net.minecraft.network.syncher;

public class EntityDataSerializers {

}
