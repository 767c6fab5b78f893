/*
 * Defines an energy-powered bow whose behaviour depends on an integer mode and four boolean
 * options stored in the stack's tag under bow_mode, homing, vanish, profuse and spread.
 * Right-clicking with the mode or alt key cycles the mode or flips the option for that mode;
 * otherwise a draw starts only when the active flag is set. The per-tick inventory hook sets that
 * flag while the bow is in slots 0–8 and held, and a dropped stack clears it. On release, draw
 * time becomes arrow power, a configured quantum arrow spawns server-side, and energy is charged
 * by mode, volley size and boost.
 */
package jp.zenranor.ic2c_aet.item.electric.quantum_rf;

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
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityQuantumArrow;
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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.NotNull;

public class ItemRFQuantumBow extends ItemBaseElectricBow {

    /**
     * Mode indices stored in bow_mode; each value indexes DAMAGE, ENERGY_USE and ModeName, so all
     * three tables must list modes in this order.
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

    private static final int SpModeChargeCo = 2;

    /**
     * Base arrow damage per mode, indexed by bow_mode; read by getModeArrowDamage and then scaled
     * by the Power enchantment when firing.
     */
    private static final float[] DAMAGE = {200F / 7F, 100F / 7F, 200F / 7F, 355.55554F, 200F / 7F, 200F / 7F, 200F / 7F,
            1000F / 7F, 200F / 7F};
    /**
     * Lightning strike damage before Power scaling; at Power 2 the arrow gets 10000 + 2000 × 2 =
     * 14000.
     */
    private static final float LIGHTNING_BASE_DAMAGE = 10000.0F;
    /**
     * Base lightning radius; each Power level adds 3, so Power 5 gives 9 + 15 = 24.
     */
    private static final int LIGHTNING_IMPACT_SIZE = 9;
    /**
     * Vanish damage before Power scaling, raised by 40% of this per Power level: Power 5 gives
     * 20000 + 20000 × 5 × 0.4 = 60000.
     */
    private static final float DAMAGE_VANISHING = 20000.0F;
    /**
     * Upper bound handed to the arrow alongside vanish damage, fixed at fifty times the base
     * value.
     */
    private static final float DAMAGE_LIMIT_VANISHING = 20000.0F * 50;
    /**
     * Fraction of base damage used for penetration and for the volley's extra pierce damage; 0.5
     * halves it.
     */
    private static final float PenetrationCo = 0.5F;
    /**
     * Energy per shot for each mode, indexed like DAMAGE; spread volleys multiply the entry by the
     * arrow count and boost doubles the result.
     */
    private static final int[] ENERGY_USE = {2000, 1000, 2000, 4000, 2000, 2000, 4000, 10000, 1000};

    /**
     * Display names for the modes; the list size is also the modulus that wraps mode cycling back
     * to Normal.
     */
    private static final List ModeName = new ArrayList<>(
            Arrays.asList("Normal", "Rapid fire", "Spread", "Sniper", "Frozen", "Flame", "Explosive", "Lightning",
            "Teleport"));
    private static final List SpModeName = new ArrayList<>(Arrays.asList("OFF", "Homing", "Vanish"));

    /**
     * Capacity is 50,000 × 1000 = 50,000,000 and transfer limit 160 × 1024 = 163,840; tier,
     * capacity, transferLimit and provider are inherited fields.
     */
    public ItemRFQuantumBow(Item.Properties properties) {
        super(properties.m_41486_());
        tier = 4;
        capacity = 50000 * 1000;
        transferLimit = 160 * 1024;
        provider = true;
    }

    /**
     * Builds the tooltip from the same tag keys the shooting code reads: the mode name, then only
     * the sub-option that applies to that mode, then key hints that mirror the branches in the
     * right-click handler.
     */
    @SuppressWarnings("deprecation")
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
        CompoundTag nbt = itemStack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        boolean vanish = nbt.m_128471_("vanish");
        boolean homing = nbt.m_128471_("homing");
        boolean profuse = nbt.m_128471_("profuse");
        boolean spread = nbt.m_128471_("spread");

        toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_bow.mode", getModeName(mode));

