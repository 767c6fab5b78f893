// Stand-in for Minecraft: net.minecraft.network.protocol.game.ClientboundAddEntityPacket, written for this mod from its call sites.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAddEntityPacket implements Packet<Object> {
    /**
     * Entity ignored, unlike Minecraft.
     */
    public ClientboundAddEntityPacket(Entity entity) {
    }
}
