// Stand-in for Minecraft: net.minecraft.world.entity.ai.attributes.Attribute, written for this mod from its call sites.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;

    public Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double m_22082_() {
        return defaultValue;
    }
}
