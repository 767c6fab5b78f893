/*
 * Electric bow with five fire modes stored as the int bow_mode in the stack tag, plus a profuse
 * flag used only by the explosive mode. m_7203_ either cycles the mode or toggles profuse on the
 * simulating side, or starts the draw when charge allows. m_5929_ ends a rapid or boosted draw as
 * soon as it is full. m_5551_ converts draw time into arrow power and builds an EntityNanoArrow
 * from the mode and the stack's enchantment levels, then spends charge. DAMAGE, ENERGY_USE and
 * ModeName all use the mode constants as indices.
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
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricBow;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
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

public class ItemNanoBow extends ItemBaseElectricBow {
    /**
     * These values index DAMAGE, ENERGY_USE and ModeName, so all three arrays must keep this
     * order.
     */
    private static final int NORMAL = 0;
    private static final int RAPID = 1;
    private static final int SPREAD = 2;
    private static final int FLAME = 3;
    private static final int EXPLOSIVE = 4;

    /**
     * Rapid and spread arrows carry half the base damage of the other modes.
     */
    private static final float[] DAMAGE = {6.6666665F, 3.3333333F, 3.3333333F, 6.6666665F, 6.6666665F};
    private static final int[] ENERGY_USE = {200, 100, 250, 250, 500};

    private static final List ModeName = new ArrayList<>(Arrays.asList("Normal", "Rapid fire", "Spread", "Flame", "Explosive"));

    public ItemNanoBow(Item.Properties properties) {
        super(properties);
        this.tier = 2;
        this.capacity = 40000;
        this.transferLimit = 256;
        this.provider = true;
    }

    //ツールチップ追加
    @Override
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
        // A stack with no bow_mode reads 0, which is Normal.
        int mode = StackUtil.getNbtData(itemStack).m_128451_("bow_mode");
        boolean profuse = StackUtil.getNbtData(itemStack).m_128471_("profuse");

        toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.nano_bow.mode", new Object[]{getModeName(mode)});
        // The fuze line and its key hint appear only in explosive mode. The boost hint appears
        // only in modes that isBoostMode accepts.
        if (mode == EXPLOSIVE) {
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.nano_bow.profuse", new Object[]{getProFuseName(profuse)});
        }
        if (isBoostMode(mode)) {
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.BOOST_KEY, "tooltip.item.ic2c_aet.nano_bow.mode_boost"));
        }
        toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.MODE_KEY, KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.nano_bow.mode_switch"));
        if (mode == EXPLOSIVE) {
            toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.ALT_KEY, KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.nano_bow.profuse_switch"));
        }
    }

    //クリック
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("bow_mode");
        boolean profuse = nbt.m_128471_("profuse");

        // The nock event fires before the key checks, but its result is used only if no key branch
        // returns first.
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(stack, worldIn, playerIn, handIn, true);

        // Mode and fuze changes are written only on the simulating side. The other side reaches
        // the key check below and returns m_19100_ instead of starting a draw.
        if (IC2.PLATFORM.isSimulating()) {
            if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
                // The mode wraps around: from 4, Explosive, the next value is 5 % 5 = 0, Normal.
                mode++;
                mode %= ItemNanoBow.ModeName.size();
                nbt.m_128405_("bow_mode", mode);
                playerIn.m_5661_(translate("Nano Bow : " + getModeName(mode) + " Mode"), false);
                return InteractionResultHolder.m_19098_(stack);
            } else if (IC2.KEYBOARD.isAltKeyDown(playerIn)) {
                // Alt flips profuse only in explosive mode. In any other mode the click is still
                // consumed without a change.
                if (mode == EXPLOSIVE) {
                    profuse = !profuse;
                    nbt.m_128379_("profuse", profuse);
                    playerIn.m_5661_(translate("Nano Bow : Proximity Fuze " + getProFuseName(profuse)), false);
                }
                return InteractionResultHolder.m_19098_(stack);
            }
        }
        if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn) || IC2.KEYBOARD.isAltKeyDown(playerIn)) {
            return InteractionResultHolder.m_19100_(stack);
        } else if (ret != null) {
            return ret;
        } else if (!playerIn.m_150110_().f_35937_ && !ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {
            return InteractionResultHolder.m_19100_(stack);
        } else {
            playerIn.m_6672_(handIn);
            return InteractionResultHolder.m_19096_(stack);
        }
    }

    //連射・ブースト時は引き絞り完了で自動発射
    @Override
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack stack, int count) {
        if (livingEntity instanceof Player playerIn) {
            int mode = StackUtil.getNbtData(stack).m_128451_("bow_mode");
            if (mode == RAPID || (isBoostMode(mode) && IC2.KEYBOARD.isBoostKeyDown(playerIn))) {
                // The draw time is multiplied by getNockSpeedRapid, which is 5. For example, 4
                // real ticks count as 20, so a short hold reaches full power.
                int useTick = Math.round(playerIn.m_21252_() * getNockSpeedRapid(stack));
                float power = getPowerForTime(useTick, 1.0F);
                // The use is ended here once the draw is full and payable, without waiting for the
                // player to let go.
                if (power >= 1.0F && ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {
                    livingEntity.m_21253_();
                    livingEntity.m_5810_();
                }
            }
        }
    }

    //引き絞りを離したときの発射
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int remainingUseTicks) {
        if (entity instanceof Player playerEntity) {
            CompoundTag nbt = stack.m_41784_();
            int mode = nbt.m_128451_("bow_mode");
            boolean profuse = nbt.m_128471_("profuse");
            // The draw time is the max use duration minus the remaining ticks. The arrow-loose
            // event may replace it, and a negative result cancels the shot.
            int useTicks = this.m_8105_(stack) - remainingUseTicks;
            useTicks = ForgeEventFactory.onArrowLoose(stack, level, playerEntity, useTicks, false);
            if (useTicks < 0) return;
            boolean boost = isBoostMode(mode) && IC2.KEYBOARD.isBoostKeyDown(playerEntity);
            // Boost pins the draw time at 20 and rapid at 18, whatever the real draw. Other shots
            // scale by getNockSpeedNormal: 20 real ticks count as 15 in explosive mode and 22
            // otherwise.
            if (boost) {
                useTicks = 20;
            } else if (mode == RAPID) {
                useTicks = 18;
            } else {
                useTicks = Math.round(useTicks * getNockSpeedNormal(stack));
            }
            // This check runs after the event and after the draw time is settled, so a cancelled
            // or unpayable shot spends nothing. Players with f_35937_ set skip it.
            if (!playerEntity.m_150110_().f_35937_ && !ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) return;

            float arrowPower = getPowerForTime(useTicks, 1.0F);
            float arrowBaseDamage = getModeArrowDamage(mode);
            float velocity = 3.0F;

            // Below 0.1 power nothing is spawned and no sound plays, but the use statistic at the
            // end is still counted.
            if (arrowPower >= 0.1D) {
                if (!level.f_46443_) {
                    EntityNanoArrow arrowitem = new EntityNanoArrow(level, playerEntity);

                    int powerEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
                    // Each power level adds 20% of the base. Level 5 turns 6.6666665 into
                    // 6.6666665 × 2 = 13.333333.
                    double arrowDamage = arrowBaseDamage + arrowBaseDamage * powerEnchantLevel * 0.2D;
                    arrowitem.m_36781_(arrowDamage);

                    int punchEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, stack);
                    if (punchEnchantLevel > 0) {
                        arrowitem.m_36735_(punchEnchantLevel);
                    }

                    int flameEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);
                    if (flameEnchantLevel > 0) {
                        // Any flame level passes the same fixed 100 to m_20254_, whatever the
                        // level.
                        arrowitem.m_20254_(100);
                    }

                    int pierceEnchantLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44961_, stack);
                    // This is written on every shot, so level 0 stores 0.
                    arrowitem.m_36767_((byte) pierceEnchantLevel);

                    // Mode effects and the mode's own cost apply only to a full-power shot. Weaker
                    // shots spawn a plain arrow and pay ENERGY_USE[NORMAL], 200.
                    if (arrowPower >= 1.0F) {
                        int useEnergy = getEnergyCost(stack);
                        arrowitem.m_36762_(true);
                        switch (mode) {
                            case SPREAD:
                                // Spread adds arrows through fireVolleyNano on top of the main
                                // arrow spawned below: 4 plus the power level, so 7 at level 3.
                                // Flame level 1 gives them 20 flame ticks, and no flame gives 0.
                                int fire_num = 4 + powerEnchantLevel;
                                int flameTick = 0;
                                if (flameEnchantLevel > 0) {
                                    flameTick = 10 + (10 * flameEnchantLevel);
                                }
                                ToolHelper.fireVolleyNano(level, playerEntity, arrowDamage, 0.0F, 0.0F, pierceEnchantLevel, flameTick, velocity, 4.5F, fire_num, false, 0.0F, false);
                                break;
                            case FLAME:
                                arrowitem.setFlame(true);
                                // Even level 0 gives 10 flame ticks, but igniting blocks needs at
                                // least level 1.
                                arrowitem.setFlameIgniteBlock(flameEnchantLevel > 0);
                                arrowitem.setFlameTicks(10 + (10 * flameEnchantLevel));
                                arrowitem.m_20254_(100);
                                break;
                            case EXPLOSIVE:
                                arrowitem.setExplosive(true);
                                // Explosion power rises by 0.6 per power level, from 3.0 at level
                                // 0 to 6.0 at level 5. Level 3 and above also sets
                                // setInvExplosive.
                                arrowitem.setExplosionPower(3.0F + (powerEnchantLevel / 5.0F) * 3.0F);
                                arrowitem.setExplosionTerrainDamage(IC2CAET_Config.COMMON.bow_terrain_damage.get());
                                arrowitem.setInvExplosive(powerEnchantLevel >= 3);
                                arrowitem.setProximityFuze(profuse);
                                break;
                            default:
                                break;
                        }
                        // Boost doubles the mode cost, so explosive 500 becomes 1000.
                        if (boost) {
                            useEnergy *= 2;
                        }
                        ElectricItem.MANAGER.use(stack, useEnergy, playerEntity);
                    } else {
                        ElectricItem.MANAGER.use(stack, ENERGY_USE[NORMAL], playerEntity);
                    }
                    // The launch speed is arrowPower times velocity, which is 3.0 at full draw.
                    arrowitem.m_37251_(playerEntity, playerEntity.m_146909_(), playerEntity.m_146908_(), 0.0F, arrowPower * velocity, 1.0F);
                    arrowitem.f_36705_ = AbstractArrow.Pickup.ALLOWED;

                    level.m_7967_(arrowitem);
                }

                // The sound sits outside the side check, so it plays on both sides while the arrow
                // spawns only on one. Its pitch is random and rises with power.
                level.m_6263_(null, playerEntity.m_20185_(), playerEntity.m_20186_(), playerEntity.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (new Random().nextFloat() * 0.4F + 1.2F) + arrowPower * 0.5F);
            }
            playerEntity.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    @Override
    public float getNockProgress(ItemStack stack, LivingEntity shooter) {
        int mode = StackUtil.getNbtData(stack).m_128451_("bow_mode");
        int time;
        // This mirrors the mode and boost choice in m_5929_, so the shown progress matches the
        // draw that fires. The boost key is read only for Player shooters.
        if (mode == RAPID || (isBoostMode(mode) && shooter instanceof Player && IC2.KEYBOARD.isBoostKeyDown((Player) shooter))) {
            time = Math.round(shooter.m_21252_() * getNockSpeedRapid(stack));
        } else {
            time = Math.round(shooter.m_21252_() * getNockSpeedNormal(stack));
        }
        return getPowerForTime(time, 1.0F);
    }

    @Override
    public float getNockSpeedNormal(ItemStack stack) {
        int mode = StackUtil.getNbtData(stack).m_128451_("bow_mode");
        // Explosive mode draws slower, at 0.75 against 1.1.
        return mode == EXPLOSIVE ? 0.75F : 1.1F;
    }

    @Override
    public float getNockSpeedRapid(ItemStack stack) {
        return 5.0F;
    }

    //Eネルギー消費量
    @Override
    protected int getEnergyCost(ItemStack stack) {
        int mode = StackUtil.getNbtData(stack).m_128451_("bow_mode");
        // The mode is read from the tag on every call, so a mode switch changes the cost at once.
        return ENERGY_USE[mode];
    }

    private boolean isBoostMode(int mode) {
        // Every mode except RAPID can boost; rapid already fires automatically on a full draw.
        return mode == NORMAL || mode == SPREAD || mode == FLAME || mode == EXPLOSIVE;
    }

    //モード文字
    private String getModeName(int mode) { return ItemNanoBow.ModeName.get(mode).toString(); }
    //近接信管の状態
    private String getProFuseName(boolean profuse) { return profuse ? "Enabled" : "Disabled"; }

    //モード別ダメージ
    private float getModeArrowDamage(int mode) {
        return DAMAGE[mode];
    }
}
