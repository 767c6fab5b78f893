// Stand-in for Minecraft: net.minecraft.world.phys.BlockHitResult, written for this mod from its call sites.
package net.minecraft.world.phys;

public class BlockHitResult {

}
