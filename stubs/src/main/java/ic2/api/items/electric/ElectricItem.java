// Stand-in for IC2 Classic: ic2.api.items.electric.ElectricItem, written for this mod from its call sites.
package ic2.api.items.electric;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public final class ElectricItem {
    public static final String CHARGE = "charge";

    public static final IElectricItemManager MANAGER = new NbtManager();

    private ElectricItem() {
    }

    // Unbreaking lowers the cost by 10% per level.
    public static int applyEnchantmentEffect(ItemStack stack, int amount) {
        int unbreaking = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44986_, stack);
        return (int) (amount * Math.max(0D, 1D - 0.1D * unbreaking));
    }

    // Keeps the charge of each electric stack as an int under "charge" in the stack's tag.
    private static final class NbtManager implements IElectricItemManager {
        private static IElectricItem electric(ItemStack stack) {
            if (stack == null || stack.m_41619_() || !(stack.m_41720_() instanceof IElectricItem item)) {
                return null;
            }
            return item;
        }

        private static void store(ItemStack stack, int charge) {
            stack.m_41784_().m_128405_(CHARGE, charge);
        }

        @Override
        public int charge(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
            IElectricItem item = electric(stack);
            if (item == null || amount <= 0 || item.getTier(stack) > tier) {
                return 0;
            }
            int limit = ignoreTransferLimit ? amount : Math.min(amount, item.getTransferLimit(stack));
            int stored = getCharge(stack);
            int moved = Math.max(0, Math.min(limit, item.getCapacity(stack) - stored));
            if (!simulate && moved > 0) {
                store(stack, stored + moved);
            }
            return moved;
        }

        @Override
        public int discharge(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean externally, boolean simulate) {
            IElectricItem item = electric(stack);
            if (item == null || amount <= 0 || item.getTier(stack) > tier) {
                return 0;
            }
            // energy taken out for another consumer needs an item that can provide it
            if (externally && !item.canProvideEnergy(stack)) {
                return 0;
            }
            int limit = ignoreTransferLimit ? amount : Math.min(amount, item.getTransferLimit(stack));
            int stored = getCharge(stack);
            int moved = Math.max(0, Math.min(limit, stored));
            if (!simulate && moved > 0) {
                store(stack, stored - moved);
            }
            return moved;
        }

        @Override
        public int getCharge(ItemStack stack) {
            IElectricItem item = electric(stack);
            if (item == null || stack.m_41783_() == null) {
                return 0;
            }
            int stored = stack.m_41783_().m_128451_(CHARGE);
            return Math.max(0, Math.min(stored, item.getCapacity(stack)));
        }

        @Override
        public int getCapacity(ItemStack stack) {
            IElectricItem item = electric(stack);
            return item == null ? 0 : item.getCapacity(stack);
        }

        @Override
        public boolean canUse(ItemStack stack, int amount) {
            return electric(stack) != null && getCharge(stack) >= amount;
        }

        @Override
        public boolean use(ItemStack stack, int amount, LivingEntity entity) {
            if (!canUse(stack, amount)) {
                return false;
            }
            discharge(stack, amount, Integer.MAX_VALUE, true, false, false);
            return true;
        }
    }
}
