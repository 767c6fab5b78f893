/*
 * Electric crossbow with five firing modes kept in the stack's NBT, together with a proximity-fuze
 * flag, the base class's charged flag and a burst-ammo counter. Drawing and releasing loads the
 * bow through m_5551_, and a later right-click fires it through shootArrow. Right-clicking with
 * the mode key or alt key held switches the mode or toggles the fuze instead. Burst mode works
 * differently: right-clicking a charged bow only clears the charge, and the per-tick handler then
 * fires one arrow per tick until the counter set at loading runs out. Energy cost and base damage
 * are looked up by mode index in parallel arrays.
 */
package jp.zenranor.ic2c_aet.item.electric.nano;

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

public class ItemNanoCrossBow extends ItemBaseElectricCrossBow {
    /**
     * Mode indices. They must stay aligned with DAMAGE, ENERGY_USE and ModeName, which are all
     * indexed by the same value.
     */
    private static final int NORMAL = 0;
    private static final int GATLING = 1;
    private static final int SPREAD = 2;
    private static final int FLAME = 3;
    private static final int EXPLOSIVE = 4;
    /**
     * Base burst size, before the power-enchantment bonus that m_5551_ adds.
     */
    private static final int GATLING_AMMO = 20;

    /**
     * Base damage per mode. Burst arrows are the weakest, since one load fires many of them.
     */
    private static final float[] DAMAGE = {6.6666665F, 1.6666666F, 3.3333333F, 6.6666665F, 6.6666665F};
    private static final int[] ENERGY_USE = {200, 100, 250, 250, 500};

    /**
     * Display names per mode. Its size is also the modulus used to cycle modes, so a new mode
     * needs an entry here and in both arrays above.
     */
    private static final List ModeName = new ArrayList<>(Arrays.asList(new String[]{"Normal", "Burst", "Spread", "Flame", "Explosive"}));

    public ItemNanoCrossBow(Item.Properties properties) {
        super(properties);
        this.tier = 2;
        this.capacity = 40000;
        this.transferLimit = 256;
        this.provider = true;
    }

    //ツールチップ追加
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
        // A missing tag reads as 0 (Normal) and false.
        int mode = StackUtil.getNbtData(itemStack).m_128451_("bow_mode");
        boolean profuse = StackUtil.getNbtData(itemStack).m_128471_("profuse");

        toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.nano_crossbow.mode", new Object[]{getModeName(mode)});
        // The fuze line and its key hint appear only in Explosive mode, the only mode in which
        // shootArrow passes the fuze flag to the arrow.
        if (mode == EXPLOSIVE) {
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.nano_crossbow.profuse", new Object[]{getProFuseName(profuse)});
        }
        toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.MODE_KEY, KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.nano_crossbow.mode_switch"));
        if (mode == EXPLOSIVE) {
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.ALT_KEY, KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.nano_crossbow.profuse_switch"));
        }
    }

    //クリック
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {

        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        int gatling_ammo = nbt.m_128451_("gatling_ammo");
        boolean profuse = nbt.m_128471_("profuse");
        // The Forge nock event is fired first. A non-null result from it is returned only if the
        // server-side branch below hasn't already returned.
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(stack, worldIn, playerIn, handIn, false);

        // Mode switching, fuze toggling and firing happen only on the simulating side. Otherwise
        // control falls through to the result logic below.
        if (IC2.PLATFORM.isSimulating()) {
            if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
                mode++;
                // Wraps 4 back to 0.
                mode %= ItemNanoCrossBow.ModeName.size();
                nbt.m_128405_("bow_mode", mode);
                // A bolt loaded in another mode is dropped on entering burst mode, because burst
                // ammo is only set when loading in that mode.
                if (mode == GATLING && isCharged(stack)) {
                    setCharged(stack, false);
                }
                playerIn.m_5661_(translate("Nano CrossBow : " + ItemNanoCrossBow.ModeName.get(mode) + " Mode"), false);
                return InteractionResultHolder.m_19098_(stack);
            }
            if (IC2.KEYBOARD.isAltKeyDown(playerIn)) {
                profuse = !profuse;
                nbt.m_128379_("profuse", profuse);
                playerIn.m_5661_(translate("Nano CrossBow : Proximity Fuze " + getProFuseName(profuse)), false);
                return InteractionResultHolder.m_19098_(stack);
            }
            // A charged bow in burst mode isn't fired here. Clearing the charge unlocks the tick
            // handler, which then spends gatling_ammo.
            if (mode == GATLING && isCharged(stack) && !IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
                setCharged(stack, false);
                return InteractionResultHolder.m_19098_(stack);
            }
            // Every other mode fires a single shot and clears the charge.
            if (isCharged(stack)) {
                shootArrow(stack, worldIn, playerIn, mode, profuse);
                setCharged(stack, false);
                return InteractionResultHolder.m_19098_(stack);
            }

        }
        if (ret != null) {
            return ret;
        } else if (mode == GATLING && gatling_ammo > 0 || isCharged(stack) || IC2.KEYBOARD.isModeSwitchKeyDown(playerIn) || IC2.KEYBOARD.isAltKeyDown(playerIn)) {
            return InteractionResultHolder.m_19100_(stack);
        } else if (!playerIn.m_150110_().f_35937_ && !ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {
            return InteractionResultHolder.m_19100_(stack);
        } else {
            // Starts the draw. Its release is handled by m_5551_.
            playerIn.m_6672_(handIn);
            return InteractionResultHolder.m_19096_(stack);
        }
    }

    //毎ティック
    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // Runs only for players, and only on the server level.
        if (entityIn instanceof Player && !worldIn.f_46443_) {
            Player playerIn = (Player) entityIn;
            CompoundTag nbt = stack.m_41784_();
            int mode = nbt.m_128451_("bow_mode");
            int gatling_ammo = nbt.m_128451_("gatling_ammo");
            boolean gatling_lock = isCharged(stack);

            // Ammo is discarded when the mode isn't burst, or when the bow is neither charged nor
            // selected. Switching away or unselecting the bow during a burst therefore ends it.
            if (!gatling_lock && !isSelected || mode != GATLING) {
                gatling_ammo = 0;
                nbt.m_128405_("gatling_ammo", 0);
            }
            // Fires one arrow per tick while unlocked, so a 20-round burst lasts 20 ticks. It
            // pauses once the charge can't cover one shot.
            if (mode == GATLING && !gatling_lock && gatling_ammo > 0 && ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {
                gatlingArrow(getModeArrowDamage(GATLING), stack, worldIn, playerIn, 3F, 3F);
                gatling_ammo--;
                nbt.m_128405_("gatling_ammo", gatling_ammo);
                // Each burst arrow costs ENERGY_USE[GATLING], which is 100.
                ElectricItem.MANAGER.use(stack, getEnergyCost(stack), playerIn);
            }
        }
    }

    //引き絞りを離したときの装填
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int remainingUseTicks) {
        if (entity instanceof Player) {
            Player playerEntity = (Player) entity;
            CompoundTag nbt = stack.m_41784_();
            int mode = nbt.m_128451_("bow_mode");
            // useTime is how long the draw lasted. Loading needs full power, 1.0.
            int useTime = this.m_8105_(stack) - remainingUseTicks;
            float power = getPowerForTime(useTime, stack);
            if (power >= 1.0F && !isCharged(stack) && tryLoadProjectiles(playerEntity, stack)) {
                setCharged(stack, true);
                if (mode == GATLING) {
                    int powerEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
                    // Each power level adds a fifth of the base: level 2 gives 20 + 40/5 = 28, and
                    // level 5 gives 40.
                    nbt.m_128405_("gatling_ammo", (int) (GATLING_AMMO + (GATLING_AMMO * powerEnchantLevel / 5.0F)));
                }
            }
        }
    }

    //矢出すよ
    public void shootArrow(ItemStack stack, Level level, LivingEntity entity, int mode, boolean profuse) {
        Player playerEntity = (Player) entity;
        stack.m_41784_();
        float arrowBaseDamage = getModeArrowDamage(mode);
        float velocity = 3.0F;
        if (!level.f_46443_) {
            EntityNanoArrow arrowitem = new EntityNanoArrow(level, playerEntity);
            arrowitem.m_36762_(true);
            int powerEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
            // Power adds 20% of the base per level. Normal mode at level 5 gives 6.6666665 +
            // 6.6666665*5*0.2 ≈ 13.33.
            double arrowDamage = arrowBaseDamage + arrowBaseDamage * powerEnchantLevel * 0.2D;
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
            arrowitem.m_36767_((byte) pierceEnchantLevel);

            switch (mode) {
                // Spread fires a ToolHelper volley of 4 + power arrows with the same damage, in
                // addition to the single arrow spawned below. Its burn time is 10 plus 10 per
                // flame level.
                case SPREAD: //spread
                    int fire_num = 4 + powerEnchantLevel;
                    int flameTick = 0;
                    if (flameEnchantLevel > 0) {
                        flameTick = 10 + (10 * flameEnchantLevel);
                    }
                    ToolHelper.fireVolleyNano(level, playerEntity, arrowDamage, 0.0F, 0.0F, pierceEnchantLevel, flameTick, velocity, 4.5F, fire_num, false, 0.0F, false);
                    break;
                case FLAME: //flame
                    // Sets the arrow's own flame time of 10 + 10 per flame level. Blocks are
                    // ignited only with the flame enchantment.
                    arrowitem.setFlame(true);
                    arrowitem.setFlameIgniteBlock(flameEnchantLevel > 0);
                    arrowitem.setFlameTicks(10 + (10 * flameEnchantLevel));
                    arrowitem.m_20254_(100);
                    break;
                case EXPLOSIVE:
                    arrowitem.setExplosive(true);
                    // An integer level divided by a float: level 2 gives 3 + 0.4*3 = 4.2, and
                    // level 5 gives 6.0.
                    arrowitem.setExplosionPower(3.0F + (powerEnchantLevel / 5.0F) * 3.0F);
                    arrowitem.setExplosionTerrainDamage(IC2CAET_Config.COMMON.bow_terrain_damage.get());
                    // Power level 3 or higher turns on setInvExplosive.
                    arrowitem.setInvExplosive(powerEnchantLevel >= 3);
                    arrowitem.setProximityFuze(profuse);
                    break;
            }
            // Burst mode spawns nothing and uses no energy here. Its arrows come from
            // gatlingArrow, called by the tick handler.
            if (mode == GATLING) {
                return;
            }

            // Energy is charged once per shot at the current mode's cost, and in Spread mode that
            // one charge also covers the volley.
            ElectricItem.MANAGER.use(stack, getEnergyCost(stack), playerEntity);
            // Aims along the player's rotation with velocity 3 and inaccuracy 1.
            arrowitem.m_37251_(playerEntity, playerEntity.m_146909_(), playerEntity.m_146908_(), 0.0F, velocity, 1.0F);
            arrowitem.f_36705_ = AbstractArrow.Pickup.ALLOWED;
            level.m_7967_(arrowitem);
            level.m_6263_(null, playerEntity.m_20185_(), playerEntity.m_20186_(), playerEntity.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (new Random().nextFloat() * 0.4F + 1.2F) + 0.5F);
        }
    }

    //連射モードの矢
    public void gatlingArrow(double damage, ItemStack stack, Level level, Player player, float velocity, float inaccuracy) {
        int powerEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
        int flameEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);
        EntityNanoArrow arrowitem = new EntityNanoArrow(level, player);
        arrowitem.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, velocity, inaccuracy);
        arrowitem.m_5602_(player);
        arrowitem.m_36762_(false);
        // Uses the same 20%-per-power-level damage rule as shootArrow, applied to the damage
        // passed in.
        arrowitem.m_36781_(damage + (damage * powerEnchantLevel * 0.2D));
        // Pierce level from power, rounded: level 5 gives 2, level 3 gives round(1.2) = 1, and
        // level 1 gives 0.
        arrowitem.m_36767_((byte) Math.round(powerEnchantLevel / 5.0F * 2.0F));
        arrowitem.setParticle(false);
        if (flameEnchantLevel > 0) {
            arrowitem.m_20254_(100);
        }
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (new Random().nextFloat() * 0.4F + 1.2F) + 0.5F);
        arrowitem.f_36705_ = AbstractArrow.Pickup.ALLOWED;
        level.m_7967_(arrowitem);
    }

    /**
     * Float flag for the base class: 1 only while a burst is firing (burst mode, uncharged, ammo
     * left), otherwise 0.
     */
    @Override
    public float getGatlingFlag(ItemStack stack, LivingEntity shooter) {
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        int gatling_ammo = nbt.m_128451_("gatling_ammo");
        boolean gatling_lock = isCharged(stack);
        return (mode == GATLING && !gatling_lock && gatling_ammo > 0 )? 1 : 0;
    }

    /**
     * 1 while a bolt is loaded, otherwise 0.
     */
    @Override
    public float getChargedFlag(ItemStack stack, LivingEntity shooter) {
        boolean gatling_lock = isCharged(stack);
        return gatling_lock ? 1 : 0;
    }

    //Eネルギー消費量
    @Override
    protected int getEnergyCost(ItemStack stack) {
        int mode = StackUtil.getNbtData(stack).m_128451_("bow_mode");
        // The stored mode doubles as an array index, so it has to stay within 0–4.
        return ENERGY_USE[mode];
    }

    //モード文字
    private String getModeName(int mode) { return ItemNanoCrossBow.ModeName.get(mode).toString(); }
    //近接信管の状態
    private String getProFuseName(boolean profuse) { return profuse ? "Enabled" : "Disabled"; }

    //モード別ダメージ
    private float getModeArrowDamage(int mode) {
        return DAMAGE[mode];
    }
}
