// Stand-in for IC2 Classic: ic2.curioplugin.core.CurioPlugin, written for this mod from its call sites.
package ic2.curioplugin.core;

import ic2.api.addons.IModule;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

// Curios is not installed here, so a player has no curio slots.
public class CurioPlugin implements IModule {
    public IItemHandler getCurioHandler(Player player) {
        return new IItemHandler() {
            @Override
            public int getSlots() {
                return 0;
            }

            @Override
            public ItemStack getStackInSlot(int slot) {
                return ItemStack.f_41583_;
            }
        };
    }
}
