/*
 * Electric bow that draws and fires arrows like a vanilla bow and keeps a per-stack "flame" flag
 * in the item's tag. Holding the mode key on right-click flips that flag on the logical server.
 * Otherwise right-click starts drawing, and releasing fires one arrow, plus two more spread
 * sideways when one enchantment is present. Draw time sets the arrow's power. While flame is on,
 * each arrow fired spends 100 energy to be set burning. The tooltip, the use handler and the
 * release handler all read the same stored flag.
 */
package jp.zenranor.ic2c_aet.item.electric.tool;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.platform.player.KeyHelper;
import ic2.core.utils.tooltips.ToolTipHelper;

import java.util.function.Predicate;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricBow;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class ItemElectricBow extends ItemBaseElectricBow {

	/**
	 * Returned by getEnergyCost; the flame charge in shootProjectile uses its own literal 100.
	 */
	private static final int ENERGY_USE = 100;

	public ItemElectricBow(final Item.Properties properties) {
		super(properties);

		tier = 1;
		capacity = 10000;
		transferLimit = 128;
		provider = true;
	}

	@Override
	protected int getEnergyCost(ItemStack stack) {
		return ENERGY_USE;
	}

	@Override
	public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
		// A stack that never stored the flag reads false, so new bows show and act as flame
		// disabled.
		CompoundTag nbt = itemStack.m_41784_();
		boolean flame = nbt.m_128471_("flame");
		// ツールチップへの情報追加.
		toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.electric_bow.mode", getFlameName(flame));
		// Keybindからの情報追加
		toolTipHelper.addKeybindingTooltip(
				buildKeyDescription(KeyHelper.MODE_KEY, KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.electric_bow.mode_switch"));
	}

	@Override
	public float getNockProgress(ItemStack stack, LivingEntity shooter) {
		// Converts elapsed use ticks into a draw amount, scaled by the normal nock speed of 1.0
		// and rounded; 10 ticks stays 10 before it is passed to getPowerForTime with 1.0F.
		int time = Math.round(shooter.m_21252_() * getNockSpeedNormal(stack));
		return getPowerForTime(time, 1.0F);
	}

	@Override
	public float getNockSpeedNormal(ItemStack stack) {
		return 1.0F;
	}

	@Override
	public float getNockSpeedRapid(ItemStack stack) {
		// Four times the normal rate, reported to callers asking for the rapid nock speed.
		return 4.0F;
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		// Two enchantments are always refused; after that, anything in the bow category passes,
		// plus three other listed enchantments.
		boolean notMendingOrFlame = enchantment != Enchantments.f_44962_ && enchantment != Enchantments.f_44990_;
		return notMendingOrFlame && (enchantment.f_44672_ == EnchantmentCategory.BOW || enchantment == Enchantments.f_44986_
				|| enchantment == Enchantments.f_44961_ || enchantment == Enchantments.f_44959_);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
		ItemStack stack = playerIn.m_21120_(handIn);
		CompoundTag nbt = stack.m_41784_();
		boolean flame = nbt.m_128471_("flame");
		boolean hasAmmo = !playerIn.m_6298_(stack).m_41619_();

		// The nock event is fired before the mode check, so it runs even on a mode toggle; its
		// result is used only when the mode key is not held.
		InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(stack, worldIn, playerIn, handIn, true);
		// The toggle happens only on the simulating side, so the flag is stored and the chat
		// message is sent once.
		if (IC2.PLATFORM.isSimulating() && IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
			flame = !flame;
			nbt.m_128379_("flame", flame);
			playerIn.m_5661_(translate("Electric Bow : Flame mode " + getFlameName(flame)), false);
			return InteractionResultHolder.m_19098_(stack);
		} else if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
			return InteractionResultHolder.m_19100_(stack);
		} else if (ret != null) {
			return ret;
		} else if (!playerIn.m_150110_().f_35937_ && !hasAmmo) {
			return InteractionResultHolder.m_19100_(stack);
		} else {
			// Starting item use is what later leads to the release callback that fires the arrow.
			playerIn.m_6672_(handIn);
			return InteractionResultHolder.m_19096_(stack);
		}
	}

	@Override
	public void m_5551_(ItemStack stack, Level level, LivingEntity livingEntity, int remainingUseTicks) {
		if (livingEntity instanceof Player) {
			CompoundTag nbt = stack.m_41784_();
			boolean flame = nbt.m_128471_("flame");
			Player player = (Player) livingEntity;
			// Ammo counts as unlimited in instant-build mode or when the stack has a level of the
			// checked enchantment, which allows firing with an empty quiver.
			boolean infiniteAmmo = player.m_150110_().f_35937_ || EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44952_, stack) > 0;
			ItemStack projectile = player.m_6298_(stack);

			// Draw length is the full use duration minus the ticks left; a 72000-tick duration
			// with 71980 remaining gives 20. The Forge event may change it, and a negative result
			// cancels the shot.
			int useTicks = this.m_8105_(stack) - remainingUseTicks;
			useTicks = ForgeEventFactory.onArrowLoose(stack, level, player, useTicks, !projectile.m_41619_() || infiniteAmmo);
			if (useTicks < 0)
				return;

			if (!projectile.m_41619_() || infiniteAmmo) {
				// With unlimited ammo and nothing found, a default arrow stack is used so there is
				// something to fire.
				if (projectile.m_41619_()) {
					projectile = new ItemStack(Items.f_42412_);
				}

				float power = getPowerForTime(useTicks);
				// A draw giving power below 0.1 fires nothing, uses no arrow and awards no stat.
				if (!(power < 0.1D)) {
					// This decides both whether an arrow is consumed and whether the main arrow
					// can only be picked up in creative.
					boolean infiniteArrow = player.m_150110_().f_35937_ || projectile.m_41720_() instanceof ArrowItem
							&& ((ArrowItem) projectile.m_41720_()).isInfinite(projectile, stack, player);
					int multi = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44959_, stack);
					this.shootProjectile(level, player, stack, projectile, flame, 0.0f, 0.0f, power, infiniteArrow);
					// The side arrows always pass true, so they are never consumed and get
					// creative-only pickup; only the centre arrow uses the real value.
					if (multi > 0) {
						shootProjectile(level, player, stack, projectile, flame, -5.0f, 0.0f, power, true);
						shootProjectile(level, player, stack, projectile, flame, 5.0f, 0.0f, power, true);
					}
					// Exactly one arrow is removed, even for a three-arrow shot; an emptied stack
					// is then removed from the inventory.
					if (!infiniteArrow && !player.m_150110_().f_35937_) {
						projectile.m_41774_(1);
						if (projectile.m_41619_()) {
							player.m_150109_().m_36057_(projectile);
						}
					}

					player.m_36246_(Stats.f_12982_.m_12902_(this));
				}
			}
		}
	}

	private void shootProjectile(Level level, Player player, ItemStack stack, ItemStack projectile, boolean flame, float pitch,
			float yaw, float power, boolean infiniteArrow) {
		// The arrow entity is built only when the level is not client-side, while the sound below
		// plays on both sides.
		if (!level.f_46443_) {
			// A projectile whose item is not an ArrowItem is fired as the default arrow item.
			ArrowItem arrowitem = (ArrowItem) (projectile.m_41720_() instanceof ArrowItem ? projectile.m_41720_() : Items.f_42412_);
			AbstractArrow abstractarrow = arrowitem.m_6394_(level, projectile, player);
			abstractarrow = customArrow(abstractarrow);
			// The value passed as pitch is added to the second rotation; with the ±5 calls this
			// offsets the side arrows from the centre one. Speed is power times 3, so a full draw
			// launches at 3.0 with inaccuracy 1.
			abstractarrow.m_37251_(player, player.m_146909_() + yaw, player.m_146908_() + pitch, 0.0f,
					power * 3.0F, 1.0f);
			// Only a full draw of exactly 1.0 marks the arrow critical.
			if (power == 1.0F) {
				abstractarrow.m_36762_(true);
			}
			int powerEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
			if (powerEnchantLevel > 0) {
				// Adds half a point per level plus a half; level 2 raises base damage by 1.5.
				abstractarrow.m_36781_(abstractarrow.m_36789_() + powerEnchantLevel * 0.5D + 0.5D);
			}

			int punchEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, stack);
			if (punchEnchantLevel > 0) {
				abstractarrow.m_36735_(punchEnchantLevel);
			}

			int pierceEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44961_, stack);
			// Set on every arrow, so an unenchanted bow writes 0.
			abstractarrow.m_36767_((byte) pierceEnchantLevel);
			// Each arrow pays separately: a three-arrow flame shot costs 300, and if only 100 is
			// left, the later arrows fly without fire.
			if (flame && ElectricItem.MANAGER.canUse(stack, 100)) {
				abstractarrow.m_20254_(100);
				ElectricItem.MANAGER.use(stack, 100, player);
			}
			// Reads as infiniteArrow OR (instant-build AND the projectile is one of the two listed
			// items).
			if (infiniteArrow || player.m_150110_().f_35937_
					&& (projectile.m_150930_(Items.f_42737_) || projectile.m_150930_(Items.f_42738_))) {
				abstractarrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
			}
			level.m_7967_(abstractarrow);
		}
		// Pitch is 1 divided by a random value in 1.2 to 1.6, plus half the power; a random draw
		// of 0.5 at full power gives about 0.71 + 0.5 = 1.21.
		level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F,
				1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + power * 0.5F);
	}

	public Predicate<ItemStack> getAllSupportedProjectiles() {
		// Accepts whatever ProjectileWeaponItem's shared predicate accepts, which shootProjectile
		// then treats as arrows.
		return ProjectileWeaponItem.f_43005_;
	}

	@Override
	public AbstractArrow customArrow(AbstractArrow arrow) {
		// Returns the arrow unchanged; shootProjectile always passes its arrow through here before
		// aiming it.
		return arrow;
	}

	public int getDefaultProjectileRange() {
		return 15;
	}

	private String getFlameName(boolean flame) {
		return flame ? "Enabled" : "Disabled";
	}

}
