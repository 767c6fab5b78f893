// Stand-in for Minecraft: net.minecraft.tags.BlockTags, written for this mod from its call sites.
package net.minecraft.tags;

public class BlockTags {

}
