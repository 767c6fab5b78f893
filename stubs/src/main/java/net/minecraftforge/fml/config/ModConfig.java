// Stand-in for Minecraft: net.minecraftforge.fml.config.ModConfig, written for this mod from its call sites.
package net.minecraftforge.fml.config;

public class ModConfig {

}
