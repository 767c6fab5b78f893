// Stand-in for Minecraft: net.minecraft.world.entity.Mob, written for this mod from its call sites.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
