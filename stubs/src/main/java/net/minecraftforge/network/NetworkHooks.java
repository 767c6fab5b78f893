// Stand-in for Forge: net.minecraftforge.network.NetworkHooks, written for this mod from its call sites.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
    public static Packet<?> getEntitySpawningPacket(Entity entity) {
        return new PlayMessages.SpawnEntity(entity);
    }
}
