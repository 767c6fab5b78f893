/*
 * Static helpers that armor and ring items call to apply powered effects to a player, each guarded
 * by whether an item stack can pay an energy cost through ElectricItem.MANAGER. Many of them act
 * only on the server side (f_46443_ false or IC2.PLATFORM.isSimulating()). Several charge energy
 * only when the level's time value divides evenly by a useTick period, not on every call. speedUp
 * and jumpBooster keep per-player counters on the shared PlayerHandler (speedTicker, jumpBoost),
 * so their energy pacing and boost decay depend on being called once per tick.
 */
package jp.zenranor.ic2c_aet.util.helper;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registries.IC2Potions;

import java.util.ArrayList;
import java.util.List;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricRing;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ArmorHelper {
    //ヘルメット機能
    public static void helmetFunctions(Level level, Player player, ItemStack itemStack, int REMOVE_COST, int FOOD_COST, int  AIR_COST) {
        // Runs only when f_46443_ is false. Every cost below comes from itemStack, and each use
        // has its own canUse check, so a stage that cannot be paid is skipped and later stages
        // still try with the charge that remains.
        if (!level.f_46443_) {
            // When m_38702_ reports less than 18, this pays FOOD_COST and passes 30 to m_38705_.
            // The test repeats on each call, so a value held below 18 is charged again on every
            // call.
            if ((player.m_36324_().m_38702_() < 18) && ElectricItem.MANAGER.canUse(itemStack, FOOD_COST)) {
                ElectricItem.MANAGER.use(itemStack, FOOD_COST, player);
                player.m_36324_().m_38705_(30);
            }

            int playerAir = player.m_20146_();
            // Below 100, this pays AIR_COST and writes back the value read plus 200, so 40 becomes
            // 240; the sum is not capped here.
            if (playerAir < 100 && ElectricItem.MANAGER.canUse(itemStack, AIR_COST)) {
                ElectricItem.MANAGER.use(itemStack, AIR_COST, player);
                playerAir += 200;
                player.m_20301_(playerAir);
            }

            // m_21124_ gives null for an effect the player does not have, so the list has one slot
            // per listed effect and the loop skips the null slots.
            List<MobEffectInstance> effectList = new ArrayList<>();
            effectList.add(player.m_21124_(MobEffects.f_19614_));           //毒
            effectList.add(player.m_21124_(MobEffects.f_19615_));           //衰弱
            effectList.add(player.m_21124_(MobEffects.f_19610_));           //盲目
            effectList.add(player.m_21124_(MobEffects.f_19619_));           //発光
            effectList.add(player.m_21124_(MobEffects.f_19597_));           //鈍化
            effectList.add(player.m_21124_(MobEffects.f_19604_));           //吐き気
            effectList.add(player.m_21124_(MobEffects.f_19599_));           //採掘速度低下
            effectList.add(player.m_21124_(MobEffects.f_19612_));           //空腹
            effectList.add(player.m_21124_(MobEffects.f_19613_));           //弱体化
            effectList.add(player.m_21124_(MobEffects.f_19594_));           //不吉な予感
            effectList.add(player.m_21124_(MobEffects.f_19590_));           //不運
            effectList.add(player.m_21124_(MobEffects.f_216964_));          //暗闇
            effectList.add(player.m_21124_(IC2Potions.RADIATION));          //放射線
            effectList.add(player.m_21124_(IC2Potions.SHAKY));              //震盪

            // Each effect that is present costs REMOVE_COST separately; if the charge runs out
            // partway through, the remaining effects stay on the player.
            for (MobEffectInstance effect : effectList) {
                if (effect != null && ElectricItem.MANAGER.canUse(itemStack, REMOVE_COST)) {
                    ElectricItem.MANAGER.use(itemStack, REMOVE_COST, player);
                    player.m_21195_(effect.m_19544_());
                }
            }
        }
    }

    //歩行速度増加
    public static void speedUp(Player player, ItemStack itemStack, int useEnergy, float speedNum) {
        // canUse is checked first, so with too little charge no push happens, even on calls where
        // nothing would be drawn.
        if (ElectricItem.MANAGER.canUse(itemStack, useEnergy)) {
            float speed = 1.0F;
            PlayerHandler handler = PlayerHandler.getHandler(player);
            // && binds tighter than ||, so this reads (doSpringBoost and m_20142_) or
            // (boostKeyDown and forwardKeyDown).
            if (handler.doSpringBoost && player.m_20142_() || handler.boostKeyDown && handler.forwardKeyDown) {
                // speedTicker is pre-incremented on the shared handler, so energy is drawn on
                // every tenth qualifying call while the push below applies on all of them.
                if (++handler.speedTicker % 10 == 0) {
                    ElectricItem.MANAGER.use(itemStack, useEnergy, player);
                }
                // When m_20069_ is true the push is halved, so a speedNum of 0.2 gives 0.1.
                if (player.m_20069_()) {
                    speed = speedNum * 0.5F;
                } else {
                    speed = speedNum;
                }
                player.m_19920_(speed, new Vec3(0.0D, 0.0D, 1.0D));
            }
        }
    }

    //ジャンプ強化
    public static void jumpBooster(Level level, Player player, ItemStack itemStack, int useEnergy, double jumpPower, double jumpSpeed) {
        PlayerHandler handler = PlayerHandler.getHandler(player);
        //ジャンプ力が満タンでないかつ、地面にいるかつ電気がたりている
        if ((handler.jumpBoost < 1.0F) && player.m_20096_() && ElectricItem.MANAGER.canUse(itemStack, useEnergy)) {
            // The refill needs m_20096_ and jumpBoost below 1, so a refill is charged once rather
            // than on every call while that holds.
            handler.jumpBoost = 1.0F;
            ElectricItem.MANAGER.use(itemStack, useEnergy, player);
        }
        //落下中でないかつ、ジャンプ力が残っていて、水中でない
        if (player.m_20184_().m_7098_() >= 0.0D && handler.jumpBoost > 0.0D && !player.m_20069_()) {
            if (handler.jumpKeyDown && handler.boostKeyDown) {
                //最初のブースト時のみX、Z軸の移動速度にjumpSpeedを掛ける。
                double mod = handler.jumpBoost == 1.0D ? jumpSpeed : 1.0D;
                // This adds jumpBoost * jumpPower upward, and jumpBoost then shrinks by 0.75 per
                // boosted call; with a jumpPower of 0.3 the lifts are 0.3, 0.225, 0.169 and so on.
                player.m_20256_(player.m_20184_().m_82542_(mod, 1.0D, mod).m_82520_(0.0D, handler.jumpBoost * jumpPower, 0.0D));
                handler.jumpBoost *= 0.75F;
            } else if (handler.jumpBoost < 1.0F) {
                // Releasing either key after at least one boost zeroes jumpBoost, so the leftover
                // cannot be saved; a full 1.0 is left untouched.
                handler.jumpBoost = 0.0F;
            }
        }
    }

    //一段踏切
    public static void stepAssist(Level level, Player playerIn, ItemStack stack, int useCost) {
        //プレイヤーが登れる段差の高さを設定
        playerIn.f_19793_ = 1.5625F;
    }

    //耐性
    public static void resistance(Level level, Player playerIn, ItemStack stack, int useCost, long useTick) {
        //プレイヤーの状態を取得（1:着火、2:冷却）
        int player_state = 0;

        // isFlaming is tested first, so when both checks would hold the state is 1. The state only
        // decides whether energy is drawn.
        if (WorldHelper.isFlaming(playerIn)) {
            player_state = 1;
        } else if (WorldHelper.isFrozen(playerIn)) {
            player_state = 2;
        }
        if (IC2.PLATFORM.isSimulating()) {
            if (ElectricItem.MANAGER.canUse(stack, useCost)) {
                //着火、冷却の即時カット
                ToolHelper.fireResistance(level, playerIn);
                ToolHelper.freezeResistance(level, playerIn);
                //着火、冷却時にエネルギーを消費
                if (player_state > 0) {
                    // Math.floorMod keeps the remainder non-negative, so with a useTick of 20 the
                    // charge falls on times 0, 20, 40 and so on. A useTick of 0 throws
                    // ArithmeticException.
                    if (Math.floorMod(level.m_46468_(), useTick) == 0) {
                        ElectricItem.MANAGER.use(stack, useCost, playerIn);
                    }
                }
            }
        }
    }

    //透明化
    public static void invisible(Level level, Player playerIn, ItemStack stack, int useCost, long useTick, boolean invFlag) {
        if (IC2.PLATFORM.isSimulating()) {
            if (ElectricItem.MANAGER.canUse(stack, useCost)) {
                if (invFlag) {
                    // The effect is reapplied on each call with duration 202, amplifier 1 and both
                    // flags false, so calling this every tick renews it before it runs out.
                    playerIn.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 202, 1, false, false));//透明化
                    //エネルギーを消費
                    if (Math.floorMod(level.m_46468_(), useTick) == 0) {
                        ElectricItem.MANAGER.use(stack, useCost, playerIn);
                    }
                } else {
                    // The else branch removes the effect only while the stack still passes canUse;
                    // with no charge neither branch runs, and an applied effect keeps counting
                    // down.
                    playerIn.m_21195_(MobEffects.f_19609_);
                }
            }
        }
    }

    //夜間視力
    public static void nightVision(Level level, Player playerIn, ItemStack stack, int useCost, long useTick, boolean nightVision) {
        Inventory inventory = playerIn.m_150109_();
        ItemStack headArmor = inventory.f_35975_.get(3);

        if (IC2.PLATFORM.isSimulating()) {
            if (ElectricItem.MANAGER.canUse(stack, useCost)) {
                if (nightVision) {
                    // This follows the same pattern as invisible with a duration of 1202, and the
                    // effect is removed only through the else branch while charge remains.
                    playerIn.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 1202, 1, false, false));//夜目
                    //エネルギーを消費
                    if (Math.floorMod(level.m_46468_(), useTick) == 0) {
                        ElectricItem.MANAGER.use(stack, useCost, playerIn);
                    }
                } else {
                    playerIn.m_21195_(MobEffects.f_19611_);
                }
            }
        }
    }

    public static void flyEngine(Level level, Player player, ItemStack stack, int useEnergy, float flySpeed, boolean canFly) {
        // Server side only. The cast requires the player reaching this point to be a ServerPlayer,
        // otherwise it throws ClassCastException.
        if (!level.f_46443_) {
            ServerPlayer playerMP = (ServerPlayer) player;
            if (ElectricItem.MANAGER.canUse(stack, useEnergy)) {
                //ダッシュ中は消費電力を2倍にする
                if (!player.m_7500_() && !player.m_5833_()) {
                    if(player.m_20142_()) {
                        useEnergy = useEnergy * 2;
                    }
                }
                if (canFly) {
                    boolean sneaking = player.m_6047_();
                    // Sneaking cuts the speed to a tenth, so a flySpeed of 0.1 becomes 0.01.
                    float speed = flySpeed * (sneaking ? 0.1F : 1.0F);
                    PlayerHelper.updateClientServerFlight(playerMP, true);
                    player.m_150110_().m_35943_(speed);

                    // Energy is drawn only while f_35935_ is set and m_7500_ is false, so merely
                    // being allowed to fly costs nothing.
                    if (player.m_150110_().f_35935_ && !player.m_7500_()) {
                        ElectricItem.MANAGER.use(stack, useEnergy, player);
                    }
                } else {
                    PlayerHelper.updateClientServerFlight(playerMP, false);
                    // When canFly is false, flight is turned off and the speed is reset to 0.05.
                    player.m_150110_().m_35943_(0.05F);
                }
            } else {
                //飛行中にエネルギーが尽きたら、いったん飛行を無効にする。
                if (!player.m_7500_() && !player.m_5833_()) {
                    PlayerHelper.updateClientServerFlight(playerMP, false);
                }
            }
        }
    }

    public static boolean shouldPlayerFly(Player player) {
        boolean game_mode = (player.m_7500_() || player.m_5833_());
        // checkHotbar gets a predicate that accepts only non-empty stacks holding an
        // ItemBaseElectricRing. Either this or the game-mode test is enough to return true.
        boolean haveFlightItem = PlayerHelper.checkHotbar(player, stack -> !stack.m_41619_() && stack.m_41720_() instanceof ItemBaseElectricRing);

        return game_mode || haveFlightItem;
    }

    //反発
    public static void repelEntities(ItemStack stack, Level level, double effectRange, Player player, int useCost, long useTick, boolean repel) {
        if (repel) {
            Vec3 playerVec = player.m_20182_();
            // The search box is the player's own box grown by effectRange on all three axes.
            AABB effectBounds = player.m_20191_().m_82377_(effectRange, effectRange, effectRange);
            // The filter keeps entities that are both LivingEntity and Mob, plus every Projectile;
            // nothing else is pushed.
            List<Entity> entityList = level.m_6443_(Entity.class, effectBounds, (entity) -> (entity instanceof LivingEntity && entity instanceof Mob) || (entity instanceof Projectile));
            for (Entity ent : entityList) {
                if (ent instanceof Projectile projectile) {
                    Entity owner = projectile.m_37282_();
                    // A projectile is skipped when its owner's m_20148_ equals the player's, or
                    // when it has no owner and m_5776_ is true; in every other case it is pushed.
                    if ((level.m_5776_() && owner == null) || ((owner != null) && player.m_20148_().equals(owner.m_20148_()))) {
                        continue;
                    }
                }
                repelEntity(playerVec, ent);
            }
            //エネルギー消費
            if (!player.m_7500_() && (Math.floorMod(level.m_46468_(), useTick) == 0)) {
                ElectricItem.MANAGER.use(stack, useCost, player);
            }
        }
    }

    private static void repelEntity(Vec3 vec, Entity entity) {
        Vec3 t = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        // r points from vec to the entity and is not normalised, so its length is the distance
        // between them.
        Vec3 r = new Vec3(t.f_82479_ - vec.f_82479_, t.f_82480_ - vec.f_82480_, t.f_82481_ - vec.f_82481_);

        // Adding 0.5 keeps the divisor positive even when the entity sits exactly at vec.
        double distance = vec.m_82554_(t) + 0.5D;

        // The push is r scaled by (2/3)/(d+0.5), so its size is (2/3)·d/(d+0.5). That is about
        // 0.44 at distance 1 and 0.63 at distance 8, and it approaches but never reaches 2/3.
        entity.m_20256_(entity.m_20184_().m_82549_(r.m_82490_(0.6666666666666666D / distance)));
    }
}
