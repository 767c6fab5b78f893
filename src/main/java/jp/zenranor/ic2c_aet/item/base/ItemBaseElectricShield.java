/*
 * Base for electric shields that block with stored charge instead of durability. canBlock,
 * damageShield and the per-tick use hook all compare getEnergyCost(stack) against
 * ElectricItem.MANAGER. The shield can only be raised while it can pay one unit, and m_5810_ drops
 * the guard once it can't. A blocked hit of a given amount costs energy cost times amount. The
 * texture path is fixed at construction from the name, and the bar and creative-tab stacks reuse
 * ItemBaseElectricTool's static helpers.
 */
package jp.zenranor.ic2c_aet.item.base;

import ic2.api.items.electric.ElectricItem;
import ic2.api.items.electric.IDamagelessElectricItem;
import ic2.api.items.electric.IElectricItem;
import ic2.core.item.wearable.base.IC2ShieldBase;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.IAdvancedTooltip;
import ic2.core.utils.tooltips.ILangHelper;

import java.util.function.Consumer;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * 電動シールドの基底クラス
 * ガード中の攻撃はAET_PlayerEvent.onShieldBlockで無効化され、受けたダメージ分の電力を消費する
 */
public abstract class ItemBaseElectricShield extends IC2ShieldBase implements IElectricItem, IDamagelessElectricItem,
        IAdvancedTooltip, ILangHelper {
    /**
     * NBT boolean key; when it is true in the stack's tag, m_142522_ hides the charge bar.
     */
    public final String HIDDEN_CHARGE_BAR = "hide_charge_bar";

    /**
     * Defaults that subclass constructors overwrite. The getters below return them for every stack
     * of the item.
     */
    public int capacity = Integer.MAX_VALUE;
    public int tier = 1;
    public int transferLimit = 1024;
    public boolean provider = false;

    /**
     * Built once from the name under the ic2c_aet namespace. For example, the name round_shield
     * gives textures/models/armor/round_shield.png, and the same location is returned for every
     * stack.
     */
    private final ResourceLocation texture;

    public ItemBaseElectricShield(String name, Item.Properties properties) {
        super(name, properties.setNoRepair().m_41487_(1));
        this.texture = new ResourceLocation("ic2c_aet", "textures/models/armor/" + name + ".png");
    }

    /**
     * ガード1回(ダメージ1)あたりの消費電力
     */
    protected abstract int getEnergyCost(ItemStack stack);

    /**
     * 攻撃してきた相手にダメージを返すか
     */
    public abstract boolean isReflectDamage();

    /**
     * 返すダメージの倍率
     */
    public abstract float reflectDamageCo();

    // 電力があるときのみ構えられる
    @Override
    public boolean canBlock(ItemStack stack, LivingEntity entity) {
        return ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack));
    }

    // 受けたダメージを電力で支払う、足りなければ電力を使い切ってガードを解除
    @Override
    public void damageShield(ItemStack stack, int amount, LivingEntity entity) {
        // The cost scales with the hit: an energy cost of 20 and an amount of 5 give 100. If the
        // stack cannot cover all of it, the whole charge is drained and the guard is dropped, so
        // no partial payment is made.
        int use = getEnergyCost(stack) * amount;
        if (ElectricItem.MANAGER.canUse(stack, use)) {
            ElectricItem.MANAGER.use(stack, use, entity);
        } else {
            ElectricItem.MANAGER.discharge(stack, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false);
            entity.m_5810_();
        }
    }

    // 構えている間に電力が尽きたらガードを解除
    @Override
    public void m_5929_(@NotNull Level level, @NotNull LivingEntity living, @NotNull ItemStack stack, int count) {
        // Runs while the shield is held up, so a charge drained elsewhere drops the guard on the
        // next call.
        if (!ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {
            living.m_5810_();
        }
    }

    @Override
    public ResourceLocation getTexture(ItemStack stack) {
        return texture;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Only Enchantments.f_44986_ is allowed at the table; the parent's answer is not
        // consulted.
        return enchantment == Enchantments.f_44986_;
    }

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
        // Unlike damageShield, this path discharges through applyEnchantmentEffect and never drops
        // the guard. Returning 0 means no durability is lost.
        ElectricItem.MANAGER.discharge(stack,
                ElectricItem.applyEnchantmentEffect(stack, getEnergyCost(stack) * amount),
                Integer.MAX_VALUE, true, false, false);
        return 0;
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack stack) {
        // The bar shows unless hide_charge_bar is true. A missing key reads false, so the bar
        // shows by default.
        return !StackUtil.getNbtData(stack).m_128471_(this.HIDDEN_CHARGE_BAR);
    }

    @Override
    public int m_142158_(@NotNull ItemStack stack) {
        return ItemBaseElectricTool.getElectricWidth(stack);
    }

    @Override
    public int m_142159_(@NotNull ItemStack stack) {
        return ItemBaseElectricTool.getRGBDurability(stack);
    }

    @Override
    public void m_6787_(@NotNull CreativeModeTab group, NonNullList<ItemStack> items) {
        // A tab rejected by m_220152_ gets nothing; otherwise the empty and full stacks are added.
        if (!this.m_220152_(group)) {
            return;
        }

        ItemBaseElectricTool.addEmptyAndFullToGroup(this, items);
    }
}
