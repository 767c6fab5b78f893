// Stand-in for Minecraft: net.minecraft.sounds.SoundEvent, written for this mod from its call sites.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    // getLocation
    public ResourceLocation m_11660_() {
        return location;
    }
}
