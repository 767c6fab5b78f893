// Stand-in for Minecraft: net.minecraft.client.multiplayer.ClientLevel, written for this mod from its call sites.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's copy of a level; only named by item property functions here. */
public abstract class ClientLevel extends Level {
    protected ClientLevel() {
        super(true);
    }
}
