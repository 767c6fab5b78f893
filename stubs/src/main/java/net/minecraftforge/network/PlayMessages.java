// Stand-in for Forge: net.minecraftforge.network.PlayMessages, written for this mod from its call sites.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class PlayMessages {
    public static class SpawnEntity implements Packet<Object> {
        private final int entityId;
        private final EntityType<?> type;
        private final double posX, posY, posZ;

        public SpawnEntity(Entity entity) {
            this.entityId = entity.m_19879_();
            this.type = entity.m_6095_();
            this.posX = entity.m_20185_();
            this.posY = entity.m_20186_();
            this.posZ = entity.m_20189_();
        }

        @Override
        public String toString() {
            return "SpawnEntity{" + entityId + ", " + type + " at " + posX + "," + posY + "," + posZ + "}";
        }
    }
}
