/*
 * Implements an electric crossbow item with four firing modes (normal, gatling, spread,
 * explosive), keeping the mode and every option as entries in the stack's tag. On the simulating
 * side, the use handler cycles modes or toggles mode-specific options depending on held keys,
 * fires a stored charged shot, or switches gatling fire on and off; otherwise it falls back to the
 * nock event result or a draw. m_5551_ marks the stack charged after a full draw, shootArrow turns
 * that charge into one arrow plus optional volleys, and m_6883_ fires gatling bursts every call
 * while gatling is active and the battery can pay. Energy cost and base damage are both looked up
 * by mode index.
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
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricCrossBow;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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

public class ItemRFQuantumCrossBow extends ItemBaseElectricCrossBow {
    /**
     * Mode indices into DAMAGE, ENERGY_USE and ModeName, so the order of the constants and of each
     * array must stay in step.
     */
    private static final int NORMAL = 0;
    private static final int GATLING = 1;
    private static final int SPREAD = 2;
    private static final int EXPLOSIVE = 3;
    /**
     * Scales damage into penetration damage, e.g. 85.71 × 0.5 ≈ 42.86.
     */
    private static final float PenetrationCo = 0.5f;
    private static final int RAPID_BURSTCo = 5;
    private static final int SpModeChargeCo = 3;
    /**
     * Base damage per mode; gatling's 7.142857 is a quarter of 28.571428, since gatling fires far
     * more often.
     */
    private static final float[] DAMAGE = new float[] {28.571428F, 7.142857F, 28.571428F, 28.571428F};
    /**
     * Energy per shot by mode; gatling charges 1000 per arrow in a burst, and explosive costs
     * twice a normal shot.
     */
    private static final int[] ENERGY_USE = new int[] {2000, 1000, 2000, 4000};
    /**
     * Its size (4) is the modulus for mode cycling, so adding a mode here also needs entries in
     * DAMAGE and ENERGY_USE.
     */
    private static final List ModeName = new ArrayList(Arrays.asList("Normal", "Gatling", "Spread", "Explosive"));
    /**
     * Indexed by the ArrowMode_ values; the proximity entry is reachable only while explosive
     * arrows are on.
     */
    private static final List ArrowModeName = new ArrayList(Arrays.asList("OFF", "Homing", "Proximity Fuze"));
    private static final int ArrowMode_Proximity = 2;
    private static final int ArrowMode_Homing = 1;
    private static final int ArrowMode_OFF = 0;

    /**
     * With a 50,000,000 capacity, a full battery pays for 25,000 normal shots at 2000 each.
     */
    public ItemRFQuantumCrossBow(Item.Properties properties) {
        super(properties.m_41486_());
        this.tier = 4;
        this.capacity = 50000000;
        this.transferLimit = 163840;
        this.provider = true;
    }

    @Override
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
        CompoundTag nbt = itemStack.m_41784_();

        int mode = nbt.m_128451_("bow_mode");
        int arrow_mode = nbt.m_128451_("arrow_mode");
        boolean explosive_r = nbt.m_128471_("explosive_r");
        boolean profuse = nbt.m_128471_("profuse");
        boolean homing = nbt.m_128471_("homing");
        boolean spread = nbt.m_128471_("spread");

        int powerEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, itemStack);
        toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_crossbow.mode",
                new Object[]{getModeName(mode)});
        if (mode == NORMAL || mode == SPREAD) {
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_crossbow.homing_mode",
                    new Object[]{getHomingName(homing)});
        } else if (mode == GATLING) {
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_crossbow.explosive",
                    new Object[]{getExplosive(explosive_r)});
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_crossbow.arrow_mode",
                    new Object[]{getArrowModeName(arrow_mode)});
        } else if (mode == EXPLOSIVE) {
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_crossbow.profuse",
                    new Object[]{getProFuseName(profuse)});
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_crossbow.spread",
                    new Object[]{getSpreadName(spread)});
        }

        // The mode-switch hint is shown in every mode; the extra hints below only appear for
        // gatling and explosive.
        toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.MODE_KEY, KeyHelper.RIGHT_CLICK,
                "tooltip.item.ic2c_aet.rf_quantum_crossbow.mode_switch"));
        if (mode == GATLING) {
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(new KeyHelper[]{KeyHelper.ALT_KEY,
                    KeyHelper.RIGHT_CLICK}, "tooltip.item.ic2c_aet.rf_quantum_crossbow.arrow_mode_switch"));
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(new KeyHelper[]{KeyHelper.SNEAK_KEY,
                    KeyHelper.BOOST_KEY, KeyHelper.RIGHT_CLICK},
                    "tooltip.item.ic2c_aet.rf_quantum_crossbow.explosive_switch"));
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(new KeyHelper[]{KeyHelper.BOOST_KEY},
                    "tooltip.item.ic2c_aet.rf_quantum_crossbow.mode_boost"));
        } else if (mode == EXPLOSIVE) {
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.ALT_KEY, KeyHelper.RIGHT_CLICK,
                    "tooltip.item.ic2c_aet.rf_quantum_crossbow.profuse_switch"));
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(new KeyHelper[]{KeyHelper.SNEAK_KEY,
                    KeyHelper.BOOST_KEY, KeyHelper.RIGHT_CLICK},
                    "tooltip.item.ic2c_aet.rf_quantum_crossbow.spread_switch"));
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();

        int mode = nbt.m_128451_("bow_mode");
        int arrow_mode = nbt.m_128451_("arrow_mode");
        boolean gatling_active = nbt.m_128471_("gatling_active");
        boolean explosive_r = nbt.m_128471_("explosive_r");
        boolean profuse = nbt.m_128471_("profuse");
        boolean homing = nbt.m_128471_("homing");
        boolean spread = nbt.m_128471_("spread");

        // The nock event is queried before any branch, but its result is only returned when none
        // of the simulating-side branches below has returned.
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(stack, worldIn, playerIn, handIn, false);
        // Settings change and shots fire only when simulating; on the other side control skips
        // straight to the fallback checks below.
        if (IC2.PLATFORM.isSimulating()) {
            if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
                mode++;
                // Wraps after the last mode, e.g. explosive (3) + 1 = 4 and 4 % 4 = 0 gives
                // normal.
                mode = mode % ModeName.size();
                nbt.m_128405_("bow_mode", mode);

                // Gatling never fires a charged shot, so a charge stored in another mode is
                // dropped on entering it.
                if (mode == GATLING && isCharged(stack)) {
                    setCharged(stack, false);
                }

                playerIn.m_5661_(translate("RFQuantum CrossBow : " + getModeName(mode) + " Mode"), false);
                return InteractionResultHolder.m_19098_(stack);
            }

            if (IC2.KEYBOARD.isAltKeyDown(playerIn)) {
                if (mode == NORMAL || mode == SPREAD) {
                    homing = !homing;
                    nbt.m_128379_("homing", homing);
                    playerIn.m_5661_(translate("RFQuantum CrossBow : Homing " + getHomingName(homing)), false);
                } else if (mode == GATLING) {
                    // The proximity fuze mode is only selectable while explosive arrows are enabled
                    int mode_num = explosive_r ? 3 : 2;
                    // With explosive on the cycle is 0→1→2→0; with it off it is 0→1→0.
                    arrow_mode++;
                    arrow_mode %= mode_num;
                    nbt.m_128405_("arrow_mode", arrow_mode);
                    // A charge is cleared on any arrow-mode change, as in the other gatling
                    // toggles.
                    if (isCharged(stack)) {
                        setCharged(stack, false);
                    }
                    playerIn.m_5661_(translate("Arrow Mode : " + getArrowModeName(arrow_mode)), false);
                } else if (mode == EXPLOSIVE) {
                    profuse = !profuse;
                    nbt.m_128379_("profuse", profuse);
                    playerIn.m_5661_(
                            translate("RFQuantum CrossBow : Proximity Fuze " + getProFuseName(profuse)), false);
                }
                return InteractionResultHolder.m_19098_(stack);
            }
            // In normal or spread mode this combination changes nothing but still returns success.
            if (IC2.KEYBOARD.isSneakKeyDown(playerIn) && IC2.KEYBOARD.isBoostKeyDown(playerIn)) {
                if (mode == GATLING) {
                    explosive_r = !explosive_r;
                    nbt.m_128379_("explosive_r", explosive_r);
                    // Turning explosive off while proximity is selected resets arrow_mode to OFF,
                    // keeping the value inside the two-option cycle used when explosive is off.
                    if (!explosive_r && arrow_mode == ArrowMode_Proximity) {
                        nbt.m_128405_("arrow_mode", ArrowMode_OFF);
                    }

                    playerIn.m_5661_(translate("RFQuantum CrossBow : Explosive " + getExplosive(explosive_r)),
                            false);
                    if (isCharged(stack)) {
                        setCharged(stack, false);
                    }
                } else if (mode == EXPLOSIVE) {
                    spread = !spread;
                    nbt.m_128379_("spread", spread);
                    playerIn.m_5661_(translate("RFQuantum CrossBow : Spread " + getSpreadName(spread)), false);
                }
                return InteractionResultHolder.m_19098_(stack);
            }
            // In gatling mode a plain use only toggles continuous fire; the arrows are spawned by
            // m_6883_.
            if (mode == GATLING) {
                gatling_active = !gatling_active;
                nbt.m_128379_("gatling_active", gatling_active);
                if (isCharged(stack)) {
                    setCharged(stack, false);
                }
                return InteractionResultHolder.m_19098_(stack);
            } else if (isCharged(stack)) {
                shootArrow(stack, worldIn, playerIn);
                setCharged(stack, false);
                return InteractionResultHolder.m_19098_(stack);
            }
        }

        if (ret != null) {
            return ret;
        }

        // The key branches above are skipped on the non-simulating side, so the same conditions
        // fail here instead of starting a draw.
        if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn) || IC2.KEYBOARD.isAltKeyDown(playerIn) || mode == GATLING
                || isCharged(stack)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // A draw starts if the player's ability flag f_35937_ is set or the battery can pay the
        // current mode's cost. Otherwise the use fails.
        if (playerIn.m_150110_().f_35937_
                || ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) {
            playerIn.m_6672_(handIn);
            return InteractionResultHolder.m_19096_(stack);
        } else {
            return InteractionResultHolder.m_19100_(stack);
        }

    }

    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (entityIn instanceof Player playerIn && !worldIn.f_46443_) {

            CompoundTag nbt = stack.m_41784_();
            int mode = nbt.m_128451_("bow_mode");
            boolean gatling_active = nbt.m_128471_("gatling_active");
            int powerEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
            // 5f * p / 5f equals p, so this is 3 plus the Power level, e.g. Power V gives 8
            // arrows.
            int spread_fire_num = 3 + Math.round(5f * powerEnchantLevel / 5f);
            // Holding boost turns each gatling call into a burst, e.g. 6 arrows at Power III.
            int fireNum = IC2.KEYBOARD.isBoostKeyDown(playerIn) ? spread_fire_num : 1;

            // Fire stops when the bow is not selected or the battery cannot cover the whole burst,
            // e.g. 6 × 1000 = 6000 for a boosted Power III burst.
            if (!isSelected || !ElectricItem.MANAGER
                    .canUse(stack, this.getEnergyCost(stack) * fireNum)) {
                gatling_active = false;
                nbt.m_128379_("gatling_active", false);
            }

            // The whole burst is charged in one use call after the arrows are spawned.
            if (mode == GATLING && gatling_active) {
                gatlingArrow(stack, worldIn, playerIn, fireNum, 4f);
                ElectricItem.MANAGER.use(stack, this.getEnergyCost(stack) * fireNum, playerIn);
            }
        }
    }

    /**
     * The draw time is the full use duration minus the remaining ticks. The stack is charged only
     * at full power, only if not already charged, and only if tryLoadProjectiles succeeds; gatling
     * mode never charges.
     */
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int remainingUseTicks) {
        CompoundTag nbt = itemStack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        int useTime = this.m_8105_(itemStack) - remainingUseTicks;
        float power = getPowerForTime(useTime, itemStack);
        if (mode == GATLING) {
            return;
        }
        if (power >= 1.0F && !isCharged(itemStack)
                && tryLoadProjectiles(livingEntity, itemStack)) {
            setCharged(itemStack, true);
        }
    }

    /**
     * The entity is cast to Player, so callers must pass a player.
     */
    public void shootArrow(ItemStack stack, Level level, LivingEntity entity) {
        Player playerEntity = (Player)entity;

        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        boolean profuse = nbt.m_128471_("profuse");
        boolean homing = nbt.m_128471_("homing");
        boolean spread = nbt.m_128471_("spread");

        float arrowBaseDamage = getModeArrowDamage(mode);
        float velocity = 4f;

        if (!level.f_46443_) {
            EntityQuantumArrow arrowitem = new EntityQuantumArrow(level, playerEntity);
            if (mode != GATLING) {
                arrowitem.m_36762_(true);
            }
            int powerEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
            double arrowDamage = arrowBaseDamage;
            // Damage grows linearly with Power, e.g. Power III gives 28.571428 + 28.571428 × 2 ≈
            // 85.71; levels 0 and 1 both keep the base.
            if (powerEnchantLevel > 0) {
                arrowDamage = arrowBaseDamage + (double) arrowBaseDamage * (powerEnchantLevel - 1);
            }
            arrowitem.m_36781_(arrowDamage);
            // Half the base damage from Power III up, used only by the spread volleys.
            float peArrowDamage = powerEnchantLevel >= 3 ? arrowBaseDamage * PenetrationCo : 0f;

            int punchEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, stack);
            if (punchEnchantLevel > 0) {
                arrowitem.m_36735_(punchEnchantLevel);
            }

            int flameEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);
            if (flameEnchantLevel > 0) {
                arrowitem.m_20254_(100);
            }

            int pierceEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44961_, stack);
            if (pierceEnchantLevel > 0) {
                // Pierce doubles the enchant level, e.g. Piercing IV gives 8.
                arrowitem.m_36767_((byte)(pierceEnchantLevel * 2));
            }

            // Volley size runs from 15 arrows at Power 0 to 31 at Power V; Power III gives 15 +
            // round(9.6) = 25.
            int spread_fire_num = 15 + Math.round(powerEnchantLevel / 5f * 16);
            // Explosion power goes from 8 up to 16 at Power V, e.g. 12.8 at Power III.
            float expl_pow = 8f + (powerEnchantLevel / 5f * 8f);

            int flameTick = 0;
            if (flameEnchantLevel > 0) {
                flameTick = 10 + 10 * flameEnchantLevel;
            }

            // The volleys here are in addition to the main arrow, which is still spawned after the
            // switch. Normal mode has no case and fires only that arrow.
            switch (mode) {
                case SPREAD:
                    ToolHelper.fireVolleyQuantum(level, playerEntity,
                            arrowDamage,
                            peArrowDamage,
                            pierceEnchantLevel,
                            punchEnchantLevel,
                            flameTick,
                            0,
                            0,
                            velocity, 5f,
                            spread_fire_num, 0f, false,
                            homing, false, true);
                    break;
                case EXPLOSIVE:
                    // Terrain damage for explosive-mode arrows comes from config, unlike gatling's
                    // explosive arrows, which never damage terrain.
                    arrowitem.setExplosive(true);
                    arrowitem.setExplosionPower(expl_pow);
                    arrowitem.setExplosionTerrainDamage(IC2CAET_Config.COMMON.bow_terrain_damage.get());
                    arrowitem.setInvExplosive(true);
                    arrowitem.setProximityFuze(profuse);

                    // With spread on, each volley arrow also carries the explosion power and the
                    // fuze flag.
                    if (spread) ToolHelper.fireVolleyQuantum(level, playerEntity,
                            arrowDamage,
                            peArrowDamage,
                            pierceEnchantLevel,
                            punchEnchantLevel,
                            flameTick,
                            0,
                            0,
                            velocity, 5f,
                            spread_fire_num, expl_pow, profuse,
                            false, true, false);
                    break;
            }
            // Relies on constant order: mode <= SPREAD covers normal, gatling and spread, leaving
            // explosive arrows without homing.
            if (mode <= SPREAD) {
                arrowitem.setSeeker(homing);
                arrowitem.setSeekerSpeed(velocity);
            }

            // Penetration needs Power IV or higher, while peArrowDamage above already applies from
            // Power III.
            arrowitem.setPenetration(powerEnchantLevel > 3);
            arrowitem.setPenetrationDamage((float) arrowDamage * PenetrationCo);

            // Zero roll offset and an inaccuracy of 1.0 aim the main arrow along the player's
            // facing.
            arrowitem.m_37251_(playerEntity, playerEntity.m_146909_(), playerEntity.m_146908_(), 0.0F, velocity,
                    1.0F);
            arrowitem.f_36705_ = AbstractArrow.Pickup.ALLOWED;
            level.m_7967_(arrowitem);
            // Only one shot's cost is taken, however many volley arrows were spawned.
            ElectricItem.MANAGER.use(stack, this.getEnergyCost(stack), playerEntity);
        }

        // The sound plays on both sides; its pitch falls between 1/1.6 + 0.5 = 1.125 and about
        // 1/1.2 + 0.5 ≈ 1.333.
        level.m_6263_(null, playerEntity.m_20185_(), playerEntity.m_20186_(), playerEntity.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS,
                1F, 1f / (new Random().nextFloat() * .4f + 1.2f) + .5f);
    }

    /**
     * The gatling arrow mode decides homing and proximity fuze, while explosive_r sets the
     * explosive flag separately. That is why the fuze cycle option is tied to explosive being on.
     */
    private void gatlingArrow(ItemStack stack, Level level, Player player, int fireNum, float velocity) {
        CompoundTag nbt = stack.m_41784_();
        int arrow_mode = nbt.m_128451_("arrow_mode");
        boolean explosive_r = nbt.m_128471_("explosive_r");
        boolean homing = arrow_mode == ArrowMode_Homing;
        boolean profuse = arrow_mode == ArrowMode_Proximity;

        int powerEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
        int flameEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);
        int pierceEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44961_, stack);

        // Bursts spread wider (2) than single shots (1).
        float inaccuracy = fireNum > 1 ? 2f : 1f;
        byte pierce = (byte)(pierceEnchantLevel * 2);
        float expl_pow = 8f + (powerEnchantLevel / 5f * 8f);
        float arrowBaseDamage = this.getModeArrowDamage(GATLING);
        double arrowDamage = arrowBaseDamage;
        // Here penetration starts at Power III, one level below the main shot's threshold.
        boolean penDamage = powerEnchantLevel >= 3;
        if (powerEnchantLevel > 0) {
            // Gatling damage scales the same way as other modes, e.g. Power V gives 7.142857 × 5 ≈
            // 35.71.
            arrowDamage = arrowBaseDamage + (double) arrowBaseDamage * (powerEnchantLevel - 1);
        }

        // A single shot and a burst build identical arrows; only the count differs.
        if (fireNum > 1) {
            for (int i = 0; i < fireNum; i++) {
                arrowShoot(level, player, arrowDamage, penDamage, pierce,
                        homing, explosive_r, expl_pow, profuse, 20 * flameEnchantLevel, velocity, inaccuracy);
            }
        } else {
            arrowShoot(level, player, arrowDamage, penDamage, pierce,
                    homing, explosive_r, expl_pow, profuse, 20 * flameEnchantLevel, velocity, inaccuracy);
        }

        // The pitch offset is .7 instead of .5, giving about 1.325 to 1.533.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS,
                1f, 1f / (new Random().nextFloat() * .4f + 1.2f) + .7f);
    }

    /**
     * Builds and spawns one gatling arrow. It has no particles, homes at one less than its launch
     * speed, never damages terrain with its explosion and never ignites blocks with flame.
     */
    private void arrowShoot(Level level, Player player, double damage, boolean penDamage, byte pierce,
            boolean homing, boolean expl, float expl_pow, boolean profuse,
            int flameTick, float velocity, float inaccuracy) {
        EntityQuantumArrow arrowitem = new EntityQuantumArrow(level, player);
        arrowitem.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, velocity, inaccuracy);
        arrowitem.m_5602_(player);
        arrowitem.setParticle(false);
        arrowitem.m_36762_(false);

        arrowitem.m_36781_(damage);
        arrowitem.m_36767_(pierce);
        arrowitem.setSeeker(homing);
        // At the gatling velocity of 4 this gives a seeker speed of 3.
        arrowitem.setSeekerSpeed(velocity - 1f);

        arrowitem.setExplosive(expl);
        arrowitem.setProximityFuze(profuse);
        arrowitem.setExplosionPower(expl_pow);
        arrowitem.setExplosionTerrainDamage(false);
        arrowitem.setInvExplosive(true);
        if (flameTick > 0) {
            arrowitem.setFlame(true);
            arrowitem.setFlameTicks(flameTick);
            arrowitem.setFlameIgniteBlock(false);
        }
        arrowitem.setPenetration(penDamage);
        arrowitem.setPenetrationDamage((float) damage * PenetrationCo);
        arrowitem.f_36705_ = AbstractArrow.Pickup.ALLOWED;
        level.m_7967_(arrowitem);
    }

    @Override
    public float getGatlingFlag(ItemStack stack, LivingEntity shooter) {
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        boolean gatling_active = nbt.m_128471_("gatling_active");
        return mode == GATLING && gatling_active ? 1.0F : 0.0F;
    }

    @Override
    public float getChargedFlag(ItemStack stack, LivingEntity shooter) {
        return isCharged(stack) ? 1.0F : 0.0F;
    }

    @Override
    protected int getEnergyCost(ItemStack itemStack) {
        int mode = StackUtil.getNbtData(itemStack).m_128451_("bow_mode");
        return ENERGY_USE[mode];
    }

    /**
     * Like the other name lookups, this indexes the list directly and throws for a mode outside
     * its range.
     */
    private String getModeName(int mode) {
        return ModeName.get(mode).toString();
    }

    private String getArrowModeName(int mode) {
        return ArrowModeName.get(mode).toString();
    }

    private String getSpreadName(boolean spread) {
        return spread ? "Enabled" : "Disabled";
    }

    private String getExplosive(boolean explosive) {
        return explosive ? "Enabled" : "Disabled";
    }

    private String getProFuseName(boolean profuse) {
        return profuse ? "Enabled" : "Disabled";
    }

    private String getHomingName(boolean homing) {
        return homing ? "Enabled" : "Disabled";
    }

    /**
     * Indexes DAMAGE by mode; callers pass either the stored mode or GATLING.
     */
    private float getModeArrowDamage(int mode) {
        return DAMAGE[mode];
    }

    /**
     * Returns false for any damage source.
     */
    public boolean m_41386_(DamageSource damageSource) {
        return false;
    }
    @Override
    public int getEntityLifespan(ItemStack itemStack, Level level) {
        return 72000;
    }
}
