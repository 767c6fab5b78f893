// Stand-in for IC2 Classic: ic2.core.platform.rendering.features.item.IColoredItemModel, written for this mod from its call sites.
package ic2.core.platform.rendering.features.item;

import net.minecraft.world.item.ItemStack;

// Items whose model layers carry a tint index.
public interface IColoredItemModel {
    int getTintedIndexForModel(ItemStack stack, int layer);
}
