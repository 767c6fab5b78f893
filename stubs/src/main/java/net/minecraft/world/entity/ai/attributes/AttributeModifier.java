// Stand-in for Minecraft: net.minecraft.world.entity.ai.attributes.AttributeModifier, written for this mod from its call sites.
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {

}
