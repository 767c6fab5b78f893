// Stand-in for Minecraft: net.minecraft.world.entity.MobType, written for this mod from its call sites.
package net.minecraft.world.entity;

public class MobType {
    /**
     * This stub holds only one mob type, while Minecraft defines several.
     */
    public static final MobType f_21640_ = new MobType();
}
