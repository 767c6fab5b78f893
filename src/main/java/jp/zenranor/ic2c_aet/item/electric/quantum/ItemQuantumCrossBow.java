/*
 * Implements an energy-powered crossbow with four firing modes, keeping its state in the stack's
 * NBT: "bow_mode" plus the "homing", "profuse" and "gatling_active" flags. Right-click use does
 * one of five things: cycles the mode, toggles homing or the proximity fuze, toggles continuous
 * gatling fire, fires a loaded bolt through shootArrow, or starts drawing. Releasing a full draw
 * loads the crossbow and marks it charged. Gatling arrows are spawned one per tick by the per-tick
 * handler on the server. The mode constants double as indices into the per-mode damage, energy and
 * name tables, so their order must match those tables.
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

public class ItemQuantumCrossBow extends ItemBaseElectricCrossBow {

    /**
     * Mode values index DAMAGE, ENERGY_USE and ModeName. The checks "mode <= SPREAD" rely on
     * Normal, Gatling and Spread being the three lowest values, which are the modes that offer
     * homing.
     */
    private static final int NORMAL = 0;
    private static final int GATLING = 1;
    private static final int SPREAD = 2;
    private static final int EXPLOSIVE = 3;

    /**
     * Fraction of arrow damage used for penetration damage; for example, Spread's base 20/3 ≈ 6.67
     * gives about 1.67.
     */
    private static final float PenetrationCo = 0.25F;
    /**
     * Base damage per mode before Power: Normal and Explosive ≈ 13.33, Gatling ≈ 3.33, Spread ≈
     * 6.67.
     */
    private static final float[] DAMAGE = {40F / 3F, 10F / 3F, 20F / 3F, 40F / 3F};
    private static final int[] ENERGY_USE = {500, 500, 1000, 2000};
    /**
     * The list size sets the length of the mode cycle in the use handler.
     */
    private static final List ModeName = new ArrayList<>(Arrays.asList("Normal", "Gatling", "Spread", "Explosive"));

    public ItemQuantumCrossBow(Item.Properties properties) {
        super(properties.m_41486_());
        this.tier = 3;
        this.capacity = 1000000;
        this.transferLimit = 4096;
        this.provider = true;
    }

    @Override
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
        // Missing keys read as 0 and false, so a fresh stack shows Normal mode with homing
        // Disabled.
        CompoundTag nbt = itemStack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        boolean profuse = nbt.m_128471_("profuse");
        boolean homing = nbt.m_128471_("homing");

        toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.quantum_crossbow.mode", this.getModeName(mode));
        // The homing line appears only for the first three modes and the fuze line only for
        // Explosive, matching what the Alt toggle changes in each mode.
        if (mode <= SPREAD) {
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.quantum_crossbow.homing_mode", this.getHomingName(homing));
        } else if (mode == EXPLOSIVE) {
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.quantum_crossbow.profuse", this.getProFuseName(profuse));
        }
        toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.MODE_KEY, KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.quantum_crossbow.mode_switch"));
        if (mode == EXPLOSIVE) {
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.ALT_KEY, KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.quantum_crossbow.profuse_switch"));
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        boolean gatling_active = nbt.m_128471_("gatling_active");
        boolean profuse = nbt.m_128471_("profuse");
        boolean homing = nbt.m_128471_("homing");

        // The Forge nock event is computed up front but only returned after the server-side
        // branches, each of which returns early when it applies.
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(stack, worldIn, playerIn, handIn, false);
        // The key checks run in priority order: mode switch first, then Alt, then the Gatling
        // toggle, then firing a loaded bolt.
        if (IC2.PLATFORM.isSimulating()) {
            if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
                // Example: from Explosive (3), 3 + 1 = 4 and 4 % 4 = 0, so the mode wraps back to
                // Normal.
                mode++;
                mode %= this.ModeName.size();
                nbt.m_128405_("bow_mode", mode);
                // Gatling never loads a bolt, so any charge left over from the previous mode is
                // dropped.
                if (mode == GATLING && this.isCharged(stack))
                    this.setCharged(stack, false);
                playerIn.m_5661_(translate("Quantum CrossBow : " + ModeName.get(mode) + " Mode"), false);
                return InteractionResultHolder.m_19098_(stack);
            } else if (IC2.KEYBOARD.isAltKeyDown(playerIn)) {
                // In Gatling mode this homing flag is also read by gatlingArrow.
                if (mode <= SPREAD) {
                    homing = !homing;
                    nbt.m_128379_("homing", homing);
                    playerIn.m_5661_(translate("Quantum CrossBow : Homing " + this.getHomingName(homing)), false);
                } else if (mode == EXPLOSIVE) {
                    profuse = !profuse;
                    nbt.m_128379_("profuse",profuse);
                    playerIn.m_5661_(translate("Quantum CrossBow : Proximity Fuze " + this.getProFuseName(profuse)), false);
                }
                return InteractionResultHolder.m_19098_(stack);
            } else if (mode == GATLING) {
                gatling_active = !gatling_active;
                nbt.m_128379_("gatling_active", gatling_active);
                if (this.isCharged(stack)) {
                    this.setCharged(stack, false);
                }
                return InteractionResultHolder.m_19098_(stack);
            } else if (isCharged(stack)) {
                this.shootArrow(stack, worldIn, playerIn);
                this.setCharged(stack, false);
                return InteractionResultHolder.m_19098_(stack);
            }
        }

        if (ret != null) {
            return ret;
        }

        // The draw is refused while a key is held, while in Gatling mode or while already loaded.
        // Otherwise the stack must hold the current mode's energy cost, a check skipped when the
        // player's f_35937_ ability flag is set.
        if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn) || IC2.KEYBOARD.isAltKeyDown(playerIn) || mode == GATLING || isCharged(stack)) {
            return InteractionResultHolder.m_19100_(stack);
        } else if (!playerIn.m_150110_().f_35937_ && !ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) {
            return InteractionResultHolder.m_19100_(stack);
        } else {
            playerIn.m_6672_(handIn);
            return InteractionResultHolder.m_19096_(stack);
        }
    }

    /**
     * Fires a gatling arrow each tick while gatling mode is active and energy is available.
     */
    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // Runs only server-side and only for players.
        if (!(entityIn instanceof Player) || worldIn.f_46443_) {
            return;
        }

        Player playerIn = (Player) entityIn;
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        boolean gatling_active = nbt.m_128471_("gatling_active");

        // Moving off the slot clears the flag, so gatling fire stays off when the item is
        // reselected until it is toggled again.
        if (!isSelected) {
            gatling_active = false;
            nbt.m_128379_("gatling_active", false);
        }
        // Each tick with enough charge fires one arrow costing ENERGY_USE[GATLING] = 500, at speed
        // 3.5 with inaccuracy 3.0.
        if ((mode == GATLING) && gatling_active && ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) {
            gatlingArrow(stack, worldIn, playerIn, this.getModeArrowDamage(GATLING), 3.5F, 3.0F);
            ElectricItem.MANAGER.use(stack, this.getEnergyCost(stack), playerIn);
        }
    }

    @Override
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int remainingUseTicks) {
        CompoundTag nbt = itemStack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        // Ticks spent drawing; getPowerForTime turns them into a draw strength, and 1.0 or more
        // counts as a full draw.
        int chargeTime = this.m_8105_(itemStack) - remainingUseTicks;  // getUseDuration
        float power = getPowerForTime(chargeTime, itemStack);
        if (mode == GATLING) {
            return;
        }

        // The crossbow loads only from an uncharged state and only if tryLoadProjectiles succeeds.
        // The charged flag lets the next use call shootArrow.
        if (power >= 1.0F && !isCharged(itemStack) && tryLoadProjectiles(livingEntity, itemStack)) {
            setCharged(itemStack, true);
        }
    }

    public void shootArrow(ItemStack stack, Level level, LivingEntity entity) {
        // The cast throws for non-player shooters; the use handler, the only caller here, passes a
        // Player.
        Player playerEntity = (Player) entity;
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        boolean profuse = nbt.m_128471_("profuse");
        boolean homing = nbt.m_128471_("homing");
        float arrowBaseDamage = this.getModeArrowDamage(mode);
        float velocity = 3.5F;

        if (!level.f_46443_) {
            EntityNanoArrow arrowitem = new EntityNanoArrow(level, playerEntity);
            if (mode != GATLING) arrowitem.m_36762_(true);
            int powerEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
            // Power adds 20% of base per level; for example, Normal with Power 5 gives 13.33 +
            // 13.33 × 5 × 0.2 ≈ 26.67.
            double arrowDamage = arrowBaseDamage + arrowBaseDamage * powerEnchantLevel * 0.2D;
            // Extra damage handed to the Spread volley: a quarter of base damage from Power 3 up,
            // otherwise 0.
            float peArrowDamage = (powerEnchantLevel >= 3) ? arrowBaseDamage * PenetrationCo : 0.0F;
            arrowitem.m_36781_(arrowDamage);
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
                // Each Piercing level counts twice, cast to byte.
                arrowitem.m_36767_((byte) (pierceEnchantLevel * 2));
            }

            switch (mode) {
                case SPREAD:
                    // Volley size 9 + round(level / 5 × 6): Power 0 gives 9, Power 3 gives 9 +
                    // round(3.6) = 13, and Power 5 gives 15.
                    final int fire_num = 9 + Math.round(powerEnchantLevel / 5f * 6f);
                    // Flame gives 10 + 10 × level ticks for the volley, and 0 without Flame.
                    final int flameTick = (flameEnchantLevel > 0) ? 10 + 10 * flameEnchantLevel : 0;
                    // The volley is fired in addition to the single arrowitem spawned below.
                    // Energy is still charged once, at 1000 for Spread.
                    ToolHelper.fireVolleyNano(level, playerEntity, arrowDamage, peArrowDamage, 0.0F, pierceEnchantLevel, flameTick, velocity, 4.5F, fire_num, homing, 0.0F, false);
                    break;
                case EXPLOSIVE:
                    arrowitem.setExplosive(true);
                    // Explosion power 5 + level / 5 × 3: Power 0 gives 5.0 and Power 5 gives 8.0.
                    arrowitem.setExplosionPower(5.0F + ((powerEnchantLevel / 5f) * 3.0F));
                    arrowitem.setExplosionTerrainDamage(IC2CAET_Config.COMMON.bow_terrain_damage.get());
                    arrowitem.setInvExplosive(powerEnchantLevel >= 3);
                    arrowitem.setProximityFuze(profuse);
                    break;

            }
            // Explosive mode uses the proximity fuze instead of homing.
            if (mode <= SPREAD) {
                arrowitem.setSeeker(homing);
                arrowitem.setSeekerSpeed(velocity);
            }

            // Penetration needs Power strictly above 3, while peArrowDamage and setInvExplosive
            // start at 3. Penetration damage is a quarter of the Power-scaled damage.
            arrowitem.setPenetration((powerEnchantLevel > 3));
            arrowitem.setPenetrationDamage((float) arrowDamage * PenetrationCo);

            // The arrow is aimed from the player's current rotation at speed 3.5 with inaccuracy
            // 1.0.
            arrowitem.m_37251_(playerEntity, playerEntity.m_146909_(), playerEntity.m_146908_(), 0.0F, velocity, 1.0F);
            arrowitem.f_36705_ = AbstractArrow.Pickup.ALLOWED;

            level.m_7967_(arrowitem);
            ElectricItem.MANAGER.use(stack, this.getEnergyCost(stack), playerEntity);
        }

        // The pitch is 1/(r × 0.4 + 1.2) + 0.5 for r in [0,1), which falls between about 1.125 and
        // 1.333.
        level.m_6263_(null, playerEntity.m_20185_(), playerEntity.m_20186_(), playerEntity.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (new Random().nextFloat() * 0.4F + 1.2F) + 0.5F);
    }

    /**
     * Spawns one gatling arrow but draws no energy; the per-tick caller pays the cost after the
     * call.
     */
    public void gatlingArrow(ItemStack stack, Level level, Player player, double damage, float velocity, float inaccuracy) {
        CompoundTag nbt = stack.m_41784_();
        boolean homing = nbt.m_128471_("homing");
        int powerEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
        int flameEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);
        int pierceEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44961_, stack);

        EntityNanoArrow arrowitem = new EntityNanoArrow(level, player);
        arrowitem.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, velocity, inaccuracy);
        arrowitem.m_5602_(player);
        arrowitem.m_36762_(false);

        // The same Power scaling as shootArrow applies; for example, 3.33 at Power 5 becomes about
        // 6.67.
        arrowitem.m_36781_(damage + damage * powerEnchantLevel * 0.2D);
        // Set even without Piercing, in which case the value is 0.
        arrowitem.m_36767_((byte) (pierceEnchantLevel * 2));
        arrowitem.setSeeker(homing);
        // Homing speed trails launch speed by 1, so it is 2.5 when called with 3.5.
        arrowitem.setSeekerSpeed(velocity - 1F);
        arrowitem.setParticle(false);

        // Gatling flame burns for only 10 ticks and does not ignite blocks.
        if (flameEnchantLevel > 0) {
            arrowitem.setFlame(true);
            arrowitem.setFlameTicks(10);
            arrowitem.setFlameIgniteBlock(false);
            arrowitem.m_20254_(100);
        }

        // Pitch offset 0.7 puts gatling shots between about 1.325 and 1.533, higher than a single
        // shot.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (new Random().nextFloat() * 0.4F + 1.2F) + 0.7F);
        arrowitem.f_36705_ = AbstractArrow.Pickup.ALLOWED;
        level.m_7967_(arrowitem);
    }


    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return false;
    }

    @Override
    public float getGatlingFlag(ItemStack stack, LivingEntity shooter) {
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        boolean gatling_active = nbt.m_128471_("gatling_active");
        return mode == GATLING && gatling_active ? 1 : 0;
    }

    @Override
    public float getChargedFlag(ItemStack stack, LivingEntity shooter) {
        return this.isCharged(stack) ? 1 : 0;
    }

    @Override
    protected int getEnergyCost(ItemStack itemStack) {
        int mode = StackUtil.getNbtData(itemStack).m_128451_("bow_mode");
        return ENERGY_USE[mode];
    }

    private String getModeName(int mode) {
        // Used for the tooltip; the chat message in the use handler reads ModeName directly.
        return this.ModeName.get(mode).toString();
    }

    private String getProFuseName(boolean profuse) {
        return profuse ? "Enabled" : "Disabled";
    }

    private String getHomingName(boolean homing) {
        return homing ? "Enabled" : "Disabled";
    }

    private float getModeArrowDamage(int mode) {
        return DAMAGE[mode];
    }
}
