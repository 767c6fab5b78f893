/*
 * Base for an energy-powered crossbow-style item that stores charge through ElectricItem.MANAGER
 * and converts durability damage into discharge. Draw progress comes from the shooter's use ticks
 * divided by a charge time shortened by one enchantment's level, while a "bow_charged" NBT flag
 * records the loaded state. Loading only checks that one shot's energy is available; subclasses
 * supply that cost and may override the gatling and charged flags read by the registered model
 * overrides. Charge bar, creative-tab entries and damage handling repeat the chainsaw base.
 */
package jp.zenranor.ic2c_aet.item.base;

import ic2.api.items.electric.ElectricItem;
import ic2.api.items.electric.IDamagelessElectricItem;
import ic2.api.items.electric.IElectricItem;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.math.ColorUtils;
import ic2.core.utils.tooltips.IAdvancedTooltip;
import ic2.core.utils.tooltips.ILangHelper;

import java.util.function.Consumer;

import jp.zenranor.ic2c_aet.client.ClientModelOverride;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.fml.loading.FMLEnvironment;

public abstract class ItemBaseElectricCrossBow extends Item implements IElectricItem, IDamagelessElectricItem, IAdvancedTooltip, ILangHelper{

	/**
	 * Public mutable energy settings returned unchanged by the IElectricItem getters, shared by
	 * all stacks of this item.
	 */
	public int capacity = Integer.MAX_VALUE;
	public int tier = 1;
	public int transferLimit = 1024;
	public boolean provider = false;

	/**
	 * Properties set to no-repair and passed through m_41487_(1); the crossbow model overrides are
	 * registered only on a client distribution.
	 */
	public ItemBaseElectricCrossBow(Item.Properties properties) {
		super(properties.setNoRepair().m_41487_(1));
		if(FMLEnvironment.dist.isClient()) {
			ClientModelOverride.registerCrossBowPropertyOverrides(this);
		}
	}

