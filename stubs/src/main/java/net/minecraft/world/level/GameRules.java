// Stand-in for Minecraft: net.minecraft.world.level.GameRules, written for this mod from its call sites.
package net.minecraft.world.level;

public class GameRules {

}
