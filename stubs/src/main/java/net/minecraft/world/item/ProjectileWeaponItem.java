// Stand-in for Minecraft: net.minecraft.world.item.ProjectileWeaponItem, written for this mod from its call sites.
package net.minecraft.world.item;

public abstract class ProjectileWeaponItem {

}
