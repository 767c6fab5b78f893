// Stand-in for Minecraft: net.minecraft.world.entity.LightningBolt, written for this mod from its call sites.
package net.minecraft.world.entity;

public class LightningBolt {

}