	/**
	 * Both flags return 0 here; subclasses can override them to report other values.
	 */
	public float getGatlingFlag(ItemStack stack,LivingEntity shooter) {
		return 0.0f;
	}
	public float getChargedFlag(ItemStack stack,LivingEntity shooter) {
		return 0.0f;
	}
	public float getNockProgress(ItemStack stack,LivingEntity shooter) {
		// The shooter's m_21252_ value is treated as elapsed ticks for getPowerForTime.
		return getPowerForTime( shooter.m_21252_(), stack);
	}
	@Override
	public int m_8105_(ItemStack stack) { return 400000; }
	public static int getChargeDurationCrossBow(ItemStack stack) {
		int i = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44960_, stack);
		// Level 0 gives 25 ticks and each level removes 5, e.g. level 2 gives 15; level 5 gives 0.
		return i == 0 ? 25 : 25 - 5 * i;
	}
	// Charge time includes 3 extra ticks
	public static float getPowerForTime(int time, ItemStack stack) {
		// Divides by duration plus 3 and caps at 1, e.g. 14 ticks at level 0 gives 14/28 = 0.5,
		// and 9 ticks at level 2 gives 9/18 = 0.5.
		float f = (float)time /  ( ( (float)getChargeDurationCrossBow(stack) ) + 3.0f );
		if(f > 1.0F)
			f = 1.0F;
		return f;
	}
	@Override
	public UseAnim m_6164_(ItemStack stack) { return UseAnim.BOW; }

	public boolean tryLoadProjectiles(LivingEntity livingEntity, ItemStack stack) {
		// Only tests for one shot's energy; nothing is drained here.
		return ElectricItem.MANAGER.canUse(stack,this.getEnergyCost(stack));
	}
	public boolean isCharged(ItemStack stack) {
		CompoundTag nbt = stack.m_41784_();
		// A missing "bow_charged" tag reads as false.
		return nbt != null && nbt.m_128471_("bow_charged");
	}
	public void setCharged(ItemStack stack, boolean flag) {
		CompoundTag nbt = stack.m_41784_();
		nbt.m_128379_("bow_charged", flag);
	}
	@Override
	public int getEnchantmentValue(ItemStack stack) { return 15; }
	@Override
	public boolean m_8120_(ItemStack stack) { return true; }
	public EnchantmentCategory getEnchantmentType(ItemStack stack) { return EnchantmentCategory.BOW; }
	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		boolean notMendingOrInfinity = enchantment != Enchantments.f_44962_ && enchantment != Enchantments.f_44952_;
		// Two enchantments are refused outright; otherwise only BOW-category enchantments and
		// three specific others are accepted.
		return notMendingOrInfinity ? (	enchantment.f_44672_ == EnchantmentCategory.BOW || enchantment == Enchantments.f_44986_  || enchantment == Enchantments.f_44960_ || enchantment == Enchantments.f_44961_
				) : false;
	}
	protected abstract int getEnergyCost(ItemStack stack);
	@Override
	public boolean canProvideEnergy(ItemStack itemStack) { return this.provider; }
	@Override
	public int getCapacity(ItemStack itemStack) { return this.capacity; }
	@Override
	public int getTier(ItemStack itemStack) { return this.tier; }
	@Override
	public int getTransferLimit(ItemStack itemStack) { return this.transferLimit; }

	/**
	 * Zero or negative removes the "Damage" tag; a positive value is stored under it.
	 */
	public void setDamage(ItemStack stack, int damage) {
		if (damage <= 0) {
			stack.m_41749_("Damage");
		} else {
			stack.m_41784_().m_128405_("Damage", damage);
		}
	}
	public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
		// Cost times amount, adjusted by applyEnchantmentEffect, is discharged; the return of 0
		// reports no durability damage.
		ElectricItem.MANAGER.discharge(stack, ElectricItem.applyEnchantmentEffect(stack, this.getEnergyCost(stack) * amount), Integer.MAX_VALUE, true, false, false);
		return 0;
	}
	@Override
	public boolean m_142522_(ItemStack stack) {
		// The bar shows unless this NBT boolean is true; a missing tag keeps it visible.
		return !StackUtil.getNbtData(stack).m_128471_("hide_charge_bar");
	}
	@Override
	public int m_142158_(ItemStack stack) {
		return getElectricWidth(stack);
	}
	@Override
	public int m_142159_(ItemStack stack) {
		return getRGBDurability(stack);
	}
	public static int getRGBDurability(ItemStack stack) {
		// A full 13-wide bar gives mix weight 0 and an empty one weight 1; ORing -16777216 sets
		// all top eight bits.
		return ColorUtils.mixColors(717055, 8600319, 1f - stack.m_41720_().m_142158_(stack) / 13f) | -16777216;
	}
	public static int getElectricWidth(ItemStack stack) {
		// Charge over capacity scaled to 0..13 and rounded, e.g. 2500 of 10000 gives round(3.25) =
		// 3.
		return	(int) Math.round((double)ElectricItem.MANAGER.getCharge(stack) / (double)ElectricItem.MANAGER.getCapacity(stack) * 13.0D);
	}
	@Override
	public void m_6787_(CreativeModeTab group, NonNullList<ItemStack> items) {
		// Adds nothing unless m_220152_ accepts the tab.
		if(!this.m_220152_(group)) return;
			addEmptyAndFullToGroup(this, items);
	}
	/**
	 * Builds one drained and one filled stack, passing Integer.MAX_VALUE for both numeric
	 * arguments, and adds the empty one first.
	 */
	public static void addEmptyAndFullToGroup(ItemLike item, NonNullList<ItemStack> items) {
		ItemStack empty = new ItemStack(item, 1);
		ItemStack full = new ItemStack(item, 1);
		ElectricItem.MANAGER.discharge(empty, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false);
		ElectricItem.MANAGER.charge(full, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
		items.add(empty);
		items.add(full);
	}
	/**
	 * Works from two copies of the given stack so its other NBT is kept on both entries.
	 */
	public static void addEmptyAndFullToGroup(ItemStack stack, NonNullList<ItemStack> items) {
		ItemStack empty = stack.m_41777_();
		ItemStack full = stack.m_41777_();
		ElectricItem.MANAGER.discharge(empty, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false);
		ElectricItem.MANAGER.charge(full, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
		items.add(empty);
		items.add(full);
	}
}
