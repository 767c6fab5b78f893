/*
 * Implements an electric bow with four modes. The mode is stored as an int under "bow_mode" in the
 * stack's NBT, and every method reads it to choose damage, energy cost, tooltip text and arrow
 * behaviour. Right-clicking with the mode-switch key held advances the mode. A plain right-click
 * starts drawing if the stored charge covers the mode's cost. In modes 0 to 2 the boost key lets
 * m_5929_ end the draw early and m_5551_ treat it as full. m_5551_ builds and spawns an
 * EntityNanoArrow, adds a volley in spread mode, and charges the mode's energy cost once per shot.
 */
package jp.zenranor.ic2c_aet.item.electric.tool;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.platform.player.KeyHelper;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.ToolTipHelper;

import java.util.Random;

import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityNanoArrow;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricBow;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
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

public class ItemFireExtinguishingBow extends ItemBaseElectricBow {
    /**
     * These mode indices also index DAMAGE, ENERGY_USE and ModeName, so all three must stay four
     * entries long and in this order.
     */
    private static final int NORMAL = 0;
    private static final int SINGLE = 1;
    private static final int SPREAD = 2;
    private static final int TELEPORT = 3;
    /**
     * Caps the extinguishing range, which is 6 plus 2 per Power level: level 5 reaches it exactly
     * (6 + 10 = 16), and level 6 would give 18 but is clamped to 16.
     */
    private final static int MAX_RANGE = 16;
    private final static float[] DAMAGE = { 8.0f, 8.0f, 10.0f, 8.0f };
    // [normal, single, spread, teleport]
    private static final int[] ENERGY_USE = { 100, 200, 250, 500 };
    /**
     * Its size is the modulus used when cycling modes, so a name added here adds a mode that
     * DAMAGE and ENERGY_USE must also cover.
     */
    private static final java.util.List ModeName = new java.util.ArrayList(java.util.Arrays.asList(
            "Normal", "Extinguishing", "SpreadExtinguishing", "Teleport"));

