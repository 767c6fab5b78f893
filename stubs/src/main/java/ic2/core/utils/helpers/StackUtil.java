// Stand-in for IC2 Classic: ic2.core.utils.helpers.StackUtil, written for this mod from its call sites.
package ic2.core.utils.helpers;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class StackUtil {
    // The stack's tag for reading; a fresh empty tag (not attached) when the stack has none.
    public static CompoundTag getNbtData(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? new CompoundTag() : tag;
    }
}
