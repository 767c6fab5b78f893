/*
 * Runs an energy-powered gun item that fires explosive bullets and can mark entities for a later
 * multi-target volley. The use handler picks one of three paths from the keys held: boost marks
 * the entity under the crosshair, sneak clears every mark, and a plain use either fires at all
 * marked entities or fires one shot along the line of sight. Marked entity ids live in the tracked
 * map, keyed by stack and shared by every stack of this item. Both firing paths go through
 * shotBullet, which turns the stack's enchantment levels into bullet damage, explosion size, flame
 * and delay.
 */
package jp.zenranor.ic2c_aet.item.electric.black_gun;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.audio.AudioManager;
import ic2.core.platform.player.KeyHelper;
import ic2.core.utils.tooltips.ToolTipHelper;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import jp.zenranor.ic2c_aet.AET_Sound;
import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.entity.projectile.other.EntityExplosionBullet;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;
import jp.zenranor.ic2c_aet.util.helper.WorldHelper;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ItemXSHOTGUN extends ItemBaseElectricTool {
    private static final float DAMAGE = 1500.0F;
    private static final float EXPLOSION_POW = 8.0F;
    private static final int ENERGY_USE = 1000;
    private static final double FIND_RANGE = 2000.0;
    /**
     * Entity ids are kept in insertion order, so a volley fires at targets in the order they were
     * marked.
     */
    private Map<ItemStack, Set<Integer>> tracked = new LinkedHashMap();
    private static final String TRACKED_TAG = "trackedByXShotGun";
    /**
     * trackEntity stops adding ids once a stack's set holds this many.
     */
    private static int MAX_TRACKED = 32;

    public ItemXSHOTGUN(Item.Properties properties) {
        super(properties.m_41486_());
        this.tier = 3;
        this.capacity = 2500000;
        this.transferLimit = 10240;
        this.provider = true;
    }

    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
        toolTipHelper.addKeybindingTooltip(this.buildKeyDescription(KeyHelper.BOOST_KEY, "tooltip.item.ic2c_aet.x_shotgun.lockon", new Object[0]));
        toolTipHelper.addKeybindingTooltip(this.buildKeyDescription(KeyHelper.SNEAK_KEY, "tooltip.item.ic2c_aet.x_shotgun.lockon_remove", new Object[0]));
    }

    /**
     * Everything happens only when IC2.PLATFORM reports simulating; otherwise the stack is
     * returned unchanged.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        stack.m_41784_();
        if (IC2.PLATFORM.isSimulating()) {
            // If no entity is under the crosshair, nothing is marked and control falls through to
            // the final return without firing.
            if (IC2.KEYBOARD.isBoostKeyDown(playerIn)) {
                Entity currTarget = this.getValidTarget(worldIn, playerIn);
                if (currTarget != null) {
                    this.LockOn(worldIn, stack, playerIn, currTarget);
                    return InteractionResultHolder.m_19098_(stack);
                }
            } else {
                // Sneaking always ends the use here, even when nothing is marked, so it can never
                // fire.
                if (IC2.KEYBOARD.isSneakKeyDown(playerIn)) {
                    if (this.IsTrackEntity(worldIn, stack)) {
                        this.untrackEntity_All(worldIn, stack);
                        playerIn.m_5661_(this.translate("Lock-on canceled"),false);

                    }

                    return InteractionResultHolder.m_19098_(stack);
                }

                // A volley takes priority over a single shot whenever at least one marked id still
                // resolves to a loaded entity.
                if (this.IsTrackEntity(worldIn, stack)) {
                    this.chargeShot(worldIn, stack, playerIn);
                    return InteractionResultHolder.m_19098_(stack);
                }

                if (ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) {
                    this.shotBullet(worldIn, stack, null, playerIn);
                    worldIn.m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), AET_Sound.XGUN_SHOT.get(), SoundSource.NEUTRAL, IC2.AUDIO.getVolumeForType(AudioManager.SoundType.ITEM), 0.85F);
                    // Energy is only checked before the shot and drained after the bullet spawns.
                    ElectricItem.MANAGER.use(stack, this.getEnergyCost(stack), playerIn);


                    return InteractionResultHolder.m_19098_(stack);
                }
            }
        }

        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.m_6883_(stack, worldIn, entityIn, itemSlot, isSelected);
        if (!(entityIn instanceof LivingEntity)) {
            return;
        }
    }

    /**
     * A null targetEntity means the bullet takes whatever entity the ray trace hits, if any.
     */
    private void shotBullet(Level level, ItemStack stack, Entity targetEntity, LivingEntity entityLivingBase) {
        int power = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
        int punch = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, stack);
        int flame = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);
        Vec3 location = Vec3.f_82478_;
        // Damage grows by a fifth of a quarter of the base for each power level: power 0 gives
        // 1500 and power 5 gives 1500 + 375 = 1875.
        float damage = (DAMAGE + ((DAMAGE / 4.0F) * power) / 5.0F);
        HitResult hitResultBlock = WorldHelper.rayTraceBlock(level, entityLivingBase, FIND_RANGE);
        EntityHitResult hitResultEntity = WorldHelper.rayTraceEntities(level, entityLivingBase, FIND_RANGE);

        Entity hitEntity = null;
        // An entity hit takes precedence over the block hit for the spawn position.
        if (hitResultEntity != null) {
            location = hitResultEntity.m_82450_();
            hitEntity = hitResultEntity.m_82443_();
        } else {
            location = hitResultBlock.m_82450_(); // ブロック、当たらなければ射程の端
        }

        // A locked target replaces the hit entity, but the spawn location still comes from the
        // crosshair trace.
        if (targetEntity != null) {
            hitEntity = targetEntity;
        }

        EntityExplosionBullet bullet = new EntityExplosionBullet(level,hitEntity, entityLivingBase);
        bullet.setBreakBlock(IC2CAET_Config.COMMON.xshotgun_terrain_damage.get());
        bullet.m_146884_(location);
        bullet.setDamage(damage);
        // Punch multiplies the power bonus, so with punch 0 the power is always 8; power 5 with
        // punch 2 gives 8 + 8 * 0.5 * 2 = 16.
        bullet.setExplosionPower(EXPLOSION_POW + ((power / 5.0F) * EXPLOSION_POW) * 0.5F * punch);
        bullet.setInvExplosive(power > 3);
        bullet.setFlame(flame > 0);
        bullet.setFlameTicks(flame * 5);
        // The delay falls from 60 ticks as power rises: power 3 gives 60 - (int)34.8 = 26, and
        // power 5 gives 2.
        bullet.setTicksTimelag(60 - (int)((60.0F - 2.0F) * (power / 5.0F)));
        level.m_7967_(bullet);
    }

    /**
     * Fires one bullet per marked entity that still resolves, each costing ENERGY_USE.
     */
    public void chargeShot(Level worldIn, ItemStack stack, Player playerIn) {
        Set<Integer> targets = this.tracked.get(stack);
        if (targets != null) {
            for(Integer entityId : targets) {
                Entity tgtEntity = worldIn.m_6815_(entityId);
                boolean canUse = ElectricItem.MANAGER.canUse(stack, ENERGY_USE);
                // Ids whose entity is no longer found are skipped without using energy.
                if (tgtEntity == null) {
                    continue;
                }
                // Running out of energy stops the volley, and the remaining targets are not fired
                // at.
                if (!canUse) {

                    playerIn.m_5661_(this.translate("Lack of energy"),false);
                    break;
                }

                this.untrackEntity(tgtEntity);
                this.shotBullet(worldIn, stack, tgtEntity, playerIn);
                ElectricItem.MANAGER.use(stack, ENERGY_USE, playerIn);
            }

            // Every mark is cleared after the loop, including targets left unfired when energy ran
            // out.
            this.untrackEntity_All(worldIn, stack);
        }

        // The shot sound plays even when the stack had no tracked set.
        worldIn.m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), AET_Sound.XGUN_SHOT.get(), SoundSource.NEUTRAL, IC2.AUDIO.getVolumeForType(AudioManager.SoundType.ITEM), 0.85F);

    }

    /**
     * The confirmation appears only if the id actually ended up in the set, so a new target
     * refused at the MAX_TRACKED cap gives no message.
     */
    public void LockOn(Level level, ItemStack stack, Player playerIn, Entity currTarget) {
        this.trackEntity(stack, currTarget);

        if (this.tracked.get(stack).contains(currTarget.m_19879_())) {
            playerIn.m_5661_(this.translate("LOCK_ON :" + currTarget.m_19879_()),false);
        }
    }


    /**
     * プレイヤーの視線の先にいるエンティティを取得する。
     *
     * @param player  プレイヤー
     * @return 視線の先のEntity、見つからない場合はnull
     */
    private Entity getValidTarget(Level level, Player player) {
        EntityHitResult hitResultEntity = WorldHelper.rayTraceEntities(level, player, FIND_RANGE);
        // Null is returned when the trace finds nothing or reports a hit type other than ENTITY.
        if (hitResultEntity != null && hitResultEntity.m_6662_() == HitResult.Type.ENTITY) {
            return hitResultEntity.m_82443_();
        }
        return null;
    }

    /**
     * The set is created on first use. Marking the same entity twice leaves one id, but the flag
     * and tag are applied again.
     */
    private void trackEntity(ItemStack stack, Entity entity) {
        if (IC2.PLATFORM.isSimulating() && !stack.m_41619_()) {
            if (!this.tracked.containsKey(stack)) {
                this.tracked.put(stack, new LinkedHashSet());
            }

            if (this.tracked.get(stack).size() >= MAX_TRACKED) {
                return;
            }

            this.tracked.get(stack).add(entity.m_19879_());
            entity.m_146915_(true);
            entity.m_20049_(TRACKED_TAG);
        }
    }

    /**
     * Reverses both changes made by trackEntity to the entity itself; removing the id from a set
     * is left to the caller.
     */
    private void untrackEntity(Entity entity) {
        if (IC2.PLATFORM.isSimulating()) {
            entity.m_146915_(false);
            entity.m_20137_(TRACKED_TAG);
        }
    }

    /**
     * Returns true as soon as any stored id resolves in this level, so a set that only holds
     * missing entities counts as empty.
     */
    private boolean IsTrackEntity(Level level, ItemStack stack){
        Set<Integer> targets = this.tracked.get(stack);
        if (targets != null) {
            for (Integer entityId : targets) {
                Entity e = level.m_6815_(entityId);
                if(e != null){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Entities that cannot be found keep their flag and tag, but the stack's whole entry is
     * removed anyway.
     */
    private void untrackEntity_All(Level level, ItemStack stack){
        Set<Integer> targets = this.tracked.get(stack);
        if (targets != null) {
            for(Integer entityId : targets) {
                Entity e = level.m_6815_(entityId);
                if ( e != null){
                    this.untrackEntity(e);
                }
            }
            this.tracked.remove(stack);
        }
    }

    @Override
    protected int getEnergyCost(ItemStack stack) {
        // Each shot, single or in a volley, costs the same fixed amount.
        return ENERGY_USE;
    }

    @Override
    public float toolPropertyActive(ItemStack stack, LivingEntity living) {
        float property = 0.0f;
        if (ToolHelper.canUseTool(stack, this.getEnergyCost(stack))) {
            // The result is 1 only with enough energy and when living.m_21205_() is this same
            // stack object, compared by reference.
            property = stack != null && living != null && living.m_21205_() == stack ? 1.0f : 0.0f;
        }
        return property;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Only the four enchantments listed here are accepted, and only when the one held in
        // notMending is not the one being checked.
        boolean notMending = enchantment != Enchantments.f_44962_;
        return notMending && (enchantment == Enchantments.f_44988_ || enchantment == Enchantments.f_44990_ || enchantment == Enchantments.f_44989_ || enchantment == Enchantments.f_44986_);
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        // This item returns false for every damage source.
        return false;
    }
}
