// Stand-in for Minecraft: net.minecraft.network.syncher.EntityDataSerializers, written for this mod from its call sites.
package net.minecraft.network.syncher;

import net.minecraft.world.item.ItemStack;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>();
    public static final EntityDataSerializer<ItemStack> f_135033_ = new EntityDataSerializer<>();
}
