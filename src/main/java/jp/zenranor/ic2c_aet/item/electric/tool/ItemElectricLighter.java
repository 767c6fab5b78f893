/*
 * Electric lighter that uses 50 energy per successful action. Used on TNT, it ignites the TNT and
 * replaces the block. On campfires, candles and candle cakes that the vanilla checks allow, it
 * sets the lit property. On other blocks, it places fire on the clicked face. Hitting a living
 * entity with enough charge takes energy and sets the target alight.
 */
package jp.zenranor.ic2c_aet.item.electric.tool;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.TntBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;

public class ItemElectricLighter extends ItemBaseElectricTool {

	public final static int ENERGY_USE = 50;

	public ItemElectricLighter(final Item.Properties properties) {
		super(properties);

		tier = 1;
		capacity = 10000;
		transferLimit = 128;
		provider = false;
	}

	@Override
	protected int getEnergyCost(ItemStack stack) {
		return ENERGY_USE;
	}

	@Override
	public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
	}

	@Override
	public InteractionResult m_6225_(UseOnContext use_on_context) {
		Player player = use_on_context.m_43723_();
		Level level = use_on_context.m_43725_();
		BlockPos blockpos = use_on_context.m_8083_();
		BlockState blockstate = level.m_8055_(blockpos);
		Block block = blockstate.m_60734_();
		ItemStack itemstack = use_on_context.m_43722_();
		// Charge is checked once up front and reused by every branch.
		boolean canUse = ElectricItem.MANAGER.canUse(use_on_context.m_43722_(), getEnergyCost(itemstack));
		// Uncharged TNT falls through to the fire-placement branch, where the same canUse check
		// makes it return FAIL.
		if (canUse && block instanceof TntBlock) {
			((TntBlock) block).onCaughtFire(blockstate, level, blockpos, null, player);
			// The TNT block is replaced right after ignition is triggered, so it does not stay in
			// the world.
			level.m_7731_(blockpos, Blocks.f_50016_.m_49966_(), 11);
			ElectricItem.MANAGER.use(itemstack, getEnergyCost(itemstack), player);
			return InteractionResult.m_19078_(level.m_5776_());
		} else if (!CampfireBlock.m_51321_(blockstate) && !CandleBlock.m_152845_(blockstate)
				&& !CandleCakeBlock.m_152910_(blockstate)) {
			BlockPos firePos = blockpos.m_121945_(use_on_context.m_43719_());
			// Fire needs both charge and a valid spot next to the clicked face, judged with the
			// context's horizontal direction.
			if (canUse && BaseFireBlock.m_49255_(level, firePos, use_on_context.m_8125_())) {
				ElectricItem.MANAGER.use(itemstack, getEnergyCost(itemstack), player);
				level.m_5594_(player, firePos, SoundEvents.f_11942_, SoundSource.BLOCKS,
						1.0F, level.m_213780_().m_188501_() * 0.4F + 0.8F);
				BlockState fireState = BaseFireBlock.m_49245_(level, firePos);
				level.m_7731_(firePos, fireState, 11);
				level.m_142346_(player, GameEvent.f_157797_, blockpos);
				// The advancement trigger and durability damage apply only to server players;
				// energy was already spent above for any user.
				if (player instanceof ServerPlayer) {
					CriteriaTriggers.f_10591_.m_59469_((ServerPlayer) player, firePos, itemstack);
					itemstack.m_41622_(1, player, (user) -> {
						user.m_21190_(use_on_context.m_43724_());
					});
				}

				return InteractionResult.m_19078_(level.m_5776_());
			} else {
				return InteractionResult.FAIL;
			}
		} else if (canUse) {
			level.m_5594_(player, blockpos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F,
					level.m_213780_().m_188501_() * 0.4F + 0.8F);
			level.m_7731_(blockpos,
					blockstate.m_61124_(BlockStateProperties.f_61443_, true),
					11);
			level.m_142346_(player, GameEvent.f_157792_, blockpos);
			// Without a player, the block is still lit but no energy or durability is taken.
			if (player != null) {
				ElectricItem.MANAGER.use(itemstack, getEnergyCost(itemstack), player);
				use_on_context.m_43722_().m_41622_(1, player, (user) -> {
					user.m_21190_(use_on_context.m_43724_());
				});
			}

			return InteractionResult.m_19078_(level.m_5776_());
		} else {
			return InteractionResult.FAIL;
		}
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// When ToolHelper says the tool cannot be used, the hit still counts but causes no fire or
		// energy use.
		if (!ToolHelper.canUseTool(stack, getEnergyCost(stack))) {
			return true;
		}
		if (IC2.PLATFORM.isSimulating() && ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {
			ElectricItem.MANAGER.use(stack, getEnergyCost(stack), attacker);
			// Resets the target's f_19802_ counter to 0 before setting it on fire for 15.
			target.f_19802_ = 0;
			target.m_20254_(15);
		}
		return true;
	}
}