    public ItemFireExtinguishingBow(Item.Properties properties) {
        super(properties.m_41486_());
        this.tier = 2;
        this.capacity = 40000;
        this.transferLimit = 256;
        this.provider = true;
    }

    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
        itemStack.m_41784_();
        int mode = StackUtil.getNbtData(itemStack).m_128451_("bow_mode");
        toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.fire_extinguishing_bow.mode", getModeName(itemStack));
        toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.MODE_KEY, KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.fire_extinguishing_bow.mode_switch"));
        // The boost hint appears only for Normal, Extinguishing and Spread, the same modes in
        // which m_5929_, m_5551_ and getNockProgress react to the boost key.
        if(mode <= SPREAD) {
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.BOOST_KEY, "tooltip.item.ic2c_aet.fire_extinguishing_bow.mode_boost"));
        }
    }

    /**
     * Called when the equipped item is right clicked.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();
        int mode = StackUtil.getNbtData(stack).m_128451_("bow_mode");
        // The Forge nock event fires before the key checks, but its result is used only on the
        // plain right-click path below.
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(stack, worldIn, playerIn, handIn, false);
        // Mode switching happens only on the simulating side, and the message shows the new mode's
        // name. For example, from Teleport (3), 3 + 1 = 4 and 4 % 4 = 0, which wraps back to
        // Normal.
        if (IC2.PLATFORM.isSimulating() && IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
            mode++;
            mode %= ModeName.size();
            nbt.m_128405_("bow_mode", mode);
            playerIn.m_5661_(translate("Fire Extinguishing Bow : " + ModeName.get(mode) + " Mode"), false);
            return InteractionResultHolder.m_19098_(stack);
        }
        // Alt-click only reports that nothing is bound and returns without starting a draw.
        if (IC2.PLATFORM.isSimulating() && IC2.KEYBOARD.isAltKeyDown(playerIn)) {
            playerIn.m_5661_(translate("Fire Extinguishing Bow : Function not assigned."), false);
            return InteractionResultHolder.m_19098_(stack);
        }
        // On a plain right-click, a non-null event result takes over. Otherwise drawing starts,
        // unless the player's f_35937_ ability flag is off and the charge can't cover the current
        // mode's cost.
        if (!IC2.KEYBOARD.isModeSwitchKeyDown(playerIn) && !IC2.KEYBOARD.isAltKeyDown(playerIn)) {
            if (ret != null) {
                return ret;
            }
            if (!playerIn.m_150110_().f_35937_ && !ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) {
                return InteractionResultHolder.m_19100_(stack);
            } else {
                playerIn.m_6672_(handIn);
                return InteractionResultHolder.m_19096_(stack);
            }
        }
        // Reached when the mode-switch or Alt key is down but the platform isn't simulating, so no
        // draw starts on that side either.
        return InteractionResultHolder.m_19100_(stack);
    }

    /**
     * Only in modes 0 to 2 with the boost key down, the value from m_21252_ is scaled by the rapid
     * factor 4.0, so 5 becomes 20. Once getPowerForTime of that is at least 1.0 and the charge
     * suffices, m_21253_ and m_5810_ are called on the entity.
     */
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack stack, int count) {
        if (livingEntity instanceof Player playerIn) {
            int mode = StackUtil.getNbtData(stack).m_128451_("bow_mode");
            if (mode <= SPREAD && IC2.KEYBOARD.isBoostKeyDown(playerIn)) {
                int useTick = Math.round(playerIn.m_21252_() * this.getNockSpeedRapid(stack));
                float power = getPowerForTime(useTick, 1.0F);
                if (power >= 1.0F && ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) {
                    livingEntity.m_21253_();
                    livingEntity.m_5810_();
                }
            }
        }
    }

    /**
     * Called when the player stops using an Item (stops holding the right mouse
     * button).
     */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int remainingUseTicks) {
        if (entity instanceof Player playerEntity) {
            int mode = StackUtil.getNbtData(stack).m_128451_("bow_mode");
            // Elapsed draw ticks are the full use duration minus the ticks remaining. The Forge
            // loose event may replace this value, and a negative result cancels the shot entirely.
            int useTicks = this.m_8105_(stack) - remainingUseTicks;
            useTicks = ForgeEventFactory.onArrowLoose(stack, level, playerEntity, useTicks, false);
            if (useTicks < 0) {
                return;
            }
            // Boost replaces the measured draw with a fixed 20 ticks, so a boosted shot doesn't
            // depend on how long the button was held.
            if (mode <= SPREAD && IC2.KEYBOARD.isBoostKeyDown(playerEntity)) {
                useTicks = 20;
            }
            // Players with the f_35937_ flag set skip the charge check, but the energy use call
            // further down still runs for them.
            if (playerEntity.m_150110_().f_35937_ || ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) {
                float arrowPower = getPowerForTime(useTicks);
                float arrowBaseDamage = getModeArrowDamage(mode);
                float velocity = 3.0f;
                // Below 0.1 power no arrow spawns and no sound plays, though the stat below is
                // still counted.
                if (arrowPower >= 0.1D) {
                    // Arrow construction and the energy charge happen only where level.f_46443_ is
                    // false, while the sound is played on both sides.
                    if (!level.f_46443_) {
                        EntityNanoArrow arrowitem = new EntityNanoArrow(level, playerEntity);
                        if (arrowPower == 1.0F) {
                            arrowitem.m_36762_(true);
                        }
                        int powerEnchantLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, stack);
                        // Each Power level adds 20% of the mode's base damage. For example, base 8
                        // at level 3 gives 8 + 8 * 3 * 0.2 = 12.8.
                        double arrowDamage = arrowBaseDamage + arrowBaseDamage * powerEnchantLevel * 0.2D;
                        arrowitem.m_36781_(arrowDamage);
                        int punchEnchantLevel = EnchantmentHelper.m_44843_(Enchantments.f_44989_, stack);
                        if (punchEnchantLevel > 0) {
                            arrowitem.m_36735_(punchEnchantLevel);
                        }
                        int flameEnchantLevel = EnchantmentHelper.m_44843_(Enchantments.f_44990_, stack);
                        if (flameEnchantLevel > 0) {
                            arrowitem.m_20254_(100);
                        }
                        // The same rounding is used in fireVolley: level 3 gives round(3 / 5 * 2)
                        // = round(1.2) = 1, and level 5 gives 2.
                        arrowitem.m_36767_((byte) Math.round(powerEnchantLevel / 5.0F * 2.0F));
                        switch (mode) {
                        case NORMAL:
                            arrowitem.setLight(true);
                            break;
                        case SINGLE:
                            arrowitem.setExtinguishing(true);
                            arrowitem.setExtinguishingRange(Math.min(MAX_RANGE, 6 + powerEnchantLevel * 2));
                            arrowitem.m_36781_(1.0D);
                            break;
                        case SPREAD:
                            // Spread mode adds 5 + Power level extra arrows with inaccuracy 10, at
                            // the main arrow's speed; for example, level 2 gives 7 extra arrows
                            // plus the main one. Energy is still charged only once, at the spread
                            // cost of 250.
                            fireVolley(arrowDamage, stack, level, playerEntity, arrowPower * velocity, 5 + powerEnchantLevel, 10.0f);
                            arrowitem.setExtinguishing(true);
                            arrowitem.setExtinguishingRange(Math.min(MAX_RANGE, 6 + powerEnchantLevel * 2));
                            arrowitem.m_36781_(1.0D);
                            break;
                        case TELEPORT:
                            arrowitem.setTeleport(true);
                            break;
                        }
                        // Charged after the arrow is configured and before it is launched, using
                        // the current mode's cost, for example 500 for Teleport.
                        ElectricItem.MANAGER.use(stack, this.getEnergyCost(stack), playerEntity);
                        // Speed is power times 3.0, so a full draw launches at 3.0 with inaccuracy
                        // 1.0.
                        arrowitem.m_37251_(playerEntity, playerEntity.m_146909_(), playerEntity.m_146908_(), 0.0F, arrowPower * velocity, 1.0F);
                        arrowitem.f_36705_ = AbstractArrow.Pickup.ALLOWED;
                        level.m_7967_(arrowitem);
                    }
                    // Pitch is 1 / (r * 0.4 + 1.2) + power * 0.5, with r in [0, 1). A full-power
                    // shot therefore lands between 1.125 and about 1.333.
                    level.m_6263_(null, playerEntity.m_20185_(), playerEntity.m_20186_(), playerEntity.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F,
                            1.0F / (new Random().nextFloat() * 0.4F + 1.2F) + arrowPower * 0.5F);
                }
                playerEntity.m_36246_(Stats.f_12982_.m_12902_(this));
            }
        }
    }

    /**
     * Loops fire_num times, and a value of zero or less spawns nothing. Each arrow gets the
     * player's rotation, the given velocity and inaccuracy, fixed values for m_36762_ and
     * m_36781_, and the Power-based byte and range also used in m_5551_. Flame handling matches
     * m_5551_ as well.
     */
    public void fireVolley(double damage, ItemStack stack, Level level, Player player, float velocity, int fire_num, float inaccuracy) {
        int powerEnchantLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, stack);
        int flameEnchantLevel = EnchantmentHelper.m_44843_(Enchantments.f_44990_, stack);
        for (int i = 0; i < fire_num; i++) {
            EntityNanoArrow arrowitem = new EntityNanoArrow(level, player);
            arrowitem.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, velocity, inaccuracy);
            arrowitem.m_5602_(player);
            arrowitem.m_36762_(true);
            arrowitem.m_36781_(1.0D);
            arrowitem.m_36767_((byte) Math.round(powerEnchantLevel / 5.0F * 2.0F));
            arrowitem.setExtinguishing(true);
            arrowitem.setExtinguishingRange(Math.min(MAX_RANGE, 6 + powerEnchantLevel * 2));
            if (flameEnchantLevel > 0) {
                arrowitem.m_20254_(100);
            }
            arrowitem.f_36705_ = AbstractArrow.Pickup.ALLOWED;
            level.m_7967_(arrowitem);
        }
    }

    /**
     * The shooter must be a Player, since it is cast unconditionally. The value from m_21252_ is
     * scaled by 4.0 with boost in modes 0 to 2, otherwise by 1.4, so 10 becomes 40 or 14 before
     * getPowerForTime.
     */
    public float getNockProgress(ItemStack stack, LivingEntity shooter) {
        int mode = StackUtil.getNbtData(stack).m_128451_("bow_mode");
        int time = shooter.m_21252_();
        if (mode <= SPREAD && IC2.KEYBOARD.isBoostKeyDown((Player)shooter)) {
            time = Math.round(shooter.m_21252_() * this.getNockSpeedRapid(stack));
        } else {
            time = Math.round(shooter.m_21252_() * this.getNockSpeedNormal(stack));
        }

        return getPowerForTime(time, 1.0F);
    }

    @Override
    public float getNockSpeedNormal(ItemStack stack) {
        return 1.4F;
    }

    @Override
    public float getNockSpeedRapid(ItemStack stack) {
        return 4.0F;
    }

    /**
     * Indexes ENERGY_USE directly by the stored mode, so the mode must stay within 0 to 3.
     */
    @Override
    protected int getEnergyCost(ItemStack stack) {
        int mode = StackUtil.getNbtData(stack).m_128451_("bow_mode");
        return ENERGY_USE[mode];
    }

    private String getModeName(ItemStack stack) {
        int mode = StackUtil.getNbtData(stack).m_128451_("bow_mode");
        return ModeName.get(mode).toString();
    }

    private float getModeArrowDamage(int mode) {
        return DAMAGE[mode];
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return false;
    }
}
