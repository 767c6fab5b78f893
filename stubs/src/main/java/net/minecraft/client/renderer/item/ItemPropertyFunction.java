// Stand-in for Minecraft: net.minecraft.client.renderer.item.ItemPropertyFunction, written for this mod from its call sites.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface ItemPropertyFunction {
    /** call */
    float m_141951_(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);
}
