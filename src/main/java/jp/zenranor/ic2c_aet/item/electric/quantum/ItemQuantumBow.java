/*
 * Implements an electric bow with nine firing modes, selected by an int stored in the stack's NBT.
 * On right-click, the mode key cycles bow_mode. The alt key toggles homing for Normal and Spread,
 * or the proximity fuze for Explosive. Otherwise the bow starts drawing if a shot can be paid for.
 * While drawing, m_5929_ releases Rapid or boosted shots on its own once they reach full power.
 * m_5551_ turns draw time into power, builds an EntityNanoArrow from the mode's damage and the
 * bow's enchantments, adds mode effects, charges energy and spawns the arrow. Damage, energy and
 * nock speed are all looked up from per-mode tables indexed by the stored bow_mode.
 */
package jp.zenranor.ic2c_aet.item.electric.quantum;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.platform.player.KeyHelper;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.ToolTipHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityNanoArrow;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricBow;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class ItemQuantumBow extends ItemBaseElectricBow {
	/**
	 * These values index DAMAGE, ENERGY_USE and ModeName, so all three tables must keep this order
	 * and hold nine entries.
	 */
	private static final int NORMAL = 0;
	private static final int RAPID = 1;
	private static final int SPREAD = 2;
	private static final int SNIPER = 3;
	private static final int FROZEN = 4;
	private static final int FLAME = 5;
	private static final int EXPLOSIVE = 6;
	private static final int LIGHTNING = 7;
	private static final int TELEPORT = 8;
	/**
	 * This is the fraction of the mode's base damage used as penetration damage; for example,
	 * Normal gives 11.43 × 0.25 ≈ 2.86.
	 */
	private static final float PenetrationCo = 0.25F;
	/**
	 * Base arrow damage per mode, each figure divided by 5.6875. Normal is 65/5.6875 ≈ 11.43 and
	 * Rapid is half that. Sniper is twenty times Normal (≈ 228.6) and Lightning is 6.25 times
	 * Normal (≈ 71.4).
	 */
	private static final float[] DAMAGE = new float[] {65.0F/5.6875F,32.5F/5.6875F,65.0F/5.6875F,1300.0F/5.6875F,65.0F/5.6875F,65.0F/5.6875F,65.0F/5.6875F,406.25F/5.6875F,65.0F/5.6875F};
	private static final float LIGHTNING_BASE_DAMAGE = 5.0f;
	/**
	 * Energy charged per full-power shot, indexed by mode. Spread multiplies its 200 by the number
	 * of arrows fired.
	 */
	private static final int[] ENERGY_USE = new int[] {400, 200, 200, 1000, 400, 400, 1000, 5000, 1000};
	/**
	 * The size of this list is the modulus for mode cycling, so a new mode needs a name here and
	 * an entry in both tables.
	 */
	private static final List ModeName= new ArrayList<>(Arrays.asList("Normal",
																	  "Rapid fire",
																	  "Spread",
																	  "Sniper",
																	  "Frozen",
																	  "Flame",
																	  "Explosive",
																	  "Lightning",
																	  "Teleport"));

	public ItemQuantumBow(Item.Properties properties) {
		super(properties.m_41486_());
		this.tier = 3;
		this.capacity = 1000000;
		this.transferLimit = 4096;
		this.provider = true;
	}

	@Override
	public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
		// Missing keys read as 0 and false, so a fresh bow shows Normal mode with homing and the
		// fuze both off.
		CompoundTag nbt = itemStack.m_41784_();
		int mode = nbt.m_128451_("bow_mode");
		boolean homing = nbt.m_128471_("homing");
		boolean profuse = nbt.m_128471_("profuse");

		toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.quantum_bow.mode", new Object[]{getModeName(mode)});
		// Only Normal and Spread use homing, and only Explosive uses the fuze, matching the
		// alt-key toggles in m_7203_.
		if(mode == NORMAL || mode == SPREAD){
			toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.quantum_bow.homing_mode", new Object[]{getHomingName(homing)});
		}else if(mode == EXPLOSIVE){
			toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.quantum_bow.profuse", new Object[]{getProFuseName(profuse)});
		}
		if(isBoostMode(mode)){
			toolTipHelper.addKeybindingTooltip(this.buildKeyDescription(KeyHelper.BOOST_KEY, "tooltip.item.ic2c_aet.quantum_bow.mode_boost", new Object[0]));
		}
		toolTipHelper.addKeybindingTooltip(this.buildKeyDescription(KeyHelper.MODE_KEY, KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.quantum_bow.mode_switch", new Object[0]));
		if(mode == NORMAL || mode == SPREAD){
			toolTipHelper.addKeybindingTooltip(this.buildKeyDescription(KeyHelper.ALT_KEY, KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.quantum_bow.homing_switch", new Object[0]));
		}else if(mode == EXPLOSIVE){
			toolTipHelper.addKeybindingTooltip(this.buildKeyDescription(KeyHelper.ALT_KEY, KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.quantum_bow.profuse_switch", new Object[0]));
		}
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
		ItemStack stack = playerIn.m_21120_(handIn);
		CompoundTag nbt = stack.m_41784_();
		int mode = nbt.m_128451_("bow_mode");
		boolean homing = nbt.m_128471_("homing");
		boolean profuse = nbt.m_128471_("profuse");

		// The nock event fires before any key handling, so listeners see every right-click, mode
		// switches included.
		InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(stack, worldIn, playerIn, handIn, true);

		// Modes and options change only on the simulating side. For example, mode 8 (Teleport)
		// plus one wraps to 0 because the list size is 9.
		if (IC2.PLATFORM.isSimulating()) {
			if(IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)){
				mode++;
				mode %= this.ModeName.size();
				nbt.m_128405_("bow_mode",mode);
				playerIn.m_5661_(this.translate("Quantum Bow : " + this.getModeName(mode) + " Mode", new Object[0]), false);
				return InteractionResultHolder.m_19098_(stack);
			}else if(IC2.KEYBOARD.isAltKeyDown(playerIn)){
				// In Rapid, Sniper, Frozen, Flame, Lightning and Teleport, the alt key changes
				// nothing but still consumes the click.
				if(mode == EXPLOSIVE){
					profuse = !profuse;
					nbt.m_128379_("profuse",profuse);
					playerIn.m_5661_(this.translate("Quantum Bow : Proximity Fuze " + this.getProFuseName(profuse), new Object[0]), false);
				}else if(mode == NORMAL || mode == SPREAD){
					homing = !homing;
					nbt.m_128379_("homing",homing);
					playerIn.m_5661_(this.translate("Quantum Bow : Homing " + this.getHomingName(homing), new Object[0]), false);
				}
				return InteractionResultHolder.m_19098_(stack);
			}
		}
		// On the other side the same keys fail the use, so holding them never starts a draw there.
		if(IC2.KEYBOARD.isModeSwitchKeyDown(playerIn) || IC2.KEYBOARD.isAltKeyDown(playerIn)){
			return InteractionResultHolder.m_19100_(stack);
		}else if (ret != null) {
			return ret;
		} else if (!playerIn.m_150110_().f_35937_ && !ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) {
			return InteractionResultHolder.m_19100_(stack);
		} else {
			playerIn.m_6672_(handIn);
			return InteractionResultHolder.m_19096_(stack);
		}
	}

	@Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.m_6883_(stack, worldIn, entityIn, itemSlot, isSelected);
    }

	@Override
	public void m_5929_(Level level, LivingEntity livingEntity, ItemStack stack, int count) {
		if (livingEntity instanceof Player) {
			Player playerIn = (Player)livingEntity;
			int mode = StackUtil.getNbtData(stack).m_128451_("bow_mode");
			// Rapid fire and boosted modes release automatically once fully drawn
			if (mode == RAPID || (this.isBoostMode(mode) && IC2.KEYBOARD.isBoostKeyDown(playerIn))) {
				// Draw time is scaled by the rapid factor of 6, so 4 ticks held count as 24.
				int useTick = Math.round(playerIn.m_21252_() * this.getNockSpeedRapid(stack));
				float power = getPowerForTime(useTick,1.0F);
				if (power >= 1.0F && ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) {
					// Releasing and then stopping the item fires through m_5551_ without the
					// player letting go, but only when one shot can be paid for.
					livingEntity.m_21253_();
					livingEntity.m_5810_();
				}
			}
		}
	}

	@Override
	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int remainingUseTicks) {
		if (entity instanceof Player) {
			Player playerEntity = (Player)entity;
			CompoundTag nbt = stack.m_41784_();
			int mode = nbt.m_128451_("bow_mode");
			boolean profuse = nbt.m_128471_("profuse");
			boolean homing = nbt.m_128471_("homing");
			// Draw ticks are the use duration minus the ticks left. The loose event may change
			// this value, or cancel the shot by returning a negative one.
			int useTicks = this.m_8105_(stack) - remainingUseTicks;
			useTicks = ForgeEventFactory.onArrowLoose(stack, level, playerEntity, useTicks, false);
			if(useTicks < 0) return;
			// Boosted shots are fixed at 20 ticks and Rapid shots at 18, however long the bow was
			// held. Other modes scale the real draw by the mode's nock speed, for example 10 ticks
			// × 1.2 = 12.
			if(isBoostMode(mode) && IC2.KEYBOARD.isBoostKeyDown(playerEntity)){
				useTicks = 1 * 20;
			}else if(mode == RAPID){
				useTicks = 18;
			}else{
				useTicks = Math.round(useTicks * this.getNockSpeedNormal(stack));
			}
			if(!playerEntity.m_150110_().f_35937_ && !ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) return;

			float arrowPower = getPowerForTime(useTicks,1.0F);
			float arrowBaseDamage = this.getModeArrowDamage(stack);
			float velocity = 3.5F;
			float inaccuracy = 1.0F;

			// Below 0.1 power nothing is fired and no sound plays, but the use statistic is still
			// counted.
			if(arrowPower >= 0.1D){
				// The arrow is built only on the server; the release sound below plays on both
				// sides.
				if(!level.f_46443_){
					EntityNanoArrow arrowitem = new EntityNanoArrow(level, playerEntity);

					int powerEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
					// Each Power level adds 20% of the base damage. Normal at Power V gives 11.43
					// + 11.43 × 5 × 0.2 ≈ 22.86.
					double arrowDamage = (double)arrowBaseDamage + (double)arrowBaseDamage*(double)powerEnchantLevel*0.2D;
					// This extra damage goes to the volley arrows and applies only from Power III
					// up.
					float peArrowDamage = powerEnchantLevel >= 3 ? arrowBaseDamage*PenetrationCo : 0.0F;
					arrowitem.m_36781_(arrowDamage);

					int punchEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, stack);
					if(punchEnchantLevel > 0){
						arrowitem.m_36735_(punchEnchantLevel);
					}

					int flameEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);
					// Frozen arrows are never set alight, even when the bow has Flame.
					if(flameEnchantLevel > 0 && mode != FROZEN){
						arrowitem.m_20254_(100);
					}

					int pierceEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44961_, stack);
					// Sniper adds two pierce levels, so even a bow without Piercing starts at
					// level 2.
					if(mode == SNIPER) pierceEnchantLevel+=2;
					arrowitem.m_36767_((byte)pierceEnchantLevel);

					// Mode effects and the mode's own cost apply only at full power. Weaker shots
					// are plain arrows charged the Normal cost of 400.
					if(arrowPower >= 1.0F){
						int useEnergy = this.getEnergyCost(stack);
						switch(mode){
							case NORMAL:
								if(isBoostMode(mode) && IC2.KEYBOARD.isBoostKeyDown(playerEntity)){
									// useEnergy is an int, so multiplying by 2.0f converts through
									// float and back; 400 becomes 800.
									useEnergy *= 2.0f;
								}
								if(homing){
									arrowitem.setSeeker(true);
									arrowitem.setSeekerSpeed(velocity - 1.0F);
								}
								arrowitem.m_36762_(true);
							break;
							case RAPID:
								arrowitem.m_36762_(true);
							break;
							case SPREAD:
								// The arrow count grows with Power: level 0 gives 7, level 3 gives
								// 7 + round(4.8) = 12, and level 5 gives 15.
								int fire_num = 7+Math.round(powerEnchantLevel/5.0f*8.0f);
								int flameTick = 0;
								if(flameEnchantLevel > 0){
									flameTick = 10+10*flameEnchantLevel;
								}
								// The cost is charged per arrow: 7 arrows × 200 = 1400, doubled to
								// 2800 when boosted.
								useEnergy = this.getEnergyCost(stack)*fire_num;
								if(isBoostMode(mode) && IC2.KEYBOARD.isBoostKeyDown(playerEntity)){
									useEnergy *= 2.0f;
								}
								if(homing){
									arrowitem.setSeeker(true);
									arrowitem.setSeekerSpeed(velocity - 1.0F);
								}
								arrowitem.m_36762_(true);
								// The helper spawns this volley in addition to the single arrow
								// built here.
								ToolHelper.fireVolleyNano(level,playerEntity,arrowDamage,peArrowDamage,0.0f,pierceEnchantLevel,flameTick,velocity,5.0F,fire_num,homing,0.0f,false);
							break;
							case SNIPER:
								velocity = 4.0F;
								inaccuracy = 0.25F;
								arrowitem.m_36762_(true);
								// Sniper adds three knockback on top of any Punch level set above.
								arrowitem.m_36735_(arrowitem.m_150123_() + 3);
							break;
							case FROZEN:
								arrowitem.setFrozen(true);
								// The freeze radius grows with Power, from 5 at level 0 to 5 +
								// floor(3.0) = 8 at level 5. The duration is (10 + 2 × level)
								// seconds converted to ticks, for example 400 ticks at level 5.
								arrowitem.setFrozenRange(5+(int)Math.floor(powerEnchantLevel/ 5.0f*3.0f));
								arrowitem.setFrozenTicks((10+powerEnchantLevel*2)*20);
							break;
							case FLAME:
								arrowitem.setFlame(true);
								arrowitem.setFlameIgniteBlock(flameEnchantLevel > 0);
								arrowitem.setFlameTicks(10+10*flameEnchantLevel);
								arrowitem.m_20254_(100);
							break;
							case EXPLOSIVE:
								if(isBoostMode(mode) && IC2.KEYBOARD.isBoostKeyDown(playerEntity)){
									useEnergy *= 2.0f;
								}
								arrowitem.setExplosive(true);
								// At Power V the explosion power is 3 + 1 × 3 = 6.
								arrowitem.setExplosionPower(3.0F + (powerEnchantLevel / 5.0f) * 3.0F);
								arrowitem.setExplosionTerrainDamage(IC2CAET_Config.COMMON.bow_terrain_damage.get());
								arrowitem.setInvExplosive(true);
								arrowitem.setProximityFuze(profuse);
							break;
							case LIGHTNING:
								arrowitem.setLightning(true);
								arrowitem.setLightningDamage(LIGHTNING_BASE_DAMAGE + 1.0f * powerEnchantLevel);
								// The arrow calls down either three or four strikes, chosen at
								// random.
								arrowitem.setLightningNum(new Random().nextInt(2) + 3);
								arrowitem.setBoostLightning(false);
								arrowitem.setLightningRange(4.0F);
							break;
							case TELEPORT:
								arrowitem.setTeleport(true);
							break;
						}

						// Energy is charged after the switch, so the boost doubling and Spread's
						// per-arrow cost are both included.
						ElectricItem.MANAGER.use(stack, useEnergy, playerEntity);
					}else{
						ElectricItem.MANAGER.use(stack, ENERGY_USE[NORMAL], playerEntity);
					}
					arrowitem.setPenetration(powerEnchantLevel > 3);
					arrowitem.setPenetrationDamage(arrowBaseDamage*PenetrationCo);
					// Speed is power times velocity, so a full Sniper shot travels at 4.0 and any
					// other full shot at 3.5.
					arrowitem.m_37251_(playerEntity, playerEntity.m_146909_(), playerEntity.m_146908_(), 0.0F, arrowPower * velocity, inaccuracy);
					arrowitem.f_36705_ = AbstractArrow.Pickup.ALLOWED;

					level.m_7967_(arrowitem);
				}

				level.m_6263_(null, playerEntity.m_20185_(), playerEntity.m_20186_(), playerEntity.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (new Random().nextFloat() * 0.4F + 1.2F) + arrowPower * 0.5F);
			}
			playerEntity.m_36246_(Stats.f_12982_.m_12902_(this));
		}
	}

	@Override
	public float getNockProgress(ItemStack stack, LivingEntity shooter) {
		int mode = StackUtil.getNbtData(stack).m_128451_("bow_mode");
		int time = shooter.m_21252_();
		// This repeats the draw scaling used in m_5929_ and m_5551_, so the displayed pull matches
		// the power the shot will have.
		if(mode == RAPID || (isBoostMode(mode) && IC2.KEYBOARD.isBoostKeyDown((Player)shooter))){
			time = Math.round(shooter.m_21252_() * this.getNockSpeedRapid(stack));
		}else{
			time = Math.round(shooter.m_21252_() * this.getNockSpeedNormal(stack));
		}
		return getPowerForTime(time,1.0F);
	}

	@Override
	public float getNockSpeedNormal(ItemStack stack) {
		CompoundTag nbt = stack.m_41784_();
		int mode = nbt.m_128451_("bow_mode");
		// The default of 1.2 speeds up drawing. Sniper and Explosive draw slower at 0.75, and
		// Lightning draws at real time.
		float nockSpeed = 1.2F;
		switch(mode){
			case SNIPER:
			case EXPLOSIVE:
				nockSpeed = 0.75F;
			break;
			case LIGHTNING:
				nockSpeed = 1.0F;
			break;
		}
		return nockSpeed;
	}

	@Override
	public float getNockSpeedRapid(ItemStack stack) {
		return 6.0F;
	}

	@Override
	protected int getEnergyCost(ItemStack stack) {
		CompoundTag nbt = stack.m_41784_();
		int mode = nbt.m_128451_("bow_mode");

		// This expects bow_mode to be in 0..8, the range the mode-switch cycling produces.
		return ENERGY_USE[mode];
	}

	private boolean isBoostMode(int mode){
		// Rapid, Sniper, Lightning and Teleport are never boosted.
		return mode == NORMAL || mode == SPREAD || mode == FROZEN || mode == FLAME || mode == EXPLOSIVE;
	}

	private String getModeName(int mode){
		return this.ModeName.get(mode).toString();
	}

	private String getHomingName(boolean homing){
		return homing ? "Enabled" : "Disabled";
	}

	private String getProFuseName(boolean profuse){
		return profuse ? "Enabled" : "Disabled";
	}

	private float getModeArrowDamage(ItemStack stack){
		CompoundTag nbt = stack.m_41784_();
		int mode = nbt.m_128451_("bow_mode");

		return DAMAGE[mode];
	}

	// Immune to every damage source
    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return false;
    }
}
