// Stand-in for Minecraft: net.minecraftforge.event.entity.living.LivingKnockBackEvent, written for this mod from its call sites.
package net.minecraftforge.event.entity.living;

public class LivingKnockBackEvent {

}
