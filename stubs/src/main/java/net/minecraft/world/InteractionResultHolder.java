// Stand-in for Minecraft: net.minecraft.world.InteractionResultHolder, written for this mod from its call sites.
package net.minecraft.world;

public class InteractionResultHolder<T> {

}
