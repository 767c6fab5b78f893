/*
 * Electric fishing rod that casts and reels like a vanilla rod. Casting a new hook needs 50
 * energy, which is drawn on the simulating side, while reeling in an existing hook costs nothing.
 * getEnchantmentLevel raises the reported level of two enchantments. toolPropertyActive reports
 * whether the holder currently has a hook out. Only three enchantments can be applied at the
 * table.
 */
package jp.zenranor.ic2c_aet.item.electric.tool;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

//FishingRodItem
public class ItemElectricFishingRod extends ItemBaseElectricTool {

	public static final int ENERGY_USE = 50;
	/**
	 * Added to the level of one enchantment in getEnchantmentLevel, so an unenchanted rod reports
	 * level 2 for it.
	 */
	private static final int SPD_DEF_LEVEL = 2;

	public ItemElectricFishingRod(final Item.Properties properties) {
		super(properties);

		tier = 1;
		capacity = 10000;
		transferLimit = 128;
		provider = false;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player playerIn, InteractionHand hand) {
		ItemStack itemstack = playerIn.m_21120_(hand);
		// An existing hook is always reeled in first; no new cast is tried on that click.
		if (playerIn.f_36083_ != null) {
			if (!level.f_46443_) {
				// Retrieval happens only when the level is not client-side; the sound and game
				// event below run on both sides.
				playerIn.f_36083_.m_37156_(itemstack);
			}
			level.m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(),
							SoundEvents.f_11939_, SoundSource.NEUTRAL, 1.0F,
							0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
			playerIn.m_146850_(GameEvent.f_223697_);
		} else if (ElectricItem.MANAGER.canUse(itemstack, getEnergyCost(itemstack))) {
			level.m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(),
							SoundEvents.f_11941_, SoundSource.NEUTRAL, 0.5F,
							0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
			if (!level.f_46443_) {
				// Lure speed and luck are read from the stack at cast time and handed to the new
				// hook.
				int lureSpeed = EnchantmentHelper.m_44916_(itemstack);
				int luck = EnchantmentHelper.m_44904_(itemstack);
				level.m_7967_(new FishingHook(playerIn, level, luck, lureSpeed));
			}
			// Energy is taken only on the simulating side, so a cast is charged once.
			if (IC2.PLATFORM.isSimulating()) {
				ElectricItem.MANAGER.use(itemstack, getEnergyCost(itemstack), playerIn);
			}
			playerIn.m_36246_(Stats.f_12982_.m_12902_(this));
			playerIn.m_146850_(GameEvent.f_223698_);
		}
		return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
	}

	@Override
	public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
		return ToolActions.DEFAULT_FISHING_ROD_ACTIONS.contains(toolAction);
	}

	@Override
	protected int getEnergyCost(ItemStack stack) {
		return ENERGY_USE;
	}

	@Override
	public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
	}

	@Override
	public float toolPropertyActive(ItemStack stack, LivingEntity living) {
		float active_state = 0.0f;
		if (living instanceof Player) {
			// 1 while the player has a hook out, otherwise 0; non-players always get 0.
			active_state = ((Player) living).f_36083_ != null ? 1.0f : 0.0f;
		}
		return active_state;
	}

	@Override
	public int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
		// Other enchantments keep their stored level. For the first listed one, stored level 1
		// becomes 3; for the second, stored level 2 becomes 4, and an absent one stays 0.
		int return_level = EnchantmentHelper.getTagEnchantmentLevel(enchantment, stack);
		if (enchantment == Enchantments.f_44954_) {
			int level = EnchantmentHelper.getTagEnchantmentLevel(enchantment, stack);
			return_level = SPD_DEF_LEVEL + level;
		} else if (enchantment == Enchantments.f_44953_) {
			int level = EnchantmentHelper.getTagEnchantmentLevel(enchantment, stack);
			return_level = level * 2;
		}
		return return_level;
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		// Only three enchantments pass, and the mending check rejects none of them.
		boolean notMending = enchantment != Enchantments.f_44962_;
		return notMending && (enchantment == Enchantments.f_44954_ || enchantment == Enchantments.f_44953_
				|| enchantment == Enchantments.f_44986_);
	}
}
