// Stand-in for Minecraft: net.minecraftforge.common.Tags, written for this mod from its call sites.
package net.minecraftforge.common;

public class Tags {

}
