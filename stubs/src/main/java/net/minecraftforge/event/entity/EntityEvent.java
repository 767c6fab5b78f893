// Stand-in for Forge: net.minecraftforge.event.entity.EntityEvent, written for this mod from its call sites.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
    public EntityEvent(Entity entity) {
    }
}
