// Stand-in for Minecraft: net.minecraft.sounds.SoundEvents, written for this mod from its call sites.
package net.minecraft.sounds;

public class SoundEvents {

}
