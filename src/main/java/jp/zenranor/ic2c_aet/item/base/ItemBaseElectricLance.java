/*
 * Base for lance items that run on IC2 charge instead of durability: item damage becomes
 * discharge, and the charge level sets the bar's width and colour. The subclass's getEnergyCost is
 * the one per-use price read by the activity check, the select-sound check and damageItem. Between
 * ticks the stack's tag keeps a selectActive flag, so the power-up sound fires only when the lance
 * becomes selected, and a hide_charge_bar flag hides the bar.
 */
package jp.zenranor.ic2c_aet.item.base;

import ic2.api.items.electric.ElectricItem;
import ic2.api.items.electric.IDamagelessElectricItem;
import ic2.api.items.electric.IElectricItem;
import ic2.core.IC2;
import ic2.core.audio.AudioManager;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.math.ColorUtils;
import ic2.core.utils.tooltips.IAdvancedTooltip;
import ic2.core.utils.tooltips.ILangHelper;

import java.util.function.Consumer;

import jp.zenranor.ic2c_aet.AET_Sound;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.NotNull;

public abstract class ItemBaseElectricLance extends Item implements IElectricItem, IDamagelessElectricItem,
        IAdvancedTooltip, ILangHelper, Vanishable {
    /**
     * Tag key checked by m_142522_; a stored true hides the bar.
     */
    public final String HIDDEN_CHARGE_BAR = "hide_charge_bar";

    public final int DAMAGE_COLOR = 0x833AFF;
    public final int NORMAL_COLOR = 0x0AF0FF;
    /**
     * Channel bytes of the two colours as doubles: 0x833AFF splits into 0x83, 0x3A and 0xFF, and
     * the NORMAL_* fields split 0x0AF0FF the same way.
     */
    public final double DAMAGED_R = 0x83;
    public final double DAMAGED_G = 0x3A;
    public final double DAMAGED_B = 0xFF;

    public final double NORMAL_R = 0x0A;
    public final double NORMAL_G = 0xF0;
    public final double NORMAL_B = 0xFF;

    /**
     * The IElectricItem getters below return these unchanged and ignore their stack argument, so
     * every stack of one item instance shares these values.
     */
    public int capacity = Integer.MAX_VALUE;
    public int tier = 1;
    public int transferLimit = 1024;
    public boolean provider = false;

    public ItemBaseElectricLance(Tier tier, int damage, float attack_speed, Properties properties) {
        super(properties.m_41487_(1));
    }

    /**
     * Gives 1.0 only when m_21205_() returns this very stack object (an == test, so an equal copy
     * gives 0.0) and ToolHelper.canUseTool accepts one energy cost; a null argument gives 0.0.
     */
    public float toolProperty(ItemStack stack, LivingEntity living) {
        float active = 0.0f;
        if (stack != null && living != null) {
            if (living.m_21205_() == stack) {
                active = ToolHelper.canUseTool(stack, getEnergyCost(stack)) ? 1.0f : 0.0f;
            }
        }
        return active;
    }

    public float toolPropertyMode(ItemStack stack, LivingEntity living) {
        return 0.0f;
    }

    /**
     * The old selectActive value is read before it is overwritten, which is how the switch to
     * selected is caught: previous false, now true and enough charge for one cost plays the sound,
     * and the next call finds true stored and stays silent. Writing first would hide every switch.
     * Non-player holders leave the tag alone.
     */
    @Override
    public void m_6883_(@NotNull ItemStack stack, @NotNull Level worldIn, @NotNull Entity entityIn, int itemSlot,
            boolean isSelected) {
        if (entityIn instanceof Player) {
            CompoundTag nbt = stack.m_41784_();
            boolean selectActive = nbt.m_128471_("selectActive");
            Player player = (Player) entityIn;
            if (isSelected && !selectActive && ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {
                worldIn.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), AET_Sound.SABER_POWERUP.get(),
                        SoundSource.NEUTRAL, IC2.AUDIO.getVolumeForType(AudioManager.SoundType.ITEM), 1.0F);
            }
            nbt.m_128379_("selectActive", isSelected);
        }
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack stack, @NotNull LivingEntity target,
            @NotNull LivingEntity attacker) {
        return true;
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    /**
     * Per-use energy price; damageItem multiplies it by the damage amount.
     */
    protected abstract int getEnergyCost(ItemStack stack);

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

    /**
     * Zero or negative damage sends the Damage key through m_41749_ instead of writing it, so
     * setDamage(stack, 0) and setDamage(stack, -3) take the same path while 5 stores 5.
     */
    public void setDamage(ItemStack stack, int damage) {
        if (damage <= 0) {
            stack.m_41749_("Damage");
        } else {
            stack.m_41784_().m_128405_("Damage", damage);
        }
    }

    /**
     * Damage is paid in energy: amount 2 at cost 100 asks for 200, before applyEnchantmentEffect
     * adjusts it. Returning 0 tells the caller to apply no durability loss.
     */
    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity,
            Consumer<T> onBroken) {
        ElectricItem.MANAGER.discharge(stack,
                ElectricItem.applyEnchantmentEffect(stack, getEnergyCost(stack) * amount),
                Integer.MAX_VALUE, true, false, false);
        return 0;
    }

    /**
     * Eases use ticks into 0..1: 10 ticks gives f = 0.5, then (0.25 + 1) / 3 ≈ 0.417; 20 ticks
     * gives exactly 1; anything longer is clamped to 1. Negative ticks are not clamped, e.g. -20
     * gives -1/3.
     */
    public static float getPowerForTime(int useTicks) {
        float f = (float) useTicks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;

        if (f > 1.0F) {
            f = 1.0F;
        }

        return f;
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return 72000 * 2;
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int getEnchantmentValue(ItemStack stack) {
        return 15;
    }

    @Override
    public boolean m_8120_(@NotNull ItemStack stack) {
        return true;
    }

    public EnchantmentCategory getEnchantmentType(ItemStack stack) {
        return EnchantmentCategory.WEAPON;
    }

    /**
     * f_44962_ is refused before the category test, so it stays out even if its category were
     * WEAPON; any other enchantment needs the WEAPON category or must be f_44986_ or f_44956_.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        boolean notMending = enchantment != Enchantments.f_44962_;
        if (notMending) {
            if (enchantment.f_44672_ == EnchantmentCategory.WEAPON
                    || enchantment == Enchantments.f_44986_
                    || enchantment == Enchantments.f_44956_) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack stack) {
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

    /**
     * The width comes from the stack's own item: g = 1 - width / 13, so width 13 gives 0, width 0
     * gives 1 and width 7 about 0.46. The OR forces the top byte to 0xff.
     */
    public static int getRGBDurability(ItemStack stack) {
        float g = 1.0f - (stack.m_41720_().m_142158_(stack) / 13.0f);
        return ColorUtils.mixColors(0x0AF0FF, 0x833AFF, g) | 0xff000000;
    }

    /**
     * Charge over capacity on a 0..13 scale, rounded to nearest: 500 of 1000 gives 6.5, rounded to
     * 7. Math.round returns a long here, narrowed to int.
     */
    public static int getElectricWidth(ItemStack stack) {
        return (int) Math.round((double) ElectricItem.MANAGER.getCharge(stack)
                / (double) ElectricItem.MANAGER.getCapacity(stack) * 13D);
    }

    /**
     * A tab rejected by m_220152_ gets nothing; an accepted one gets an empty stack, then a full
     * one.
     */
    @Override
    public void m_6787_(@NotNull CreativeModeTab group, NonNullList<ItemStack> items) {
        if (!this.m_220152_(group)) {
            return;
        }

        addEmptyAndFullToGroup(this, items);
    }

    /**
     * Discharging one new stack and charging the other by Integer.MAX_VALUE drives each to
     * whichever end the manager permits.
     */
    public static void addEmptyAndFullToGroup(ItemLike item, NonNullList<ItemStack> items) {
        ItemStack empty = new ItemStack(item, 1);
        ItemStack full = new ItemStack(item, 1);
        ElectricItem.MANAGER.discharge(empty, Integer.MAX_VALUE, Integer.MAX_VALUE,
                true, false, false);
        ElectricItem.MANAGER.charge(full, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        items.add(empty);
        items.add(full);
    }

    /**
     * Same steps, but both stacks start from stack.m_41777_() instead of new stacks; the given
     * stack is neither charged, discharged nor added.
     */
    public static void addEmptyAndFullToGroup(ItemStack stack, NonNullList<ItemStack> items) {
        ItemStack empty = stack.m_41777_();
        ItemStack full = stack.m_41777_();
        ElectricItem.MANAGER.discharge(empty, Integer.MAX_VALUE, Integer.MAX_VALUE,
                true, false, false);
        ElectricItem.MANAGER.charge(full, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        items.add(empty);
        items.add(full);
    }
}
