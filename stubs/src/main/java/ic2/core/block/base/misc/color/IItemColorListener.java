// Stand-in for IC2 Classic: ic2.core.block.base.misc.color.IItemColorListener, written for this mod from its call sites.
package ic2.core.block.base.misc.color;

import net.minecraft.world.item.ItemStack;

// Items whose model is tinted: the colour for a tint layer.
public interface IItemColorListener {
    int getItemColor(ItemStack stack, int tintIndex);
}
