/*
 * Base for energy-powered bows that answer the IC2 electric interfaces from public fields, with
 * provider off. Durability damage is turned into an energy discharge, and draw power comes from
 * getPowerForTime with the used ticks scaled by a per-item speed multiplier. Model property
 * registration runs only on the client distribution. Enchantments are limited to the bow category
 * plus two extras, minus two that are always refused.
 */
package jp.zenranor.ic2c_aet.item.base;

import ic2.api.items.electric.ElectricItem;
import ic2.api.items.electric.IDamagelessElectricItem;
import ic2.api.items.electric.IElectricItem;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.IAdvancedTooltip;
import ic2.core.utils.tooltips.ILangHelper;

import java.util.function.Consumer;
import java.util.function.Predicate;

import jp.zenranor.ic2c_aet.client.ClientModelOverride;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.fml.loading.FMLEnvironment;

public abstract class ItemBaseElectricBow extends ProjectileWeaponItem implements IElectricItem, IDamagelessElectricItem, IAdvancedTooltip, ILangHelper {

	public int capacity = Integer.MAX_VALUE;
	public int tier = 1;
	public int transferLimit = 1024;
	/**
	 * Defaults to false, so canProvideEnergy does not offer the bow as an energy source.
	 */
	public boolean provider = false;

	public ItemBaseElectricBow(Item.Properties properties) {
		super(properties.setNoRepair().m_41487_(1));
		if(FMLEnvironment.dist.isClient()) {
			ClientModelOverride.registerBowPropertyOverrides(this);
		}
	}

	// bow_pulling : 1 while drawing this bow
	public float getHandInProperty(ItemStack stack, LivingEntity shooter) {
		// Compared by identity, so it is 1 only when the shooter is using this exact stack; a null
		// shooter gives 0.
		return shooter != null && shooter.m_6117_() && shooter.m_21211_() == stack ? 1.0F : 0.0F;
	}
	public float getGatlingFlag(ItemStack stack, LivingEntity shooter) {
		return 0.0f;
	}
	public float getChargedFlag(ItemStack stack, LivingEntity shooter) {
		return 0.0f;
	}
	// bow_pull : draw progress 0.0 - 1.0
	public float getNockProgress(ItemStack stack, LivingEntity shooter) {
		// Example: 10 used ticks at speed 1.0 stays 10, so 0.5 becomes (0.25 + 1.0) / 3, about
		// 0.42; unlike the getter above, this does not check for a null shooter.
		return getPowerForTime(Math.round(shooter.m_21252_() * this.getNockSpeedNormal(stack)));
	}
	// Draw speed multiplier (normal draw / rapid fire draw)
	public float getNockSpeedNormal(ItemStack stack) {
		return 1.0F;
	}
	public float getNockSpeedRapid(ItemStack stack) {
		return 1.0F;
	}
	// Same curve as the vanilla bow: full power after 20 ticks
	public static float getPowerForTime(int useTicks) {
		// Example: 20 ticks gives 1.0 and (1 + 2) / 3 = 1.0, so any longer draw is clamped at 1.0.
		float f = (float)useTicks / 20.0F;
		f = (f * f + f * 2.0F) / 3.0F;
		if(f > 1.0F)
			f = 1.0F;
		return f;
	}
	// nockSpeed : multiplier applied to the drawn ticks
	public static float getPowerForTime(int useTicks, float nockSpeed) {
		// Scales the ticks before the curve; for example, 10 ticks at speed 2.0 reach the same
		// full 1.0 as 20 ticks.
		return getPowerForTime(Math.round((float)useTicks * nockSpeed));
	}
	@Override
	public int m_8105_(ItemStack stack) { return 72000; }
	@Override
	public UseAnim m_6164_(ItemStack stack) { return UseAnim.BOW; }

	/**
	 * Returns the arrow unchanged here.
	 */
	public AbstractArrow customArrow(AbstractArrow arrow) {
		return arrow;
	}
	public Predicate<ItemStack> getAllSupportedProjectiles() {
		return ProjectileWeaponItem.f_43005_;
	}
	public int getDefaultProjectileRange() {
		return 15;
	}
	@Override
	public Predicate<ItemStack> m_6437_() { return this.getAllSupportedProjectiles(); }
	@Override
	public int m_6615_() { return this.getDefaultProjectileRange(); }

	@Override
	public int getEnchantmentValue(ItemStack stack) { return 15; }
	@Override
	public boolean m_8120_(ItemStack stack) { return true; }
	public EnchantmentCategory getEnchantmentType(ItemStack stack) { return EnchantmentCategory.BOW; }
	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		// Two enchantments are refused first; any other is accepted when its category is BOW or it
		// is one of the two listed ones.
		boolean notMendingOrInfinity = enchantment != Enchantments.f_44962_ && enchantment != Enchantments.f_44952_;
		return notMendingOrInfinity ? (	enchantment.f_44672_ == EnchantmentCategory.BOW || enchantment == Enchantments.f_44986_ || enchantment == Enchantments.f_44961_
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

	public void setDamage(ItemStack stack, int damage) {
		// Zero or a negative value removes the "Damage" tag instead of storing 0.
		if (damage <= 0) {
			stack.m_41749_("Damage");
		} else {
			stack.m_41784_().m_128405_("Damage", damage);
		}
	}
	public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
		// Cost times amount, adjusted by applyEnchantmentEffect, is discharged; for example, cost
		// 100 and amount 3 asks for 300 before that adjustment. onBroken is never called and 0 is
		// returned, so no durability is lost.
		ElectricItem.MANAGER.discharge(stack, ElectricItem.applyEnchantmentEffect(stack, this.getEnergyCost(stack) * amount), Integer.MAX_VALUE, true, false, false);
		return 0;
	}
	@Override
	public boolean m_142522_(ItemStack stack) {
		// Uses the same literal key as the battery base's HIDDEN_CHARGE_BAR.
		return !StackUtil.getNbtData(stack).m_128471_("hide_charge_bar");
	}
	@Override
	public int m_142158_(ItemStack stack) {
		return ItemBaseElectricTool.getElectricWidth(stack);
	}
	@Override
	public int m_142159_(ItemStack stack) {
		return ItemBaseElectricTool.getRGBDurability(stack);
	}
	@Override
	public void m_6787_(CreativeModeTab group, NonNullList<ItemStack> items) {
		if(!this.m_220152_(group)) return;
			ItemBaseElectricTool.addEmptyAndFullToGroup(this, items);
	}
}
