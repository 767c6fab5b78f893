// Stand-in for Forge: net.minecraftforge.network.PlayMessages, written for this mod from its call sites.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class PlayMessages {
    public static class SpawnEntity implements Packet<Object> {
        public SpawnEntity(Entity entity) {
        }
    }
}
