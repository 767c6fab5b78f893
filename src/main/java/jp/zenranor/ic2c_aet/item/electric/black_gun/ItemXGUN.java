/*
 * Implements a three-round electric gun whose round count and reload timers live in the stack's
 * tag. On the simulating side, with enough charge and at least one round, a use traces up to 48
 * blocks, spawns an EntityExplosionBullet at the hit point configured from enchantment levels,
 * drains charge and spends a round unless infinity is present. Emptying the magazine stamps
 * LastRightClick. The per-tick inventory update then adds rounds one at a time every 1500 ms, or
 * fills all three once 3000 ms have passed since the magazine emptied. toolPropertyActive exposes
 * the loaded, empty or uncharged state as a number.
 */
package jp.zenranor.ic2c_aet.item.electric.black_gun;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.audio.AudioManager;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.AET_Sound;
import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.entity.projectile.other.EntityExplosionBullet;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;
import jp.zenranor.ic2c_aet.util.helper.WorldHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * x銃
 */
public class ItemXGUN extends ItemBaseElectricTool {
   
	/**
	 * Base damage before the power bonus is added in shotBullet.
	 */
	private static final float DAMAGE = 100.0F;
	/**
	 * Charge per shot; the 1000000 capacity covers 2000 shots from full.
	 */
	private static final int ENERGY_USE = 500;
	private static final double FIND_RANGE = 48D;

	public ItemXGUN(Item.Properties properties) {
		super(properties.m_41486_());
        this.tier = 3;
        this.capacity = 1000000;
        this.transferLimit = 4096;
        this.provider = true;
	}

	@Override
	public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {

		CompoundTag nbt = itemStack.m_41784_();
		int ammo = nbt.m_128451_("ammo");

		toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.x_gun.ammo", ammo);

	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {

		ItemStack stack = playerIn.m_21120_(handIn);

		CompoundTag nbt = stack.m_41784_();
		int ammo = nbt.m_128451_("ammo");
		long lastRightClick = nbt.m_128454_("LastRightClick");
		long reloadTick = nbt.m_128454_("ReloadTick");
		// Timing uses wall-clock milliseconds, so ReloadTick and LastRightClick hold millisecond
		// timestamps rather than game ticks.
		long currentTime = System.currentTimeMillis();
		
		// Any level above 0 stops rounds from being spent while still firing and draining charge.
		int infinity = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44952_, stack);

		// サーバー側処理
		if (IC2.PLATFORM.isSimulating()) {
			// Without enough charge nothing is fired and no message is sent; every branch returns
			// the same m_19098_ result.
			if (ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) {

				// Charge is drained only when a round is actually fired.
				if (ammo > 0) {
					shotBullet(stack, worldIn, playerIn);
					ElectricItem.MANAGER.use(stack, this.getEnergyCost(stack), playerIn);

					worldIn.m_6263_(null,
						playerIn.m_20185_(),
						playerIn.m_20186_(),
						playerIn.m_20189_(),
						AET_Sound.XGUN_SHOT.get(),
						SoundSource.NEUTRAL,
						IC2.AUDIO.getVolumeForType(AudioManager.SoundType.ITEM),
						1.0F
					);
					// Spending a round also schedules the next single-round refill 1500 ms ahead;
					// e.g. firing from 3 at time t leaves 2 with ReloadTick t+1500.
					if (infinity <= 0) {
						if (ammo > 0) {
							nbt.m_128356_("ReloadTick", currentTime + 1500);
						}
						ammo--;
						nbt.m_128405_("ammo", ammo);
					}
				}
				
				// Checks the already decremented count, so firing the last round stamps
				// LastRightClick at once; each later use while empty stamps it again, restarting
				// the 3000 ms wait for a full refill.
				if (ammo <= 0) {
					nbt.m_128356_("LastRightClick", currentTime);
					playerIn.m_5661_(translate("RE-LOADING", new Object[0]), false);
				}


				return InteractionResultHolder.m_19098_(stack);
			}

			return InteractionResultHolder.m_19098_(stack);
		}
		return InteractionResultHolder.m_19098_(stack);
	}

