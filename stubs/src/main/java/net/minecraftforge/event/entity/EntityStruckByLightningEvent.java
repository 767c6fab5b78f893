// Stand-in for Forge: net.minecraftforge.event.entity.EntityStruckByLightningEvent, written for this mod from its call sites.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

public class EntityStruckByLightningEvent extends EntityEvent {
    /**
     * Unlike Forge, this stub carries no lightning bolt.
     */
    public EntityStruckByLightningEvent(Entity entity) {
        super(entity);
    }
}
