/*
 * Implements a hitscan electric weapon. On the simulating side, with enough stored charge, it
 * traces up to 64 blocks from the player for both a block and an entity, strikes whichever lies
 * nearer, sets off an explosion at the impact point and then drains a fixed charge. With too
 * little charge it plays a low-energy sound instead. The enchantment levels on the stack and a
 * common config flag decide the damage, knockback, burning and whether terrain breaks.
 */
package jp.zenranor.ic2c_aet.item.electric.agito;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.audio.AudioManager;
import ic2.core.utils.tooltips.ToolTipHelper;

import java.util.Random;

import jp.zenranor.ic2c_aet.AET_Sound;
import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;
import jp.zenranor.ic2c_aet.util.helper.WorldHelper;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * 破角獣 Mk-1
 */
public class ItemAGITO_Mk1 extends ItemBaseElectricTool {
   
	/**
	 * Charge drained per shot; against the 40000 capacity set in the constructor, a full tool
	 * fires 20 times.
	 */
	private static final int ENERGY_USE = 2000;
	/**
	 * Base damage before the power bonus is added in RailGunFire.
	 */
	private static final float HIT_DAMAGE = 60.0F;
	/**
	 * Reach of both the block and the entity ray trace, in blocks.
	 */
	private static final double FIND_RANGE = 64d;

	public ItemAGITO_Mk1(Item.Properties item_properties) {
		super(item_properties);
        this.tier = 2;
        this.capacity = 40000;
        this.transferLimit = 256;
        this.provider = false;
	}

	@Override
	public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {

	}

	@Override
	public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level worldIn, Player playerIn, @NotNull InteractionHand handIn) {

		ItemStack stack = playerIn.m_21120_(handIn);

		// Only the simulating side checks charge, fires and drains energy; every other side just
		// returns m_19098_ with the stack untouched.
		if (IC2.PLATFORM.isSimulating()) {
			if (ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) {

				// The shot happens before the charge is taken, and canUse and use both read the
				// same getEnergyCost, so a shot is paid for only when canUse allowed it.
				RailGunFire(stack, worldIn, playerIn);

				ElectricItem.MANAGER.use(stack, this.getEnergyCost(stack), playerIn);

				return InteractionResultHolder.m_19098_(stack);
			}
				
			// Reached only when charge is short: the pitch is 1/(r*0.4+1.2) with r in [0,1), so it
			// falls between about 0.625 and 0.833; e.g. r=0.5 gives 1/1.4 ≈ 0.714.
			worldIn.m_6263_(null,
				playerIn.m_20185_(),
				playerIn.m_20186_(),
				playerIn.m_20189_(),
				AET_Sound.AGITO_LOW_ENERGY.get(),
				SoundSource.NEUTRAL,
				IC2.AUDIO.getVolumeForType(AudioManager.SoundType.ITEM) * 0.8F,
				1.0F / (new Random().nextFloat() * 0.4F + 1.2F)
			);
			return InteractionResultHolder.m_19100_(stack);
		}
		return InteractionResultHolder.m_19098_(stack);
	}

	public void RailGunFire(ItemStack stack, Level level, Player player) {

		Vec3 location = Vec3.f_82478_;
		
		// Levels read from the stack's enchantment tags, each 0 when the enchantment is absent.
		int power = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
		int fire = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);
		int punch = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, stack);
		// Damage rises linearly with power: level 0 gives 60, level 3 gives 60 + 30*0.6 = 78,
		// level 5 gives 90.
		float damage = HIT_DAMAGE + 30.0F * (power / 5.0F);
		Vec3 playerPos = player.m_20318_(1.0F);

		Entity targetEntity = null;
		HitResult hitResultBlock = WorldHelper.rayTraceBlock(level, player, FIND_RANGE);
		EntityHitResult hitResultEntity = WorldHelper.rayTraceEntities(level, player, FIND_RANGE);
		// An entity hit wins unless the block trace struck a block nearer to playerPos; e.g. a mob
		// 20 away behind a wall 12 away moves the impact to the wall and spares the mob direct
		// damage.
		if (hitResultEntity != null) {
			location = hitResultEntity.m_82450_();
			targetEntity = hitResultEntity.m_82443_();
			double entityDis = hitResultEntity.m_82450_().m_82554_(playerPos);
			if (((hitResultBlock.m_6662_() == HitResult.Type.BLOCK) && (entityDis > hitResultBlock.m_82450_().m_82554_(playerPos)))) {
				location = hitResultBlock.m_82450_();
				targetEntity = null;
			}
		} else {
			location = hitResultBlock.m_82450_(); // ブロック、当たらなければ射程の端
		}

		// Direct damage, knockback of strength 1 + punch and, with fire above 0, m_20254_(10)
		// apply only to an entity that survived the distance check; the explosion below happens
		// either way.
		if (targetEntity != null) {
			targetEntity.m_6469_(DamageSource.m_19373_(player), damage);
			ToolHelper.knockBack(player, targetEntity, (1 + punch));
			if (fire > 0) {
				targetEntity.m_20254_(10);
			}
		}

		// The strength-5 explosion is created only when level.f_46443_ is false, and it breaks
		// blocks only if both the config option and mobGrieving are true, otherwise it uses NONE.
		if (!level.f_46443_) {
			boolean mobGrieving = level.m_46469_().m_46207_(GameRules.f_46132_);
			level.m_46511_(
				player, 
				location.f_82479_, 
				location.f_82480_,
				location.f_82481_,
				5.0F,
				(IC2CAET_Config.COMMON.agito_terrain_damage.get() && mobGrieving) ?  Explosion.BlockInteraction.BREAK : Explosion.BlockInteraction.NONE
			);
		}

		// The shot sound plays at the shooter's position whether or not anything was hit.
		level.m_6263_(
			null,
			player.m_20185_(),
			player.m_20186_(),
			player.m_20189_(),
			SoundEvents.f_11913_,
			SoundSource.PLAYERS,
			0.8F,
			1.0F
		);
	
	}
	
	@Override
	protected int getEnergyCost(ItemStack stack) {
		return ENERGY_USE;
	}

    @Override
	public float toolPropertyActive(ItemStack stack, LivingEntity living) {
		// Reports 1 while the stored charge covers one shot and 0 otherwise.
		return (ToolHelper.canUseTool(stack, this.getEnergyCost(stack)) ? 1.0F : 0.0F);
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		// Only the three enchantments listed below are accepted at the table; f_44962_ is rejected
		// explicitly.
		boolean notMending = enchantment != Enchantments.f_44962_;
		return notMending && (
			(enchantment == Enchantments.f_44988_) || 
			(enchantment == Enchantments.f_44990_) || 
			(enchantment == Enchantments.f_44986_)
		);
	}

}