	public void shotBullet(ItemStack stack, Level level, Player player) {

		Vec3 location = Vec3.f_82478_;
		
		// Levels are 0 when absent; power scales damage, blast and delay, punch multiplies the
		// blast bonus, and fire sets burning.
		int power = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
		int fire = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);
		int punch = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, stack);
		// Power 0 gives 100 damage, power 5 gives 125.
		float damage = DAMAGE + 25.0F * (power / 5.0F);
		
		HitResult hitResultBlock = WorldHelper.rayTraceBlock(level, player, FIND_RANGE);
		EntityHitResult hitResultEntity = WorldHelper.rayTraceEntities(level, player, FIND_RANGE);
		Entity hitEntity = null;
		// The entity hit is used whenever present, even if a block is nearer; hitEntity stays null
		// for a block or range-end impact.
		if (hitResultEntity != null) {
			location = hitResultEntity.m_82450_();
			hitEntity = hitResultEntity.m_82443_();
		} else {
			location = hitResultBlock.m_82450_(); // ブロック、当たらなければ射程の端
		}

		EntityExplosionBullet bullet = new EntityExplosionBullet(level, hitEntity, player);
		bullet.setBreakBlock(IC2CAET_Config.COMMON.xgun_terrain_damage.get());
		bullet.m_146884_(location);
		bullet.setDamage(damage);
		// Blast strength is 4 plus a power bonus scaled by punch: power 5 with punch 2 gives 4 +
		// 2*2 = 8, while punch 0 keeps it at 4 whatever the power.
		bullet.setExplosionPower(4.0F + ((power / 5.0F) * 2.0F) * punch);
		// Only power 4 or higher sets the setInvExplosive flag.
		bullet.setInvExplosive(power > 3);
		bullet.setFlame(fire > 0);
		// Flame ticks are five per fire level, e.g. level 2 gives 10.
		bullet.setFlameTicks(fire * 5);
		// The delay shrinks with power: 60 at level 0, 60 - (int)34.8 = 26 at level 3, 2 at level
		// 5.
		bullet.setTicksTimelag(60 - (int) ((power / 5.0F) * 58.0F));
		level.m_7967_(bullet);

	}

	@Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		super.m_6883_(stack, worldIn, entityIn, itemSlot, isSelected);
		// Only living holders get refills; for any other entity the tag is left untouched.
		if (!(entityIn instanceof LivingEntity playerIn)) return;
		CompoundTag nbt = stack.m_41784_();
		int ammo = nbt.m_128451_("ammo");
		long lastRightClick = nbt.m_128454_("LastRightClick");
		long reloadTick = nbt.m_128454_("ReloadTick");
		long currentTime = System.currentTimeMillis();

		// An empty gun refills straight to 3 once 3000 ms have passed since LastRightClick.
		if (ammo <= 0) {
			if (currentTime >= lastRightClick + 3000) {
				nbt.m_128405_("ammo", 3);
			}
		}

		// A partly loaded gun gains one round each time ReloadTick passes, pushing ReloadTick 1500
		// ms forward; e.g. ammo 1 with ReloadTick 1500 at time 1600 becomes 2 with ReloadTick
		// 3100.
		if ((ammo > 0) && (ammo < 3)) {
			if (currentTime >= reloadTick) {
				ammo++;
				nbt.m_128405_("ammo", ammo);
				nbt.m_128356_("ReloadTick", currentTime + 1500);
			}
			// Uses the ReloadTick read before the increment, so once more than 3000 ms have gone
			// by since it, as after the gun went unticked, the count jumps to 3 in one pass.
			if ((currentTime - reloadTick) > 3000) {
				nbt.m_128405_("ammo", 3);
			}
		}
    }
	
	@Override
	protected int getEnergyCost(ItemStack stack) {
		return ENERGY_USE;
	}

    @Override
	public float toolPropertyActive(ItemStack stack, LivingEntity living) {
		CompoundTag nbt = stack.m_41784_();
		int ammo = nbt.m_128451_("ammo");
		float property = 0.0F;
		// Yields 0 without enough charge; with charge, 2 when empty, and when loaded 1 only if
		// living.m_21205_() is this very stack instance, else 0.
		if (ToolHelper.canUseTool(stack, this.getEnergyCost(stack))) {
			if (ammo > 0) {
				property = ((stack != null) && (living != null) && (living.m_21205_() == stack)) ? 1.0F : 0.0F;
			} else {
				property = 2.0F;
			}
		}

		return property;
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		// Accepts only the five enchantments listed; f_44962_ is rejected explicitly.
		boolean notMending = enchantment != Enchantments.f_44962_;
		return notMending && (
			(enchantment == Enchantments.f_44988_) || 
			(enchantment == Enchantments.f_44990_) || 
			(enchantment == Enchantments.f_44989_) || 
			(enchantment == Enchantments.f_44952_) || 
			(enchantment == Enchantments.f_44986_)
		);
	}

	@Override
    public boolean m_41386_(DamageSource damageSource) {
        // Returns false for every damage source.
        return false;
    }

}
