// Stand-in for Minecraft: net.minecraft.world.entity.player.Inventory, written for this mod from its call sites.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;

    public Inventory(Player player) {
    }

    // Puts the stack into matching stacks first, then into empty slots; what fits leaves the given stack.
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        // Only the 36 main slots are used, in order; Minecraft merges into the selected slot and
        // offhand first.
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack slot = f_35974_.get(i);
            if (!slot.m_41619_() && slot.m_41720_() == stack.m_41720_() && Objects.equals(slot.m_41783_(), stack.m_41783_())) {
                int move = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                if (move > 0) {
                    slot.m_41769_(move);
                    stack.m_41774_(move);
                }
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }

    public void m_36057_(ItemStack stack) {
        for (List<ItemStack> list : List.of(f_35974_, f_35975_, f_35976_)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, ItemStack.f_41583_);
                    return;
                }
            }
        }
    }
}
