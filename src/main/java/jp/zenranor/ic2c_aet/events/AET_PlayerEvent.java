/*
 * Forge event handlers that let an electric shield in use, or an electric ring in a player's
 * hotbar, absorb harm. onShieldBlock cancels the attack whenever the item from m_21211_ is an
 * ItemBaseElectricShield, pushing back and optionally hurting a living attacker and wearing the
 * shield. The two ring handlers share one body on LivingDamageEvent and LivingHurtEvent: they turn
 * electric damage into charge, cancel two special cases for free, and otherwise pay energy per
 * point of damage to cancel it. onRingCancelKnockBack cancels knockback when the ring can afford
 * one use.
 */
package jp.zenranor.ic2c_aet.events;

import ic2.api.items.electric.ElectricItem;
import ic2.api.util.IC2DamageSource;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricRing;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricShield;
import jp.zenranor.ic2c_aet.util.helper.PlayerHelper;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AET_PlayerEvent
{
    public static final AET_PlayerEvent INSTANCE = new AET_PlayerEvent();
    /**
     * Sources whose m_19376_ is true skip all of this.
     */
    @SubscribeEvent
    public void onShieldBlock(LivingAttackEvent event) {
        final LivingEntity entity = event.getEntity();
        final DamageSource source = event.getSource();
        final float amount = event.getAmount();
        final ItemStack blocking = entity.m_21211_();
        final Item blockingItem = blocking.m_41720_();
        if (blockingItem instanceof ItemBaseElectricShield && !source.m_19376_()) {
            final Entity sourceEntity = source.m_7640_();
            final ItemBaseElectricShield shield = (ItemBaseElectricShield) blockingItem;
            final boolean isReflect = shield.isReflectDamage();
            final float reflectDamage = shield.reflectDamageCo();
            // Only a living, non-projectile source is reflected to and pushed; a projectile hit is
            // still cancelled and still wears the shield.
            if (sourceEntity instanceof LivingEntity && !(sourceEntity instanceof Projectile)) {
                final LivingEntity sourceSelfEntity = (LivingEntity)sourceEntity;
                if (isReflect) {
                    // Reflected damage is the blocked amount times reflectDamageCo: 8 damage at
                    // 0.5 returns 4.
                    sourceSelfEntity.m_6469_(DamageSource.m_216876_(entity), amount * reflectDamage);
                }
                double dx = entity.m_20185_() - sourceSelfEntity.m_20185_();
                double dz = entity.m_20189_() - sourceSelfEntity.m_20189_();
                // Knockback of strength 0.5 using the horizontal offset from attacker to defender.
                sourceSelfEntity.m_147240_(0.5, dx, dz);
            }
            // Wear is 1 plus the floored amount: 7.6 damage costs 8, and 0 damage still costs 1.
            shield.damageShield(blocking, 1 + Mth.m_14143_(amount), entity);
            event.setCanceled(true);
        }
    }

    /**
     * Acts only for players with an ItemBaseElectricRing in the hotbar; getRing supplies the stack
     * whose item is then cast.
     */
    @SubscribeEvent
    public void onRingCancelDamage(LivingDamageEvent event) {
        final LivingEntity entity = event.getEntity();
        final DamageSource source = event.getSource();
        if (entity instanceof Player) {
            final Player playerIn = (Player) entity;
            final boolean inSlot = PlayerHelper.checkHotbar(playerIn, stack -> !stack.m_41619_() && stack.m_41720_() instanceof ItemBaseElectricRing);
            if (inSlot) {
                final ItemStack ring = ItemBaseElectricRing.getRing(playerIn);//それをとる
                final ItemBaseElectricRing ringItem = (ItemBaseElectricRing)ring.m_41720_();
                final Entity sourceEntity = source.m_7640_();
                final int useEnergy = ringItem.getArmorEnergyUse();
                final boolean isReflect = ringItem.isReflectDamage(ring);
                final float reflectDamage = ringItem.reflectDamageCo(ring);
                final float amount = event.getAmount();
                // Sources the ring cannot block pass through before any charging or cancelling.
                if (!ringItem.canBlockDamageSource(source)) {
                    return;
                }
                else {
                    // Electric damage, f_19306_ or a source whose m_19385_ matches ELECTRICITY,
                    // charges the ring with amount times 100, truncated by the int cast (4.5 gives
                    // 450), and is cancelled without using energy.
                    if (source == DamageSource.f_19306_ || source.m_19385_().equals(IC2DamageSource.ELECTRICITY.m_19385_())) {
                        ElectricItem.MANAGER.charge(ring, (int) (amount * 100), Integer.MAX_VALUE, true, false);
                        event.setCanceled(true);
                        return ;
                    }else if (event.getSource() == DamageSource.f_19317_ || amount >= 20000) {
                        event.setCanceled(true);
                        return ;
                    }
                    else if (amount > 0 && ElectricItem.MANAGER.canUse(ring, useEnergy * Math.max(1, Math.round(amount)))) {
                        if (sourceEntity != null) {
                            if (!(sourceEntity instanceof Projectile)) {
                                if (sourceEntity instanceof LivingEntity) {
                                    final LivingEntity sourceSelfEntity = (LivingEntity) sourceEntity;
                                    double dx = entity.m_20185_() - sourceSelfEntity.m_20185_();
                                    double dz = entity.m_20189_() - sourceSelfEntity.m_20189_();
                                    // Pushback here is 1.0, twice the shield's.
                                    sourceSelfEntity.m_147240_(1.0, dx, dz);
                                    if (isReflect) {
                                        sourceSelfEntity.m_6469_(DamageSource.m_216876_(entity), amount * reflectDamage);
                                    }
                                }
                            } else {
                                // For projectiles only the owner from m_37282_ is reflected to,
                                // with no pushback; an ownerless projectile is still cancelled and
                                // paid for.
                                final Entity rangedEntity = ((Projectile) sourceEntity).m_37282_();
                                if (rangedEntity == null) {
                                } else if (isReflect) {
                                    rangedEntity.m_6469_(DamageSource.m_216876_(entity), amount * reflectDamage);
                                }
                            }
                        }
                        event.setCanceled(true);
                        // Energy taken is useEnergy times the rounded amount.
                        ElectricItem.MANAGER.use(ring, useEnergy * Math.round(amount), playerIn);
                    }
                }
            }
        }
    }

    /**
     * Same steps as onRingCancelDamage, run for LivingHurtEvent; a rule changed in one handler
     * needs the same change here to keep them matching.
     */
    @SubscribeEvent
    public void onRingCancelHurt(LivingHurtEvent event) {
        final LivingEntity entity = event.getEntity();
        final DamageSource source = event.getSource();
        if (entity instanceof Player) {
            final Player playerIn = (Player) entity;
            final boolean inSlot = PlayerHelper.checkHotbar(playerIn, stack -> !stack.m_41619_() && stack.m_41720_() instanceof ItemBaseElectricRing);
            if (inSlot) {
                final ItemStack ring = ItemBaseElectricRing.getRing(playerIn);//それをとる
                final ItemBaseElectricRing ringItem = (ItemBaseElectricRing)ring.m_41720_();
                final Entity sourceEntity = source.m_7640_();
                final int useEnergy = ringItem.getArmorEnergyUse();
                final boolean isReflect = ringItem.isReflectDamage(ring);
                final float reflectDamage = ringItem.reflectDamageCo(ring);
                final float amount = event.getAmount();
                if (!ringItem.canBlockDamageSource(source)) {
                    return;
                }
                else {
                    if (source == DamageSource.f_19306_ || source.m_19385_().equals(IC2DamageSource.ELECTRICITY.m_19385_())) {
                        ElectricItem.MANAGER.charge(ring, (int) (amount * 100), Integer.MAX_VALUE, true, false);
                        event.setCanceled(true);
                        return ;
                    }else if (event.getSource() == DamageSource.f_19317_ || amount >= 20000) {
                        event.setCanceled(true);
                        return ;
                    }
                    else if (amount > 0 && ElectricItem.MANAGER.canUse(ring, useEnergy * Math.max(1, Math.round(amount)))) {
                        if (sourceEntity != null) {
                            if (!(sourceEntity instanceof Projectile)) {
                                if (sourceEntity instanceof LivingEntity) {
                                    final LivingEntity sourceSelfEntity = (LivingEntity) sourceEntity;
                                    double dx = entity.m_20185_() - sourceSelfEntity.m_20185_();
                                    double dz = entity.m_20189_() - sourceSelfEntity.m_20189_();
                                    sourceSelfEntity.m_147240_(1.0, dx, dz);
                                    if (isReflect) {
                                        sourceSelfEntity.m_6469_(DamageSource.m_216876_(entity), amount * reflectDamage);
                                    }
                                }
                            } else {
                                final Entity rangedEntity = ((Projectile) sourceEntity).m_37282_();
                                if (rangedEntity == null) {
                                } else if (isReflect) {
                                    rangedEntity.m_6469_(DamageSource.m_216876_(entity), amount * reflectDamage);
                                }
                            }
                        }
                        event.setCanceled(true);
                        ElectricItem.MANAGER.use(ring, useEnergy * Math.round(amount), playerIn);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onRingCancelKnockBack(LivingKnockBackEvent event){
        final LivingEntity entity = event.getEntity();
        if (entity instanceof Player) {
            final Player playerIn = (Player) entity;
            final boolean inSlot = PlayerHelper.checkHotbar(playerIn, stack -> !stack.m_41619_() && stack.m_41720_() instanceof ItemBaseElectricRing);
            if (inSlot) {
                final ItemStack ring = ItemBaseElectricRing.getRing(playerIn);//それをとる
                final ItemBaseElectricRing ringItem = (ItemBaseElectricRing)ring.m_41720_();
                final int useEnergy = ringItem.getArmorEnergyUse();
                final float strength = event.getStrength();
                // Knockback with strength above 0 is cancelled whenever the ring can afford one
                // useEnergy; no energy is taken.
                if (ElectricItem.MANAGER.canUse(ring, useEnergy) && strength > 0){
                    event.setCanceled(true);
                }
            }
        }
    }
}
