// Stand-in for Minecraft: net.minecraft.advancements.CriteriaTriggers, written for this mod from its call sites.
package net.minecraft.advancements;

public class CriteriaTriggers {

}
