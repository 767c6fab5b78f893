// Stand-in for Minecraft: net.minecraft.world.item.ArmorMaterial, written for this mod from its call sites.
package net.minecraft.world.item;

// What an armour piece is made of; no stand-in caller reads its values.
public interface ArmorMaterial {
}
