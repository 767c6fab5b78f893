// Stand-in for Minecraft: net.minecraftforge.common.util.BlockSnapshot, written for this mod from its call sites.
package net.minecraftforge.common.util;

public class BlockSnapshot {

}
