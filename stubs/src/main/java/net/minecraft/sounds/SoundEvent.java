// Stand-in for Minecraft: net.minecraft.sounds.SoundEvent, written for this mod from its call sites.
package net.minecraft.sounds;

public class SoundEvent {

}
