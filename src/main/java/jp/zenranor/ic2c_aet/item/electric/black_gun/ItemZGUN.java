/*
 * Implements an electric gun item that spawns EntityGouge projectiles at a ray-traced point or at
 * locked-on entities. The key held during a right-click chooses the action: toggle auto resize,
 * cycle the radius (both stored in the stack's tag), lock onto the entity under the crosshair,
 * clear lock-ons, or fire. Lock-ons are entity IDs kept in the tracked map for each stack. A plain
 * use fires at every tracked entity that still resolves in the level, charging energy per target,
 * and then clears the set. Shot damage, fall speed, flame and gouge radius come from the stack's
 * enchantment levels, its radius mode and, with auto resize, the target's width.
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
import jp.zenranor.ic2c_aet.entity.projectile.other.EntityGouge;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;
import jp.zenranor.ic2c_aet.util.helper.WorldHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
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

public class ItemZGUN extends ItemBaseElectricTool {

    private static final float DAMAGE = 10_000f;
    /**
     * Energy for one plain shot. A locked-on shot costs this times the radius, e.g. 2,000 * 8 =
     * 16,000 at radius mode 2.
     */
    private static final int ENERGY_USE = 2_000;
    /**
     * Reach in blocks of both the block and the entity ray traces used for aiming and for picking
     * lock-on targets.
     */
    private static final double FIND_RANGE = 512D;
    private static final int RADIUS = 4;
    /**
     * Clamp bounds on the gouge radius, used only when auto resize sizes it from an entity's
     * width.
     */
    private static final int RADIUS_LIMIT_MAX = 24;
    private static final int RADIUS_LIMIT_MIN = 4;
    //ロックオン中のEntity ID (ItemStackごと)
    private Map<ItemStack, Set<Integer>> tracked = new LinkedHashMap<>();
    /**
     * Tag name added to each locked entity and removed when it is shot or released.
     */
    private static final String TRACKED_TAG = "trackedByZGun";
    /**
     * Cap on entities per stack; once a stack has this many, trackEntity ignores further lock-ons
     * without any message.
     */
    private static int MAX_TRACKED = 32;
    private static int RANGE = 2_000;

    /**
     * A full capacity of 5,000,000 covers 2,500 plain shots at 2,000 each.
     */
    public ItemZGUN(Item.Properties properties) {
        super(properties.m_41486_());
        this.tier = 3;
        this.capacity = 5000000;
        this.transferLimit = 40960;
        this.provider = true;
    }

    @Override
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {

        CompoundTag nbt = itemStack.m_41784_();
        boolean auto = nbt.m_128471_("auto");
        int r_mode = nbt.m_128451_("radiusMode");

        toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.z_gun.auto_resize", new Object[]{auto ? "Enabled" : "Disabled"});
        if (!auto) {
            // Radius mode cycles from 0 to 4, so the shown radius is 4, 6, 8, 10 or 12 m; the line
            // appears only while auto resize is off.
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.z_gun.radius", new Object[]{RADIUS + (r_mode * 2) + " m"});
        }

        toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.ALT_KEY, "tooltip.item.ic2c_aet.z_gun.range_switch"));
        toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.MODE_KEY, "tooltip.item.ic2c_aet.z_gun.range_auto"));
        toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.BOOST_KEY, "tooltip.item.ic2c_aet.z_gun.lockon"));
        toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.SNEAK_KEY, "tooltip.item.ic2c_aet.z_gun.lockon_remove"));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {

        ItemStack stack = playerIn.m_21120_(handIn);

        CompoundTag nbt = stack.m_41784_();
        boolean auto = nbt.m_128471_("auto");
        int r_mode = nbt.m_128451_("radiusMode");

        // Every key action runs only while simulating, so the tag and lock-on state change on one
        // side; otherwise the stack is returned unchanged.
        if (IC2.PLATFORM.isSimulating()) {

            // Keys are checked in a fixed order, so when several are held only the first match
            // acts: mode switch, alt, boost, sneak, then plain fire.
            if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {

                auto = !auto;
                nbt.m_128379_("auto", auto);

                playerIn.m_5661_(translate("Auto Resize : " + (auto ? "Enabled" : "Disabled")), false);
                return InteractionResultHolder.m_19098_(stack);

            } else if (IC2.KEYBOARD.isAltKeyDown(playerIn)) {

                // Wraps after mode 4, e.g. mode 4 becomes 0 and the radius drops from 12 m back to
                // 4 m.
                r_mode = ((r_mode + 1) % 5);
                nbt.m_128405_("radiusMode", r_mode);
                playerIn.m_5661_(translate("Radius : " + (RADIUS + (r_mode * 2)) + " m"), false);

                return InteractionResultHolder.m_19098_(stack);
            } else if (IC2.KEYBOARD.isBoostKeyDown(playerIn)) {

                // With nothing under the crosshair this branch falls through to the final return
                // without feedback.
                Entity currTarget = getValidTarget(worldIn, playerIn);

                if (currTarget != null) {

                    LockOn(worldIn, stack, playerIn, currTarget);

                    return InteractionResultHolder.m_19098_(stack);
                }
            } else if (IC2.KEYBOARD.isSneakKeyDown(playerIn)) {

                // Only live tracked entities count, so a set whose entities have all left the
                // level shows no message and is left in place.
                if (IsTrackEntity(worldIn, stack)) {

                    untrackEntity_All(worldIn, stack);
                    playerIn.m_5661_(translate("Lock-on canceled"), false);
                }
                return InteractionResultHolder.m_19098_(stack);

            } else {

                // Any live lock-on turns a plain use into a volley at the tracked entities; the
                // flat energy check is skipped here because chargeShot checks energy per target.
                if (IsTrackEntity(worldIn, stack)) {

                    chargeShot(worldIn, stack, playerIn, auto, RADIUS + (r_mode * 2), r_mode);

                } else if (ElectricItem.MANAGER.canUse(stack, (getEnergyCost(stack)))) {

                    // Energy is taken after spawning, and only the flat ENERGY_USE is charged
                    // whatever the radius.
                    shotBullet(stack, worldIn, playerIn, RADIUS + (r_mode * 2), auto);
                    ElectricItem.MANAGER.use(stack, (getEnergyCost(stack)), playerIn);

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
     * Fires one gouge at whatever the crosshair hits within FIND_RANGE, taking an entity hit over
     * a block hit, and plays the shot sound at the player.
     */
    public void shotBullet(ItemStack stack, Level level, Player player, int radius, boolean autoResize) {

        Vec3 location = Vec3.f_82478_;

        CompoundTag nbt = stack.m_41784_();
        int r_mode = nbt.m_128451_("radiusMode");

        int power = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
        int fire = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);
        int punch = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, stack);

        // With power 5 and punch 2 this gives 20 + 20 * 2 = 60; with no power or no punch it stays
        // 20.
        float fallSpeed = 20 + ((power / 5f) * 20) * punch;

        HitResult hitResultBlock = WorldHelper.rayTraceBlock(level, player, FIND_RANGE);
        EntityHitResult hitResultEntity = WorldHelper.rayTraceEntities(level, player, FIND_RANGE);

        Entity hitEntity = null;

        if (hitResultEntity != null) {

            location = hitResultEntity.m_82450_();

            hitEntity = hitResultEntity.m_82443_();


        } else {

            location = hitResultBlock.m_82450_(); // ブロック、当たらなければ射程の端
        }


        // hitEntity is null on a block hit, so auto resize applies only to entity hits, and a
        // block hit uses radius as it is.
        int gouge_power = getGougeSize(hitEntity, autoResize, radius, RADIUS_LIMIT_MAX, RADIUS_LIMIT_MIN);


        EntityGouge bullet = new EntityGouge(level, location, player, hitEntity, fallSpeed, gouge_power);

        if (power > 0) {
            // Enchanted damage grows with both power and radius mode, e.g. power 3 at mode 2 gives
            // 10,000 + 2,500 * 6 = 25,000.
            bullet.setDamage(DAMAGE + (DAMAGE * 0.25f * (1 + power + r_mode)));
        } else {
            bullet.setDamage(DAMAGE);
        }

        bullet.setBreakBlock(true);
        bullet.setFlame(fire > 0);
        // Flame length is five ticks per flame level, and level zero turns flame off.
        bullet.setFlameTicks(fire * 5);

        level.m_7967_(bullet);

        // Pitch is fixed at 0.85 and volume follows IC2's item sound setting.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), AET_Sound.ZGUN_SHOT.get(), SoundSource.NEUTRAL, IC2.AUDIO.getVolumeForType(AudioManager.SoundType.ITEM), 0.85f);
    }

    private void shootBlock(Level level, BlockPos blockPos, LivingEntity entityLivingBase, ItemStack stack, boolean autoResize, int size, int size_max, int size_min) {
        int power = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
        int punch = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, stack);
        int flame = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);

        CompoundTag nbt = stack.m_41784_();
        int r_mode = nbt.m_128451_("radiusMode");

        int gouge_power = getGougeSize(null, autoResize, size, size_max, size_min);

        float fallSpeed = 20 + ((power / 5f) * 20) * punch;

        Vec3 targetPos = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        EntityGouge gouge = new EntityGouge(level, targetPos, (Player) entityLivingBase, null, fallSpeed, gouge_power);

        if (power > 0) {
            gouge.setDamage(DAMAGE + (DAMAGE * 0.25f * (1 + power + r_mode)));
        } else {
            gouge.setDamage(DAMAGE);
        }

        gouge.setBreakBlock(true);
        gouge.setFlame(flame > 0);
        gouge.setFlameTicks(flame * 5);

        level.m_7967_(gouge);
    }

    /**
     * Spawns a gouge at a locked-on entity's floored coordinates, using the same damage, speed and
     * flame rules as shotBullet; here the common config decides terrain breaking, while shotBullet
     * always turns it on.
     */
    private void shootEntity(Level level, Entity target, LivingEntity entityLivingBase, ItemStack stack, boolean autoResize, int size, int size_max, int size_min) {
        int power = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
        int punch = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, stack);
        int flame = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);

        CompoundTag nbt = stack.m_41784_();
        int r_mode = nbt.m_128451_("radiusMode");

        int gouge_power = getGougeSize(target, autoResize, size, size_max, size_min);

        float fallSpeed = 20 + ((power / 5f) * 20) * punch;
        Vec3 targetPos = new Vec3(Math.floor(target.m_20185_()), Math.floor(target.m_20186_()), Math.floor(target.m_20189_()));
        EntityGouge gouge = new EntityGouge(level, targetPos, entityLivingBase, target, fallSpeed, gouge_power);

        if (power > 0) {
            gouge.setDamage(DAMAGE + (DAMAGE * 0.25f * (1 + power + r_mode)));
        } else {
            gouge.setDamage(DAMAGE);
        }

        gouge.setBreakBlock(IC2CAET_Config.COMMON.zgun_terrain_damage.get());
        gouge.setFlame(flame > 0);
        gouge.setFlameTicks(flame * 5);

        level.m_7967_(gouge);
    }


    /**
     * Fires at each tracked entity in lock-on order, charging ENERGY_USE * size per shot. The
     * first target that cannot be paid for stops the loop with a message, and the whole set is
     * cleared afterward, so unpaid targets lose their lock too.
     */
    public void chargeShot(Level worldIn, ItemStack stack, Player playerIn, boolean autoResize, int size, int mode) {

        Set<Integer> targets = tracked.get(stack);

        if (targets != null) {

            for (Integer entityId : targets) {

                Entity tgtEntity = worldIn.m_6815_(entityId);
                // Energy is checked per target before checking whether the entity still exists; a
                // missing entity is skipped silently and costs nothing.
                boolean canUse = ElectricItem.MANAGER.canUse(stack, ENERGY_USE * size);

                if (tgtEntity != null && canUse) {
                    // Clears only the entity's marks and never touches the set, so the ongoing
                    // iteration is not disturbed.
                    untrackEntity(tgtEntity);
                    shootEntity(worldIn, tgtEntity, playerIn, stack, autoResize, RADIUS + (mode * 2), RADIUS_LIMIT_MAX, RADIUS_LIMIT_MIN);
                    ElectricItem.MANAGER.use(stack, ENERGY_USE * size, playerIn);
                } else if (!canUse) {

                    playerIn.m_5661_(translate("Lack of energy"), false);
                    break;
                }

            }

            untrackEntity_All(worldIn, stack);

        }

        // The shot sound plays even when nothing was tracked or every shot was skipped.
        worldIn.m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), AET_Sound.ZGUN_SHOT.get(), SoundSource.NEUTRAL, IC2.AUDIO.getVolumeForType(AudioManager.SoundType.ITEM), 0.85f);

    }

    /**
     * Returns the entity's width, or 4.0 when the entity is null.
     */
    public double getEntitySize_Width(Entity entity) {

        //default
        double size = 4.0D;

        if (entity != null) {

            //entityである場合
            size = entity.m_20205_();

            if (entity instanceof LivingEntity) {

                //LivingEntityの場合に上書き
                size = entity.m_20205_();
            }
        }

        return size;
    }

    /**
     * Returns the given power unless auto resize is on and an entity is given; then the power is
     * 60% of the entity's width, floored and clamped to the bounds. Width 3 gives 1, which is
     * raised to 4; width 10 gives 6; width 50 gives 30, which is capped at 24.
     */
    public int getGougeSize(Entity entity, boolean autoResize, int power, int power_max, int power_min) {

        if (entity != null) {

            //自動計算
            if (autoResize) {

                //サイズ * 0.5(半径にする) * 1.2(大きめ) を切り捨てて整数変換
                int power_int = (int) Math.floor(getEntitySize_Width(entity) * 0.5D * 1.2D);
                power = Math.min(power_max, Math.max(power_int, power_min));
            }
        }

        return power;
    }

    /**
     * The message appears only if the ID is in the set afterward, so it shows again when
     * re-locking a known target and not when the cap blocked a new one.
     */
    public void LockOn(Level level, ItemStack stack, Player playerIn, Entity currTarget) {
        trackEntity(stack, currTarget);
        if (tracked.get(stack).contains(currTarget.m_19879_())) {
            playerIn.m_5661_(translate("LOCK_ON :" + currTarget.m_19879_()), false);
        }
    }

    /**
     * Returns the entity under the crosshair within FIND_RANGE, or null when the ray trace finds
     * none.
     */
    private Entity getValidTarget(Level level, Player player) {
        EntityHitResult hitResultEntity = WorldHelper.rayTraceEntities(level, player, FIND_RANGE);
        if (hitResultEntity != null && hitResultEntity.m_6662_() == HitResult.Type.ENTITY) {
            return hitResultEntity.m_82443_();
        }
        return null;
    }

    /**
     * Adds the entity's ID to this stack's set, creating the set on first use, and marks the
     * entity. An ID already present is kept once because the set ignores duplicates, but the
     * entity is still marked again.
     */
    private void trackEntity(ItemStack stack, Entity entity) {

        if (IC2.PLATFORM.isSimulating() && !stack.m_41619_()) {
            if (!tracked.containsKey(stack)) {
                tracked.put(stack, new LinkedHashSet<>());
            }

            if (tracked.get(stack).size() >= MAX_TRACKED) {
                return;
            }

            tracked.get(stack).add(entity.m_19879_());
            entity.m_146915_(true);
            entity.m_20049_(TRACKED_TAG);
        }
    }

    /**
     * Reverses the two marks trackEntity put on the entity, on the simulating side only.
     */
    private void untrackEntity(Entity entity) {
        if (IC2.PLATFORM.isSimulating()) {
            entity.m_146915_(false);
            entity.m_20137_(TRACKED_TAG);
        }
    }

    /**
     * True when at least one tracked ID still resolves to an entity in the level; an absent set or
     * a set with no live entities gives false.
     */
    private boolean IsTrackEntity(Level level, ItemStack stack) {
        Set<Integer> targets = tracked.get(stack);

        if (targets != null) {
            for (Integer entityId : targets) {
                Entity e = level.m_6815_(entityId);
                if (e != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Releases every tracked entity still in the level and drops the stack's entry; IDs that no
     * longer resolve are dropped without touching any entity.
     */
    private void untrackEntity_All(Level level, ItemStack stack) {
        Set<Integer> targets = tracked.get(stack);
        if (targets != null) {
            for (Integer entityId : targets) {
                Entity e = level.m_6815_(entityId);
                if (e != null) {
                    untrackEntity(e);
                }
            }
            tracked.remove(stack);
        }
    }

    @Override
    protected int getEnergyCost(ItemStack stack) {
        // Flat cost used by plain shots and by the tool-active check; locked-on shots compute
        // their own cost in chargeShot.
        return ENERGY_USE;
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return false;
    }

    @Override
    public float toolPropertyActive(ItemStack stack, LivingEntity living) {

        // Gives 0 when energy is too low and 2 when the ammo tag is zero or absent. Otherwise it
        // gives 1 only when the item that m_21205_ returns on living is this same stack instance,
        // and 0 if not.
        CompoundTag nbt = stack.m_41784_();
        int ammo = nbt.m_128451_("ammo");

        float property = 0.0f;
        if (ToolHelper.canUseTool(stack, getEnergyCost(stack))) {
            if (ammo > 0) {
                property = (stack != null) && (living != null) && (living.m_21205_() == stack) ? 1.0F : 0.0F;
            } else {
                property = 2.0f;
            }
        }
        return property;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {

        boolean notMending = enchantment != Enchantments.f_44962_;
        // Only the four enchantments listed are accepted; the notMending check also rejects the
        // one enchantment it names.
        return notMending && (enchantment == Enchantments.f_44988_ || enchantment == Enchantments.f_44990_ || enchantment == Enchantments.f_44989_ || enchantment == Enchantments.f_44986_);
    }
}
