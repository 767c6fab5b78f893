// Stand-in for Forge: net.minecraftforge.event.entity.player.ArrowLooseEvent, written for this mod from its call sites.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class ArrowLooseEvent extends PlayerEvent {
    private final int charge;

    public ArrowLooseEvent(Player player, int charge) {
        super(player);
        this.charge = charge;
    }

    public int getCharge() {
        return charge;
    }
}
