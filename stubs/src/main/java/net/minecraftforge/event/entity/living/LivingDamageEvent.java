// Stand-in for Minecraft: net.minecraftforge.event.entity.living.LivingDamageEvent, written for this mod from its call sites.
package net.minecraftforge.event.entity.living;

public class LivingDamageEvent {

}
