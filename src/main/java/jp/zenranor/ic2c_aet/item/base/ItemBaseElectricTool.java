/*
 * Base for electric items that replace durability with stored charge. It also holds the static
 * helpers the drill and shield bases reuse: getElectricWidth maps charge onto a 0 to 13 bar,
 * getRGBDurability blends the bar colour from that width, and addEmptyAndFullToGroup builds the
 * two creative-tab stacks. On the client the constructor registers tool property overrides through
 * ClientModelOverride. toolPropertyActive reports 1 only while the stack is in a hand and can pay
 * getEnergyCost.
 */
package jp.zenranor.ic2c_aet.item.base;

import ic2.api.items.electric.ElectricItem;
import ic2.api.items.electric.IDamagelessElectricItem;
import ic2.api.items.electric.IElectricItem;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.math.ColorUtils;
import ic2.core.utils.tooltips.IAdvancedTooltip;
import ic2.core.utils.tooltips.ILangHelper;
import ic2.core.utils.tooltips.ToolTipHelper;

import java.util.function.Consumer;

import jp.zenranor.ic2c_aet.client.ClientModelOverride;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.NotNull;

public abstract class ItemBaseElectricTool extends Item implements IElectricItem, IDamagelessElectricItem,
        IAdvancedTooltip, ILangHelper {
    /**
     * NBT boolean key; m_142522_ hides the charge bar when it is true in the stack's tag.
     */
    public final String HIDDEN_CHARGE_BAR = "hide_charge_bar";

    /**
     * Defaults that subclass constructors overwrite. The getters return them for every stack of
     * the item.
     */
    public int capacity = Integer.MAX_VALUE;
    public int tier = 1;
    public int transferLimit = 1024;
    public boolean provider = false;

    public ItemBaseElectricTool(Item.Properties properties) {
        super(properties.setNoRepair().m_41487_(1));
        // Registration runs only when FMLEnvironment reports the client side.
        if (FMLEnvironment.dist.isClient()) {
            ClientModelOverride.registerToolPropertyOverrides(this);
        }
    }

    /**
     * 手に持っていて、使用に必要なエネルギーがあるときに有効
     */
    public float toolPropertyActive(ItemStack stack, LivingEntity living) {
        float active = 0.0f;
        // A null stack or entity gives 0.
        if (stack != null && living != null) {
            // Hands are compared by identity, so only this exact stack object in the main or off
            // hand counts, not an equal copy.
            if (living.m_21205_() == stack || living.m_21206_() == stack) {
                // The result is always exactly 1.0 or 0.0, never a value in between.
                active = ToolHelper.canUseTool(stack, getEnergyCost(stack)) ? 1.0f : 0.0f;
            }
        }
        return active;
    }

    protected abstract int getEnergyCost(ItemStack stack);

    public abstract void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag,
            ToolTipHelper toolTipHelper);

    @Override
    public boolean canProvideEnergy(ItemStack itemStack) {
        return provider;
    }

    @Override
    public int getCapacity(ItemStack itemStack) {
        return capacity;
    }

    @Override
    public int getTier(ItemStack itemStack) {
        return tier;
    }

    @Override
    public int getTransferLimit(ItemStack itemStack) {
        return transferLimit;
    }

    public void setDamage(ItemStack stack, int damage) {
        // A damage of zero or less removes the Damage key; positive values are written into the
        // tag from m_41784_.
        if (damage <= 0) {
            stack.m_41749_("Damage");
        } else {
            stack.m_41784_().m_128405_("Damage", damage);
        }
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity,
            Consumer<T> onBroken) {
        // Damage is turned into a discharge of energy cost times amount after
        // applyEnchantmentEffect. For example, cost 40 and amount 2 ask for 80 before adjustment.
        // Returning 0 leaves durability unchanged.
        ElectricItem.MANAGER.discharge(stack,
                ElectricItem.applyEnchantmentEffect(stack, getEnergyCost(stack) * amount),
                Integer.MAX_VALUE, true, false, false);
        return 0;
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack stack) {
        // A missing hide_charge_bar key reads false, so the bar shows by default.
        return !StackUtil.getNbtData(stack).m_128471_(this.HIDDEN_CHARGE_BAR);
    }

    @Override
    public int m_142158_(@NotNull ItemStack stack) {
        return getElectricWidth(stack);
    }

    @Override
    public int m_142159_(@NotNull ItemStack stack) {
        return getRGBDurability(stack);
    }

    public static int getRGBDurability(ItemStack stack) {
        // The width comes from the item's own m_142158_, which lies in 0 to 13. Full charge gives
        // g = 0 and empty gives g = 1, blending between the two colours. ORing 0xff000000 sets
        // full alpha.
        float g = 1.0f - (stack.m_41720_().m_142158_(stack) / 13.0f);
        return ColorUtils.mixColors(0x0AF0FF, 0x833AFF, g) | 0xff000000;
    }

    public static int getElectricWidth(ItemStack stack) {
        // Charge divided by capacity, times 13, rounded. For example, 40000 of 80000 gives 6.5,
        // which rounds to 7; an empty stack gives 0 and a full one gives 13.
        return (int) Math.round((double) ElectricItem.MANAGER.getCharge(stack)
                / (double) ElectricItem.MANAGER.getCapacity(stack) * 13D);
    }

    @Override
    public void m_6787_(@NotNull CreativeModeTab group, NonNullList<ItemStack> items) {
        if (!this.m_220152_(group)) {
            return;
        }

        addEmptyAndFullToGroup(this, items);
    }

    public static void addEmptyAndFullToGroup(ItemLike item, NonNullList<ItemStack> items) {
        ItemStack empty = new ItemStack(item, 1);
        ItemStack full = new ItemStack(item, 1);
        // Integer.MAX_VALUE as both amount and tier keeps either call from being capped, so one
        // stack ends empty and the other full.
        ElectricItem.MANAGER.discharge(empty, Integer.MAX_VALUE, Integer.MAX_VALUE,
                true, false, false);
        ElectricItem.MANAGER.charge(full, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        // Empty is appended before full, which fixes their order in the tab.
        items.add(empty);
        items.add(full);
    }
}
