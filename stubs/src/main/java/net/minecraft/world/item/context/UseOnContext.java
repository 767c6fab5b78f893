// Stand-in for Minecraft: net.minecraft.world.item.context.UseOnContext, written for this mod from its call sites.
package net.minecraft.world.item.context;

public class UseOnContext {

}
