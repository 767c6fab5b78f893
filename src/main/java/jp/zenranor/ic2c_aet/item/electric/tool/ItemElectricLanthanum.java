/*
 * Electric lamp that toggles a "lamp_active" flag in the stack's tag on right-click. While it is
 * carried by a player with the flag on and enough charge, each inventory tick places light blocks
 * in a box around the player. Energy is taken only when game time lands on a multiple of 40.
 * toolPropertyActive turns charge and the flag into a display state, and the item rejects every
 * damage source.
 */
package jp.zenranor.ic2c_aet.item.electric.tool;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.block.misc.LightBlock;
import ic2.core.platform.player.KeyHelper;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.math.geometry.Box;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemElectricLanthanum extends ItemBaseElectricTool {

	/**
	 * With the 40-tick interval, this averages 0.1 energy per tick; a full 20000 charge allows
	 * 5000 draws, or about 200000 ticks of light.
	 */
	private final static int ENERGY_USE = 4;
	private final long RESISTANCE_USE_TICK = 40L;

	public ItemElectricLanthanum(final Item.Properties properties) {
		// The properties are adjusted by a builder call before being passed to the base class.
		super(properties.m_41486_());

		tier = 1;
		capacity = 20000;
		transferLimit = 256;
		provider = false;
	}

	@Override
	protected int getEnergyCost(ItemStack stack) {
		return ENERGY_USE;
	}

	@Override
	public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
		boolean switch_lamp = StackUtil.getNbtData(itemStack).m_128471_("lamp_active");
		toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.electric_lanthanum.mode", getModeName(switch_lamp));

		toolTipHelper
				.addKeybindingTooltip(buildKeyDescription(KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.electric_lanthanum.mode_switch"));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
		ItemStack stack = playerIn.m_21120_(handIn);
		CompoundTag nbt = stack.m_41784_();
		boolean switch_lamp = nbt.m_128471_("lamp_active");

		// Only the simulating side flips the flag and sends the message; the client returns the
		// same result without changing anything.
		if (IC2.PLATFORM.isSimulating()) {
			switch_lamp = !switch_lamp;
			nbt.m_128379_("lamp_active", switch_lamp);
			playerIn.m_5661_(translate("Electric Lanthanum : " + getModeName(switch_lamp)), false);
			return InteractionResultHolder.m_19098_(stack);
		}

		return InteractionResultHolder.m_19098_(stack);
	}

	@Override
	public boolean m_41386_(DamageSource damageSource) {
		return false;
	}

	@Override
	public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		// Returns early when the holder is not a player or the lamp is off.
		if (!(entityIn instanceof Player) || !StackUtil.getNbtData(stack).m_128471_("lamp_active")) {
			return;
		}
		Player player = (Player) entityIn;
		CompoundTag nbt = stack.m_41784_();
		boolean switch_lamp = nbt.m_128471_("lamp_active");

		// The charge check runs every tick, so light stops as soon as fewer than 4 units remain,
		// even between draws.
		if (ElectricItem.MANAGER.canUse(stack, ENERGY_USE) && IC2.PLATFORM.isSimulating() && switch_lamp) {
			// The player's bounding box is grown by 1 block horizontally and 2 vertically, and
			// each block position inside gets a light block.
			for (BlockPos pos : Box.fromAABB(player.m_20191_().m_82377_(1, 2, 1))) {
				LightBlock.placeLightBlock(worldIn, pos, 1, null);
			}
			// floorMod keeps the result non-negative; energy is spent only on ticks where game
			// time is a multiple of 40, such as 80 or 120.
			if (Math.floorMod(worldIn.m_46468_(), RESISTANCE_USE_TICK) == 0) {
				ElectricItem.MANAGER.use(stack, getEnergyCost(stack), player);
			}
		}
	}

	@Override
	public float toolPropertyActive(ItemStack stack, LivingEntity living) {
		// Returns 0 when too little charge is left, 1 when charged but off, and 2 when charged and
		// on.
		boolean switch_lamp = StackUtil.getNbtData(stack).m_128471_("lamp_active");
		float active_state = 0.0f;
		if (stack != null && ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {
			active_state = switch_lamp ? 2.0f : 1.0f;
		}
		return active_state;
	}

	private String getModeName(boolean b) {
		return b ? "ON" : "OFF";
	}
}
