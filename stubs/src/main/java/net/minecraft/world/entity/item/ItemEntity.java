// Stand-in for Minecraft: net.minecraft.world.entity.item.ItemEntity, written for this mod from its call sites.
package net.minecraft.world.entity.item;

public class ItemEntity {

}
