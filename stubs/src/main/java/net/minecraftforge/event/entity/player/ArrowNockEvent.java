// Stand-in for Forge: net.minecraftforge.event.entity.player.ArrowNockEvent, written for this mod from its call sites.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ArrowNockEvent extends PlayerEvent {
    private InteractionResultHolder<ItemStack> action;

    public ArrowNockEvent(Player player) {
        super(player);
    }

    public InteractionResultHolder<ItemStack> getAction() {
        return action;
    }

    public void setAction(InteractionResultHolder<ItemStack> action) {
        this.action = action;
    }
}