        // Normal and Spread show homing, Sniper shows vanish, Explosive shows both proximity fuze
        // and spread; other modes show no option line.
        if (mode == NORMAL || mode == SPREAD) {
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_bow.homing_mode", getHomingName(homing));
        } else if (mode == SNIPER) {
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_bow.vanish_mode", getVanishName(vanish));
        } else if (mode == EXPLOSIVE) {
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_bow.profuse", getProFuseName(profuse));
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_bow.spread", getSpreadName(spread));
        }

        // The boost hint appears only for modes accepted by isBoostMode, so Rapid, Sniper and
        // Teleport never show it.
        if (isBoostMode(mode)) {
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.BOOST_KEY,
                    "tooltip.item.ic2c_aet.rf_quantum_bow.mode_boost"));
        }
        toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.MODE_KEY, KeyHelper.RIGHT_CLICK,
                "tooltip.item.ic2c_aet.rf_quantum_bow.mode_switch"));

        if (mode == NORMAL || mode == SPREAD) {
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.ALT_KEY, KeyHelper.RIGHT_CLICK,
                    "tooltip.item.ic2c_aet.rf_quantum_bow.homing_switch"));
        } else if (mode == SNIPER) {
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.ALT_KEY, KeyHelper.RIGHT_CLICK,
                    "tooltip.item.ic2c_aet.rf_quantum_bow.vanish_switch"));
        } else if (mode == EXPLOSIVE) {
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.ALT_KEY, KeyHelper.RIGHT_CLICK,
                    "tooltip.item.ic2c_aet.rf_quantum_bow.profuse_switch"));
            // Spread toggling needs sneak plus alt, as in the handler, where alt alone in
            // Explosive flips the proximity fuze instead.
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(new KeyHelper[] {KeyHelper.SNEAK_KEY,
                            KeyHelper.ALT_KEY, KeyHelper.RIGHT_CLICK},
                    "tooltip.item.ic2c_aet.rf_quantum_bow.spread_switch"));
        }
    }

    /**
     * Right-click handler: it first uses mode and alt key presses to change settings, then defers
     * to the nock event result, and only then starts a draw if one is allowed.
     */
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        boolean vanish = nbt.m_128471_("vanish");
        boolean homing = nbt.m_128471_("homing");
        boolean profuse = nbt.m_128471_("profuse");
        boolean spread = nbt.m_128471_("spread");
        boolean active = nbt.m_128471_("active");

        // The nock event fires before any key check, so listeners see every right-click, but its
        // result is returned only after the settings branches have run.
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(stack, worldIn, playerIn, handIn, true);

        // Settings change only where the platform reports simulating; elsewhere the same key
        // presses fall through to the fail result below.
        if (IC2.PLATFORM.isSimulating()) {
            if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
                // Cycles forward and wraps: from Teleport (8), 9 % 9 gives Normal (0).
                mode++;
                mode = mode % ModeName.size();
                nbt.m_128405_("bow_mode", mode);
                playerIn.m_5661_(translate("RFQuantum Bow : " + getModeName(mode) + " Mode"), false);
                return InteractionResultHolder.m_19098_(stack);
            }
            // Alt flips the option tied to the current mode; in Rapid, Frozen, Flame, Lightning
            // and Teleport it changes nothing but still consumes the click.
            if (IC2.KEYBOARD.isAltKeyDown(playerIn)) {
                if (mode == NORMAL || mode == SPREAD) {
                    homing = !homing;
                    nbt.m_128379_("homing", homing);
                    playerIn.m_5661_(translate("RFQuantum Bow : Homing " + (getHomingName(homing))), false);
                } else if (mode == EXPLOSIVE) {
                    if (IC2.KEYBOARD.isSneakKeyDown(playerIn)) {
                        spread = !spread;
                        nbt.m_128379_("spread", spread);
                        playerIn.m_5661_(translate("RFQuantum Bow : Spread " + (getSpreadName(spread))), false);
                    } else {
                        profuse = !profuse;
                        nbt.m_128379_("profuse", profuse);
                        playerIn.m_5661_(translate("RFQuantum Bow : Proximity Fuze " + (getProFuseName(profuse))),
                                false);
                    }
                } else if (mode == SNIPER) {
                    vanish = !vanish;
                    nbt.m_128379_("vanish", vanish);
                    playerIn.m_5661_(translate("RFQuantum Bow Vanish : " + (getVanishName(vanish))), false);
                }
                return InteractionResultHolder.m_19098_(stack);
            }
        }

        // On the non-simulating side a held mode or alt key still blocks drawing, so a settings
        // click never starts a draw there.
        if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn) || IC2.KEYBOARD.isAltKeyDown(playerIn)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // A non-null result from the nock event overrides the bow's own draw logic.
        if (ret != null) {
            return ret;
        }

        // Drawing starts when the f_35937_ ability flag is set, or when the stack can pay its
        // mode's cost and the active flag from the inventory tick is true; otherwise the use
        // fails.
        if (playerIn.m_150110_().f_35937_ ||
                (ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack)) && active)) {
            playerIn.m_6672_(handIn);
            return InteractionResultHolder.m_19096_(stack);
        } else {
            return InteractionResultHolder.m_19100_(stack);
        }
    }

    /**
     * Clears the active flag while the stack exists as a dropped item entity, so after pickup the
     * inventory tick must set it again before the bow can draw; always returns false.
     */
    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        CompoundTag nbt = stack.m_41784_();
        boolean active = nbt.m_128471_("active");
        if (active) {
            nbt.m_128379_("active", false);
        }
        return false;
    }

    /**
     * Runs while the stack sits in an entity's inventory and maintains the active flag that gates
     * drawing.
     */
    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.m_6883_(stack, worldIn, entityIn, itemSlot, isSelected);
        CompoundTag nbt = stack.m_41784_();
        boolean active = nbt.m_128471_("active");
        // Slots 0–8 form the accepted range; a player holding the stack in the main hand sets
        // active regardless of energy, while the off hand also needs enough energy for one shot.
        if (itemSlot <= 8 && itemSlot >= 0 && entityIn != null && entityIn instanceof Player) {
            if (entityIn instanceof Player && itemSlot >= 0 && itemSlot <= 8) {
                Player playerIn = (Player) entityIn;
                if (playerIn.m_21205_() == stack ||
                        (playerIn.m_21206_() == stack && ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack)))) {
                    nbt.m_128379_("active", true);
                }
            }
        } else {
            // Outside that range, or for a non-player holder, active is cleared; inside it nothing
            // clears the flag, so it stays set after the player switches away from the bow.
            nbt.m_128379_("active", false);
        }
    }

    /**
     * Reports false for every damage source passed in.
     */
    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return false;
    }

    /**
     * Called on each tick of the draw; in Rapid mode, or a boost-capable mode with the boost key
     * held, the elapsed draw is scaled by getNockSpeedRapid (×10), so 2 ticks count as 20.
     */
    @Override
    public void m_5929_(@NotNull Level level, LivingEntity livingEntity, ItemStack stack, int count) {
        if (livingEntity instanceof Player) {
            CompoundTag nbt = stack.m_41784_();
            int mode = nbt.m_128451_("bow_mode");
            Player playerIn = (Player) livingEntity;
            if (mode == RAPID || (isBoostMode(mode) && IC2.KEYBOARD.isBoostKeyDown(playerIn))) {
                int useTick = Math.round(playerIn.m_21252_() * getNockSpeedRapid(stack));
                float power = getPowerForTime(useTick, 1);
                // Once that scaled draw gives full power and the stack can pay for a shot, the two
                // entity calls end the draw, so the release handler runs without the player
                // letting go.
                if (power >= 1.0F && ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {
                    livingEntity.m_21253_();
                    livingEntity.m_5810_();
                }
            }
        }
    }

    /**
     * Release handler: turns draw time into power, builds one arrow plus an optional volley,
     * charges energy and plays the shot sound.
     */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int remainingUseTicks) {
        if (entity instanceof Player playerEntity) {
            CompoundTag nbt = stack.m_41784_();
            int mode = nbt.m_128451_("bow_mode");
            boolean vanish = nbt.m_128471_("vanish");
            boolean homing = nbt.m_128471_("homing");
            boolean profuse = nbt.m_128471_("profuse");
            boolean spread = nbt.m_128471_("spread");
            // Elapsed draw is the use duration minus the ticks remaining; the loose event may
            // change it, and a negative result cancels the shot.
            int useTicks = this.m_8105_(stack) - remainingUseTicks;
            useTicks = ForgeEventFactory.onArrowLoose(stack, level, playerEntity, useTicks, false);
            if (useTicks < 0) {
                return;
            }
            // The raw draw is replaced: boost forces 20 ticks and Rapid 18; otherwise it is scaled
            // by 2.5, so a 6-tick draw counts as Math.round(6 × 2.5) = 15.
            if (isBoostMode(mode) && IC2.KEYBOARD.isBoostKeyDown(playerEntity)) {
                useTicks = 20;
            } else if (mode == RAPID) {
                useTicks = 18;
            } else {
                useTicks = Math.round(useTicks * getNockSpeedNormal(stack));
            }

            // Firing needs the f_35937_ ability flag or enough energy for the mode's cost; once
            // this passes, the stat increment below runs even if power is too low to shoot.
            if (playerEntity.m_150110_().f_35937_ || ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {

                float velocity = 3.5F;
                float inaccuracy = 0.5F;
                float arrowPower = getPowerForTime(useTicks, 1);
                float arrowBaseDamage = getModeArrowDamage(stack);

                // Below 0.1 power nothing spawns and no energy is used.
                if (arrowPower >= 0.1D) {
                    // The arrow is built and energy spent only when the level is not client-side;
                    // the sound call below runs on both sides.
                    if (!level.f_46443_) {
                        EntityQuantumArrow arrowitem = new EntityQuantumArrow(level, playerEntity);
                        int powerEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
                        double arrowDamage = arrowBaseDamage;

                        // Power adds one base damage per level above the first: Power 3 gives base
                        // + base × 2 = 3 × base, while Power 1 leaves it unchanged.
                        if (powerEnchantLevel > 0) {
                            arrowDamage = arrowBaseDamage + (double) arrowBaseDamage * (powerEnchantLevel - 1);
                        }

                        float vanishDamage = DAMAGE_VANISHING + DAMAGE_VANISHING * powerEnchantLevel * 0.4F;
                        // Extra damage handed to volley arrows, nonzero only from Power 3 up; the
                        // main arrow's penetration flag set later needs Power 4 or more.
                        float peArrowDamage = (powerEnchantLevel >= 3) ? arrowBaseDamage * PenetrationCo : 0;

                        arrowitem.m_36781_(arrowDamage);
                        int punchEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, stack);
                        if (punchEnchantLevel > 0) {
                            arrowitem.m_36735_(punchEnchantLevel);
                        }

                        int flameEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);
                        // The Flame enchantment sets the arrow on fire in every mode except
                        // Frozen.
                        if (flameEnchantLevel > 0 && mode != FROZEN) {
                            arrowitem.m_20254_(100);
                        }

                        int pierceEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44961_,
                                stack);
                        // Sniper adds two pierce levels to the enchantment's value before it is
                        // cast to a byte.
                        if (mode == SNIPER) {
                            pierceEnchantLevel += 2;
                        }

                        arrowitem.m_36767_((byte) pierceEnchantLevel);

                        // Mode effects and the full mode cost apply only at full power; a partial
                        // draw fires a plain arrow charged at the Normal cost of 2000.
                        if (arrowPower >= 1.0F) {
                            int useEnergy = getEnergyCost(stack);
                            // Volley size grows with Power: 15 at Power 0, 15 + round(6.4) = 21 at
                            // Power 2, and 31 at Power 5.
                            int spread_fire_num = 15 + Math.round(powerEnchantLevel / 5F * 16);
                            int flameTick = 0;
                            if (flameEnchantLevel > 0) {
                                flameTick = 10 + 10 * flameEnchantLevel;
                            }

                            // Homing applies to the main arrow in Normal and Spread, with a seek
                            // speed one below launch velocity (2.5).
                            if ((mode == NORMAL || mode == SPREAD) && homing) {
                                arrowitem.setSeeker(true);
                                arrowitem.setSeekerSpeed(velocity - 1);
                            }

                            switch (mode) {
                                case RAPID:
                                case NORMAL:
                                    arrowitem.m_36762_(true);
                                    break;
                                case SPREAD:
                                    // A volley costs one shot per arrow: Spread at Power 2 uses
                                    // 2000 × 21 = 42000, doubled to 84000 when boosted.
                                    useEnergy = getEnergyCost(stack) * spread_fire_num;
                                    arrowitem.m_36762_(true);
                                    ToolHelper.fireVolleyQuantum(level, playerEntity, arrowDamage, peArrowDamage,
                                            pierceEnchantLevel, punchEnchantLevel, flameTick, 0, 0, velocity, 5.0F,
                                            spread_fire_num, 0F, false, homing, false, true);
                                    break;
                                case SNIPER:
                                    // Sniper raises velocity and tightens inaccuracy before the
                                    // launch call below, which reads both values.
                                    velocity = 4.50f;
                                    inaccuracy = 0.06125F;
                                    arrowitem.m_36762_(true);
                                    arrowitem.m_36735_(500 + 250 * arrowitem.m_150123_());
                                    if (vanish) {
                                        arrowitem.setVanish(true);
                                        arrowitem.setVanishDamage(vanishDamage);
                                        arrowitem.setVanishDamageLimit(DAMAGE_LIMIT_VANISHING);
                                    }
                                    break;
                                case FROZEN:
                                    arrowitem.setFrozen(true);
                                    // Freeze radius and duration scale with Power: Power 5 gives 6
                                    // + 6 = 12 and (20 + 20) × 20 = 800 ticks.
                                    arrowitem.setFrozenRange(6 + (int) Math.floor(powerEnchantLevel / 5F * 6));
                                    arrowitem.setFrozenTicks((20 + powerEnchantLevel * 4) * 20);
                                    break;
                                case FLAME:
                                    arrowitem.setFlame(true);
                                    arrowitem.setFlameIgniteBlock(flameEnchantLevel > 0);
                                    // Burn time is 20 plus 20 per Flame level; blocks ignite only
                                    // when the Flame enchantment is present.
                                    arrowitem.setFlameTicks(20 + 20 * flameEnchantLevel);
                                    arrowitem.m_20254_(100);
                                    break;
                                case EXPLOSIVE:
                                    // Explosion power runs from 8 at Power 0 to 16 at Power 5;
                                    // terrain damage comes from the common config.
                                    float expl_pow = 8.0F + (powerEnchantLevel / 5F) * 8;
                                    arrowitem.setExplosive(true);
                                    arrowitem.setExplosionPower(expl_pow);
                                    arrowitem.setExplosionTerrainDamage(IC2CAET_Config.COMMON.bow_terrain_damage.get());
                                    arrowitem.setInvExplosive(true);
                                    arrowitem.setProximityFuze(profuse);

                                    // With spread on, the volley carries the same explosion power
                                    // and proximity setting, and energy is billed per arrow as in
                                    // Spread mode.
                                    if (spread) {
                                        useEnergy = getEnergyCost(stack) * spread_fire_num;
                                        ToolHelper.fireVolleyQuantum(level, playerEntity, arrowDamage, peArrowDamage,
                                                pierceEnchantLevel, punchEnchantLevel, flameTick, 0, 0, velocity,
                                                4.5F, spread_fire_num, expl_pow, profuse, false, true, false);
                                    }
                                    break;
                                case TELEPORT:
                                    arrowitem.setTeleport(true);
                                    break;
                                case LIGHTNING:
                                    // Base strike count is 8 when level.m_46470_() is true and 4
                                    // otherwise; nextInt(4) then adds 0–3, giving 4–7 or 8–11
                                    // strikes.
                                    int impactNum = level.m_46470_() ? 8 : 4;
                                    arrowitem.setLightning(true);
                                    arrowitem.setLightningDamage(LIGHTNING_BASE_DAMAGE + 2000.0F * powerEnchantLevel);
                                    arrowitem.setLightningNum(new Random().nextInt(4) + impactNum);
                                    arrowitem.setBoostLightning(true);
                                    arrowitem.setLightningRange(LIGHTNING_IMPACT_SIZE + powerEnchantLevel * 3);
                                default:
                                    break;
                            }
                            // Boost doubles whatever cost was chosen, including a volley's
                            // multiplied cost.
                            if (isBoostMode(mode) && IC2.KEYBOARD.isBoostKeyDown(playerEntity)) {
                                useEnergy *= 2;
                            }
                            ElectricItem.MANAGER.use(stack, useEnergy, playerEntity);
                        } else {
                            ElectricItem.MANAGER.use(stack, ENERGY_USE[NORMAL], playerEntity);
                        }

                        // Penetration is set after the mode switch for every shot, full or
                        // partial, at half base damage.
                        arrowitem.setPenetration(powerEnchantLevel > 3);
                        arrowitem.setPenetrationDamage(arrowBaseDamage * PenetrationCo);
                        // Launch speed is power times velocity, so a full Sniper shot leaves at
                        // 4.5 and other full shots at 3.5.
                        arrowitem.m_37251_(playerEntity, playerEntity.m_146909_(), playerEntity.m_146908_(),
                                0.0F, arrowPower * velocity, inaccuracy);
                        arrowitem.f_36705_ = AbstractArrow.Pickup.ALLOWED;
                        level.m_7967_(arrowitem);
                    }

                    // Pitch varies randomly and rises with power: full power gives 1/(1.2 to 1.6)
                    // + 0.5.
                    level.m_6263_(
                            null,
                            playerEntity.m_20185_(),
                            playerEntity.m_20186_(),
                            playerEntity.m_20189_(),
                            SoundEvents.f_11687_,
                            SoundSource.PLAYERS,
                            1.0F,
                            1.0F / (new Random().nextFloat() * 0.4F + 1.2F) + arrowPower * 0.5F);
                }
                // The use statistic for this item counts once per release that passes the energy
                // check.
                playerEntity.m_36246_(Stats.f_12982_.m_12902_(this));
            }
        }
    }

    /**
     * Reports draw progress with the same speed multipliers as the release handler: ×10 for Rapid
     * or boosted modes and ×2.5 otherwise.
     */
    @Override
    public float getNockProgress(ItemStack stack, LivingEntity shooter) {
        int mode = StackUtil.getNbtData(stack).m_128451_("bow_mode");
        int time = shooter.m_21252_();

        if (mode == RAPID || (isBoostMode(mode) && IC2.KEYBOARD.isBoostKeyDown((Player) shooter))) {
            time = Math.round(shooter.m_21252_() * getNockSpeedRapid(stack));
        } else {
            time = Math.round(time * getNockSpeedNormal(stack));
        }
        return getPowerForTime(time, 1);
    }

    /**
     * Returns 0 when inactive or without a shooter, 2 while the shooter is using this exact stack,
     * and 1 when active but not drawing.
     */
    @Override
    public float getHandInProperty(ItemStack stack, LivingEntity shooter) {
        CompoundTag nbt = stack.m_41784_();
        boolean active = nbt.m_128471_("active");
        float active_state = 0.0F;
        if (shooter != null && active) {
            if (shooter.m_6117_() && shooter.m_21211_() == stack) {
                active_state = 2.0F;
            } else {
                active_state = 1.0F;
            }
        }
        return active_state;
    }

    /**
     * Fixed ×2.5 draw multiplier, whatever the stack's tag holds.
     */
    @Override
    public float getNockSpeedNormal(ItemStack stack) {
        CompoundTag nbt = stack.m_41784_();
        return 2.50f;
    }

    /**
     * Fixed ×10 multiplier used for Rapid and boosted draws.
     */
    @Override
    public float getNockSpeedRapid(ItemStack stack) {
        return 10.0F;
    }

    /**
     * Per-shot cost from ENERGY_USE by bow_mode; for example, Sniper costs 4000 and Lightning
     * 10000.
     */
    @Override
    protected int getEnergyCost(ItemStack stack) {
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        return ENERGY_USE[mode];
    }

    /**
     * Constant 20, the same for every mode.
     */
    public int getDefaultProjectileRange() {
        return 20;
    }

    /**
     * Modes that accept the boost key; Rapid, Sniper and Teleport are left out, which also hides
     * the boost tooltip for them.
     */
    private boolean isBoostMode(int mode) {
        return mode == NORMAL || mode == SPREAD || mode == FROZEN || mode == FLAME || mode == EXPLOSIVE || mode == LIGHTNING;
    }

    /**
     * Looks up the display name by index, so mode must be within 0–8.
     */
    private String getModeName(int mode) {
        return ModeName.get(mode).toString();
    }

    private String getHomingName(boolean homing) {
        return homing ? "Enabled" : "Disabled";
    }

    private String getVanishName(boolean vanish) {
        return vanish ? "Enabled" : "Disabled";
    }

    private String getSpreadName(boolean spread) {
        return spread ? "Enabled" : "Disabled";
    }

    private String getProFuseName(boolean profuse) {
        return profuse ? "Enabled" : "Disabled";
    }

    /**
     * Base damage for the current bow_mode, before enchantment scaling.
     */
    private float getModeArrowDamage(ItemStack stack) {
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        return DAMAGE[mode];
    }

    /**
     * Gives dropped stacks a lifespan of 72000 ticks.
     */
    @Override
    public int getEntityLifespan(ItemStack itemStack, Level level) {
        return 72000;
    }
}
