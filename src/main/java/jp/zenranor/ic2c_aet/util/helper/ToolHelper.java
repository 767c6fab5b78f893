/*
 * Static helpers for IC2-based electric gear: value clamping, finding ring and armor stacks,
 * moving energy from one stack into other carried items, weather and block-area effects around a
 * player, dropping item entities, shield disabling, lightning, area slashes, arrow volleys and a
 * railgun shot. No state is shared between calls; every method works only on its arguments and the
 * level. RailGunFire picks an impact point from two ray traces, then calls knockBack on the hit
 * entity and sonicBoom along the line to that point. lightningBoltImpact calls lightningBolt once
 * per bolt for each qualifying mob. Only getInstalledModules needs an instance; the rest are
 * static.
 */
package jp.zenranor.ic2c_aet.util.helper;

import ic2.api.addons.IModule;
import ic2.api.items.electric.ElectricItem;
import ic2.api.items.electric.IElectricItem;
import ic2.core.IC2;
import ic2.core.item.wearable.base.IC2ShieldBase;
import ic2.core.platform.registries.IC2Items;
import ic2.core.utils.collection.CollectionUtils;
import ic2.core.utils.collection.NBTListWrapper;
import ic2.core.utils.helpers.StackUtil;
import ic2.curioplugin.core.CurioPlugin;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import jp.zenranor.ic2c_aet.AET_Sound;
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityNanoArrow;
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityQuantumArrow;
import jp.zenranor.ic2c_aet.entity.projectile.other.TechLightningBolt;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricBattery;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricRing;
import jp.zenranor.ic2c_aet.item.electric.quantum_rf.ItemRFQuantumSolarHelmet;
import jp.zenranor.ic2c_aet.item.electric.quantum_rf.ItemRFQuantumSuit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

public class ToolHelper {
    /**
     * Clamps val to [min, max]; because max is applied first and min last, min wins when the range
     * is inverted, e.g. limit(15, 0, 10) gives 10 and limit(5, 10, 0) gives 10.
     */
    public static int limit(int val, int min, int max) {
        return Math.max(Math.min(val, max), min);
    }

    /**
     * Float counterpart of the int clamp, with the same order of min and max, so an inverted range
     * also returns min.
     */
    public static float limit(float val, float min, float max) {
        return Math.max(Math.min(val, max), min);
    }

    /**
     * Returns the first stack in the inventory's f_35974_ list whose item is an
     * ItemBaseElectricRing, in list order, or null when none matches, so callers must check for
     * null.
     */
    public static ItemStack getRing(Player player) {
        Inventory inventory = player.m_150109_();
        for (ItemStack stack : inventory.f_35974_) {
            if (stack != null) {
                if (stack.m_41720_() instanceof ItemBaseElectricRing) {
                    return stack;
                }
            }
        }
        return null;
    }

    /**
     * Spends at most provided energy units from the source stack on other items, first in
     * f_35976_, then in f_35974_, then in curio slots; each loop stops once the budget reaches
     * zero.
     */
    public static void chargeInventory(ItemStack stack, Player player, int provided, int maxTier) {
        List<NonNullList<ItemStack>> invList = Arrays.asList(player.m_150109_().f_35976_, player.m_150109_().f_35974_
        );

        int transferLimit = provided;
        for (NonNullList<ItemStack> inventory : invList) {
            int inventorySize = inventory.size();
            for (int i = 0; i < inventorySize && transferLimit > 0; i++) {
                ItemStack tStack = inventory.get(i);
                // Only non-empty, non-battery items that are below capacity are charged; full
                // items are skipped so they don't take part of the budget.
                if (!tStack.m_41619_() && !(tStack.m_41720_() instanceof ItemBaseElectricBattery) && ElectricItem.MANAGER.getCharge(tStack) < ElectricItem.MANAGER.getCapacity(tStack)) {//バッテリーは除外
                    // charge returns what the item actually accepted, which may be less than
                    // transferLimit; e.g. with a budget of 1000 and an item that takes 300, the
                    // source loses 300 and the budget drops to 700 for the next slot.
                    int charged = ElectricItem.MANAGER.charge(tStack, transferLimit, maxTier, false, false);

                    // The source is drained by exactly the amount accepted, so no energy is
                    // created or lost in the transfer.
                    ElectricItem.MANAGER.discharge(stack, charged, maxTier, true, false, false);

                    transferLimit -= charged;
                }
            }
        }
        //Curioスロットのアイテムにも充電
        IModule plugin = IC2.PLUGINS.getModule("curio");
        // The curio pass runs only when the "curio" module is registered; a fresh CurioPlugin is
        // created on each call just to obtain the player's curio item handler.
        if (plugin != null) {
            CurioPlugin curioPlugin = new CurioPlugin();
            IItemHandler inv = curioPlugin.getCurioHandler(player);
            for (int i = 0; i < inv.getSlots() && transferLimit > 0; i++) {
                ItemStack chargeItem = inv.getStackInSlot(i);

                // Same filter as the inventory pass except for the emptiness test; here the budget
                // is reduced before the source is drained, which gives the same net result.
                if (!(inv.getStackInSlot(i).m_41720_() instanceof ItemBaseElectricBattery) && ElectricItem.MANAGER.getCharge(chargeItem) < ElectricItem.MANAGER.getCapacity(chargeItem)) {//バッテリーは除外
                    int charged = ElectricItem.MANAGER.charge(chargeItem, transferLimit, maxTier, false, false);
                    transferLimit -= charged;
                    ElectricItem.MANAGER.discharge(stack, charged, maxTier, true, false, false);
                }
            }
        }
    }

    /**
     * Reads slot 3 of the armor list and compares its item by identity with the IC2 night vision
     * helmet.
     */
    public static boolean isWearingNightVisionHelmet(Player playerIn) {
        ItemStack headArmor = getArmorStack(playerIn, 3);
        return headArmor.m_41720_() == IC2Items.NIGHT_VISION_HELMET;
    }

    /**
     * Null-safe; true for either the RF quantum suit item or the RF quantum solar helmet item.
     */
    public static boolean isWearingRFSuit(ItemStack armor) {
        return armor != null && (armor.m_41720_() instanceof ItemRFQuantumSuit || armor.m_41720_() instanceof ItemRFQuantumSolarHelmet);
    }

    /**
     * Returns false as soon as the level's m_46461_ check fails; otherwise the sun counts as
     * visible if the biome at pos has no precipitation, or if both weather checks on the level are
     * false.
     */
    public static boolean isSunVisible(@NotNull Level world, BlockPos pos) {
        if (!world.m_46461_()) {
            return false;
        }
        Holder<Biome> biome = world.m_204166_(pos);
        return biome.get().m_47530_() == Biome.Precipitation.NONE || (!world.m_46471_() && !world.m_46470_());
    }

    /**
     * Reads the "armor_upgrades" list of the stack's NBT, asking for type 10 (compound) entries,
     * turns each into an ItemStack and keeps only the non-empty ones; a stack without that list
     * yields an empty result.
     */
    public List<ItemStack> getInstalledModules(ItemStack stack) {
        ObjectList<ItemStack> objectList = CollectionUtils.createList();

        for (CompoundTag nbt : NBTListWrapper.wrap(StackUtil.getNbtData(stack).m_128437_("armor_upgrades", 10), CompoundTag.class)) {
            ItemStack item = ItemStack.m_41712_(nbt);

            if (!item.m_41619_()) {
                objectList.add(item);
            }
        }

        return objectList;
    }

    /**
     * Returns the armor list entry at slotNum without a range check, so slotNum must be a valid
     * index of that list.
     */
    public static ItemStack getArmorStack(Player playerIn, int slotNum) {
        Inventory inventory = playerIn.m_150109_();
        return inventory.f_35975_.get(slotNum);
    }

    /**
     * Visits every position in the 3x3x3 cube centred on the block the player stands in, from
     * offset -1 to +1 on each axis.
     */
    public static void fireResistance(Level level, Player player) {
        BlockPos.m_121990_(player.m_20183_().m_7918_(-1, -1, -1),
                player.m_20183_().m_7918_(1, 1, 1)).forEach((pos) -> {
            // The iterated position object is reused between steps, so it is copied before being
            // passed to the level.
            pos = pos.m_7949_();  // immutable()
            Block block = level.m_8055_(pos).m_60734_();
            if (block == Blocks.f_50083_) {
                // One specific block type found in the cube is removed outright.
                level.m_7471_(pos, false);
            }
            // Runs once per matching position, so several hot blocks nearby, or the player
            // burning, repeat the call and re-apply the 1202-tick effect with amplifier 1 and both
            // display flags false.
            if (block == Blocks.f_49991_ || block == Blocks.f_50450_ || block == Blocks.f_152477_ || block == Blocks.f_50683_ || block == Blocks.f_50684_ ||
                    WorldHelper.isFlaming(player)) {
                player.m_20095_();
                player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 1202, 1, false, false));
            }
        });
    }

    /**
     * Same 3x3x3 scan as fireResistance, with a single block type or the player being frozen as
     * the trigger.
     */
    public static void freezeResistance(Level level, Player player) {
        BlockPos.m_121990_(player.m_20183_().m_7918_(-1, -1, -1),
                player.m_20183_().m_7918_(1, 1, 1)).forEach((pos) -> {
            pos = pos.m_7949_();  // immutable()
            Block block = level.m_8055_(pos).m_60734_();
            if (block == Blocks.f_152499_ || WorldHelper.isFrozen(player)) {
                // Called once per matching position with -600; the value is set, not added, so
                // repeats within one scan give the same result.
                player.m_146917_(-600);
            }
        });
    }

    /**
     * Does nothing for empty stacks or on the client; pickup delay is applied as given.
     */
    public static void dropItemStackAsEntity(ItemStack items, Level level, double x, double y, double z, int delayForPickup) {
        // If the item stack is empty or we are running on the client side then return
        if (items.m_41619_() || level.f_46443_) {
            return;
        }

        // A 'magic number' which is used for how much the items should be randomly offset by
        float scale = 0.7F;

        /*
         * The random offsets where the items should be, with a bit of randomness to
         * make it not look so perfect.
         */
        double offsetX = (level.f_46441_.m_188501_() * scale) + (1.0F - scale) * 0.5D;
        // Each axis offset is 0.15 plus 0.7 times a random value, so a random value of 0.5 gives
        // an offset of exactly 0.5, centring the item on that axis.
        double offsetY = (level.f_46441_.m_188501_() * scale) + (1.0F - scale) * 0.5D;
        double offsetZ = (level.f_46441_.m_188501_() * scale) + (1.0F - scale) * 0.5D;

        // Create an entity like it is dropped with the given position and offsets
        ItemEntity itemEntity = new ItemEntity(level, x + offsetX, y + offsetY, z + offsetZ, items);

        // Set the pick up delay
        itemEntity.m_32010_(delayForPickup);

        // Spawn the entity in the world
        level.m_7967_(itemEntity);
    }

    /**
     * シールドアイテムか判定
     *
     * @param item アイテム
     * @return シールドかどうか
     */
    public static boolean isShieldItem(Item item) {
        // Accepts vanilla-style shields but rejects IC2 shields, so the shield-breaking code below
        // leaves IC2 shields alone.
        return item instanceof ShieldItem && !(item instanceof IC2ShieldBase);
    }

    /**
     * 使用中のシールドを損傷させ、無効化する
     */
    public static void DisabledShield(Player player, int damage) {
        // A null player is a no-op; only the stack the player is currently using is checked, so a
        // shield that is held but not raised is untouched.
        if (player != null) {
            ItemStack heldStack = player.m_21211_();
            Item inHandItem = heldStack.m_41720_();
            if (isShieldItem(inHandItem)) {
                // Damages the shield by damage; the callback runs when the stack breaks and
                // reports the break for the hand the player is using.
                heldStack.m_41622_(damage, player, livingEntity -> {
                    livingEntity.m_21190_(player.m_7655_());
                });
                // After the damage, the player's shield is also disabled through m_36384_(true).
                player.m_36384_(true);
            }
        }
    }

    /**
     * 指定位置に落雷を発生させる
     */
    public static void lightningBolt(Level level, LivingEntity player, Vec3 pos, float damage, float penDamage, boolean effect, int fireTick, boolean penDamageF, boolean invPlayer) {
        // Builds and spawns one TechLightningBolt at pos; the flame flag is derived from fireTick,
        // so 0 or a negative value gives a bolt that sets no fire.
        final var lightningBolt = new TechLightningBolt(level, player);

        lightningBolt.m_146884_(pos);
        lightningBolt.m_20874_(false);
        lightningBolt.setDamage(damage);
        lightningBolt.setInvThunderBolt(invPlayer);
        lightningBolt.setEffect(effect);
        lightningBolt.setFlame(fireTick > 0);
        lightningBolt.setFlameTicks(fireTick);
        lightningBolt.setPenetration(penDamageF);
        lightningBolt.setPenetrationDamage(penDamage);
        // A cause is recorded only when the caster is a ServerPlayer; any other LivingEntity
        // yields a bolt without one.
        if (player instanceof ServerPlayer sPlayer) {
            lightningBolt.m_20879_(sPlayer);
        }
        level.m_7967_(lightningBolt);
    }

    /**
     * 範囲impactSize内のエンティティに対して無差別落雷
     */
    public static void lightningBoltImpact(Level level, LivingEntity player, Vec3 pos, float damage, float penDamage, boolean penDamageF, int num, double impactSize) {
        // The search box is a cube of side impactSize centred on pos, e.g. impactSize 8 covers 4
        // blocks each way.
        final var aabbMin = new Vec3(pos.f_82479_ - impactSize * 0.5D, pos.f_82480_ - impactSize * 0.5D, pos.f_82481_ - impactSize * 0.5D);
        final var aabbMax = new Vec3(pos.f_82479_ + impactSize * 0.5D, pos.f_82480_ + impactSize * 0.5D, pos.f_82481_ + impactSize * 0.5D);
        final var aabb = new AABB(aabbMin, aabbMax);
        List<LivingEntity> livingEntityList = level.m_45976_(LivingEntity.class, aabb);

        for (LivingEntity livingEntity : livingEntityList) {
            // Only living Mob instances other than the caster qualify; players and non-mob living
            // entities are never struck.
            if (livingEntity != null && livingEntity instanceof Mob && livingEntity != player && livingEntity.m_21223_() > 0) {
                // Health is checked once before the loop, so all num bolts fall on the target even
                // if an earlier one kills it; each bolt has effects on, 10 fire ticks and
                // invPlayer set.
                for (int i = 0; i < num; i++) {
                    Vec3 entityPos = livingEntity.m_20182_();
                    ToolHelper.lightningBolt(level, player, entityPos, damage, penDamage, true, 10, penDamageF, true);
                    ParticleHelper.spawnParticlesInCircle(level, entityPos, ParticleTypes.f_175830_, 3.0D, 120.0D);
                }
            }
        }
    }

    /**
     * 範囲slashSize内のエンティティに対して攻撃
     */
    public static void wideSlash(Level level, LivingEntity player, float damage, float penDamage, int flameTick, double slashSize) {

        // The box is half as tall as it is wide: slashSize 8 spans 8 blocks on x and z but 4 on y,
        // centred on the attacker.
        final var aabbMin = new Vec3(player.m_20185_() - slashSize * 0.5D, player.m_20186_() - slashSize * 0.25D, player.m_20189_() - slashSize * 0.5D);
        final var aabbMax = new Vec3(player.m_20185_() + slashSize * 0.5D, player.m_20186_() + slashSize * 0.25D, player.m_20189_() + slashSize * 0.5D);
        final var aabb = new AABB(aabbMin, aabbMax);

        List<LivingEntity> livingEntityList = level.m_45976_(LivingEntity.class, aabb);

        for (LivingEntity livingEntity : livingEntityList) {
            // Same target rule as the lightning impact: living Mob instances other than the
            // attacker.
            if (livingEntity != null && livingEntity instanceof Mob && livingEntity != player && livingEntity.m_21223_() > 0) {
                Vec3 entityPos = livingEntity.m_20182_();
                ParticleHelper.spawnParticlesSingle(level, entityPos, ParticleTypes.f_123813_);
                // f_19802_ is zeroed before each damage call so both the main hit and the extra
                // hit are applied in the same tick.
                livingEntity.f_19802_ = 0;
                // The attacker is cast to Player for this damage source, so callers must pass a
                // Player.
                livingEntity.m_6469_(DamageSource.m_19344_((Player) player), damage);
                if (flameTick > 0) {
                    livingEntity.m_20254_(flameTick);
                }
                // The extra hit uses a different damage source built from the attacker and is only
                // dealt when penDamage is positive.
                if (penDamage > 0.0f) {
                    livingEntity.f_19802_ = 0;
                    livingEntity.m_6469_(DamageSource.m_216876_(player), penDamage);
                }
                if (livingEntity.f_19853_ instanceof ServerLevel) {
                    // Pitch is 1.2 divided by a value in [0.9, 1.1), so it varies between about
                    // 1.09 and 1.33 per target.
                    livingEntity.m_5496_(SoundEvents.f_12317_, 0.6F, 1.2F / (new Random().nextFloat() * 0.2F + 0.9F));
                }
            }
        }
    }

    /**
     * ノックバック
     */
    public static void knockBack(Entity attacker, Entity target, double knockBack) {
        // Yaw in degrees is turned into radians with the π/180 factor; yaw 0 gives vx 0 and vz
        // 0.6, so knockBack 2 yields motion (0, 0.5, 1.2).
        double vx = -Math.sin(attacker.m_146908_() * 0.017453292F) * 0.6F;
        double vz = Math.cos(attacker.m_146908_() * 0.017453292F) * 0.6F;

        // Vertical motion is a fixed 0.5, unaffected by knockBack.
        target.m_20334_(vx * knockBack, 0.5D, vz * knockBack);
    }

    /**
     * 対象エンティティ消去
     */
    public static void vanishingEntity(Entity target) {
        // Null-safe; removes the target entity from the level.
        if (target != null) {
            target.m_146870_();
        }
    }

    /**
     * プレイヤーから複数本のナノ仕様の矢を放つ
     */
    public static void fireVolleyNano(Level level, Player player, double damage, float pe_damage, float vanishDamage, int pierce, int flameTick, float velocity, float inaccuracy, int fire_num, boolean homing, float expl_pow, boolean particle) {
        // Spawns fire_num separate arrows aimed along the player's pitch and yaw; each one gets
        // its own inaccuracy spread, and each optional feature is switched on only by a positive
        // value or a true flag.
        for (int i = 0; i < fire_num; i++) {
            EntityNanoArrow arrow = new EntityNanoArrow(level, player);
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, velocity, inaccuracy);
            arrow.m_5602_(player);
            // Nano arrows are always critical, unlike the quantum volley where crit is a
            // parameter.
            arrow.m_36762_(true);
            arrow.m_36781_(damage);
            // pierce is cast to byte, so values above 127 wrap to negative.
            arrow.m_36767_((byte) pierce);

            if (pe_damage > 0.0F) {
                arrow.setPenetration(true);
                arrow.setPenetrationDamage(pe_damage);
            }

            if (flameTick > 0) {
                arrow.setFlame(true);
                arrow.setFlameTicks(flameTick);
                arrow.setFlameIgniteBlock(false);
                // The arrow entity itself is set burning for 100 ticks whatever flameTick is, once
                // flameTick is positive.
                arrow.m_20254_(100);
            }

            if (expl_pow > 0.0F) {
                arrow.setExplosive(true);
                arrow.setExplosionPower(expl_pow);
                arrow.setExplosionTerrainDamage(false);
                arrow.setInvExplosive(true);
            }

            if (homing) {
                arrow.setSeeker(true);
                // Homing speed is the launch velocity minus 1, e.g. velocity 3 gives a seeker
                // speed of 2; a velocity below 1 gives a negative speed.
                arrow.setSeekerSpeed(velocity - 1.0f);
            }
            if (vanishDamage > 0.0f) {
                arrow.setVanish(true);
                arrow.setVanishDamage(vanishDamage);
                // The vanish damage limit is fixed at 100000 rather than passed in.
                arrow.setVanishDamageLimit(100000.0f);
            }
            arrow.setParticle(particle);
            // Every arrow in the volley may be picked up after landing.
            arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
            level.m_7967_(arrow);
        }
    }

    /**
     * プレイヤーから複数本のクォンタム仕様の矢を放つ
     */
    public static void fireVolleyQuantum(Level level, Player player, double damage, float pe_damage, int pierce, int punch, int flameTick, int frozenTick, int frozenRange, float velocity, float inaccuracy, int fire_num, float expl_pow, boolean expl_pro, boolean homing, boolean particle, boolean crit) {
        // Same spawning flow as the nano volley, with punch, freezing, a proximity fuse and a crit
        // flag added.
        for (int i = 0; i < fire_num; i++) {
            EntityQuantumArrow arrow = new EntityQuantumArrow(level, player);
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, velocity, inaccuracy);
            arrow.m_5602_(player);
            arrow.m_36762_(crit);
            arrow.m_36781_(damage);
            arrow.m_36767_((byte) pierce);

            if (pe_damage > 0.0F) {
                arrow.setPenetration(true);
                arrow.setPenetrationDamage(pe_damage);
            }

            if (flameTick > 0) {
                arrow.setFlame(true);
                arrow.setFlameTicks(flameTick);
                arrow.setFlameIgniteBlock(false);
                arrow.m_20254_(100);
            }

            if (frozenTick > 0) {
                arrow.setFrozen(true);
                arrow.setFrozenTicks(frozenTick);
                // frozenRange is only stored when frozenTick is positive; otherwise it is ignored.
                arrow.setFrozenRange(frozenRange);
            }

            if (expl_pow > 0.0F) {
                arrow.setExplosive(true);
                arrow.setExplosionPower(expl_pow);
                arrow.setExplosionTerrainDamage(false);
                arrow.setInvExplosive(true);
                // The proximity fuse is only set on explosive arrows, so expl_pro has no effect
                // when expl_pow is 0.
                arrow.setProximityFuze(expl_pro);
            }

            if (homing) {
                arrow.setSeeker(true);
                arrow.setSeekerSpeed(velocity - 1.0f);
            }

            if (punch > 0) {
                arrow.m_36735_(punch);
            }
            arrow.setParticle(particle);
            arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
            level.m_7967_(arrow);
        }
    }

    /**
     * Resolves one hit point from a block ray and an entity ray of shotRange, damages and pushes
     * the hit entity, explodes at the point, then sends a sonic boom along the shot and plays
     * three sounds; hitResultBlock must not be null, since it is read on every path.
     */
    public static void RailGunFire(ItemStack stack, Level level, Player player, float shotDamage, float sonicDamage, double impactSize, float expPower, double shotRange, int flameTick, double knockBack, boolean terrainDamage, boolean particle) {

        Vec3 location = Vec3.f_82478_;
        Vec3 playerPos = player.m_20318_(1.0F);
        Entity targetEntity = null;

        // 壁判定
        HitResult hitResultBlock = WorldHelper.rayTraceBlock(level, player, shotRange);

        // エンティティ判定
        EntityHitResult hitResultEntity = WorldHelper.rayTraceEntities(level, player, shotRange);

        // The entity hit wins unless a block was hit closer, e.g. an entity at 10 blocks behind a
        // wall at 6 gives a block impact at 6 with no entity damage.
        if (hitResultEntity != null) {
            location = hitResultEntity.m_82450_();
            targetEntity = hitResultEntity.m_82443_();
            double entityDis = hitResultEntity.m_82450_().m_82554_(playerPos);

            // オブジェクトとエンティティの衝突が同時で、オブジェクトのほうが近い場合はブロックにヒット
            if (hitResultBlock.m_6662_() == HitResult.Type.BLOCK &&
                    entityDis > hitResultBlock.m_82450_().m_82554_(playerPos)) {
                location = hitResultBlock.m_82450_();
                targetEntity = null;
            }
        } else {
            location = hitResultBlock.m_82450_(); // ブロック、当たらなければ射程の端
        }

        //ターゲットエンティティにダメージ
        if (targetEntity != null) {
            // Direct damage, knockback and optional burning go only to the chosen entity; the
            // explosion and sonic boom then affect whatever is near.
            targetEntity.m_6469_(DamageSource.m_19373_(player), shotDamage);
            ToolHelper.knockBack(player, targetEntity, knockBack);
            if (flameTick > 0) {
                targetEntity.m_20254_(flameTick);
            }
        }
        //着弾点で爆発
        if (!level.f_46443_) {
            // Blocks are broken only when terrainDamage is set and the mobGriefing game rule is
            // true; otherwise the explosion leaves terrain intact.
            boolean mobGriefing = level.m_46469_().m_46207_(GameRules.f_46132_);
            level.m_46511_(player, location.f_82479_, location.f_82480_, location.f_82481_, expPower, terrainDamage && mobGriefing ? Explosion.BlockInteraction.BREAK : Explosion.BlockInteraction.NONE);
        }
        // The boom length is the rounded distance from the player's position to the impact point,
        // e.g. 12.6 becomes 13.
        int range = (int) Math.round(player.m_20182_().m_82554_(location));
        ToolHelper.sonicBoom(level, player, range, impactSize, sonicDamage, knockBack, particle);

        //サウンドは凸凹っぽくする
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.8F, 1.0F);
        // Both custom sounds get a pitch of 1 divided by a value in [1.2, 1.6), roughly 0.63 to
        // 0.83, so repeated shots don't sound identical.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), AET_Sound.AGITO_RAILGUN_FIRE.get(), SoundSource.NEUTRAL, 1.0F, 1.0F / (new Random().nextFloat() * 0.4F + 1.2F));
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), AET_Sound.AGITO_RAILGUN_RELOAD.get(), SoundSource.NEUTRAL, 0.8F, 1.0F / (new Random().nextFloat() * 0.4F + 1.2F));

    }

    //視線方向に沿ってソニックブームを発生させる
    public static void sonicBoom(Level level, Entity attacker, int length, double impactSize, float damage, double knockback, boolean particle) {
        // Starts 1.6 blocks above the attacker's position and steps along the normalised look
        // vector.
        Vec3 origin = attacker.m_20182_().m_82520_(0D, 1.6D, 0);
        Vec3 direction = attacker.m_20252_(1.0F).m_82541_();
        // impactSize is truncated for the step between sample points, e.g. 2.7 steps by 2 while
        // each box still uses the full 2.7.
        int size = (int) impactSize;

        if (level instanceof ServerLevel) {

            // The normalised direction has length 1, so the bound is length + 1; with length 20
            // and a step of 3, boxes are centred at distances 1, 4, 7 up to 19.
            for (int i = 1; i < Mth.m_14107_(direction.m_82553_()) + length; i += size) {
                Vec3 point = origin.m_82549_(direction.m_82490_(i));

                final var aabbMin = new Vec3(point.f_82479_ - impactSize * 0.5D, point.f_82480_ - impactSize * 0.5D, point.f_82481_ - impactSize * 0.5D);
                final var aabbMax = new Vec3(point.f_82479_ + impactSize * 0.5D, point.f_82480_ + impactSize * 0.5D, point.f_82481_ + impactSize * 0.5D);
                final var aabb = new AABB(aabbMin, aabbMax);

                //範囲内の生物を取得
                List<LivingEntity> livingEntityList = level.m_45976_(LivingEntity.class, aabb);

                for (LivingEntity target : livingEntityList) {
                    // An entity inside overlapping boxes is hit once per box, so a small step
                    // relative to impactSize can hit the same mob several times.
                    if (target != null && target instanceof Mob && target != attacker && target.m_21223_() > 0) {
                        target.m_6469_(DamageSource.m_216876_(attacker), damage);
                        // Push is scaled by one minus an attribute value read from the target, so
                        // a value of 1 cancels it; the vertical part is a quarter of the
                        // horizontal, e.g. knockback 2 and attribute 0 give 2 sideways and 0.5 up
                        // along the look vector.
                        double knockbackY = knockback * 0.25D * (1.0D - target.m_21133_(Attributes.f_22278_));
                        double knockbackXZ = knockback * (1.0D - target.m_21133_(Attributes.f_22278_));

                        target.m_5997_(direction.m_7096_() * knockbackXZ, direction.m_7098_() * knockbackY, direction.m_7094_() * knockbackXZ);
                    }
                }
                // Particles are skipped for the first sample points, those at distance 3 or less,
                // so they start a little in front of the attacker.
                if (particle && i > 3) {
                    ((ServerLevel) level).m_8767_(ParticleTypes.f_235902_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }

    /**
     * エネルギーが存在し、かつ使用に必要なエネルギーが存在するか
     */
    public static boolean canUseTool(ItemStack stack, int useEnergy) {
        // Null-safe; true only for IElectricItem stacks that the IC2 energy manager reports as
        // able to spend useEnergy.
        return stack != null && stack.m_41720_() instanceof IElectricItem && ElectricItem.MANAGER.canUse(stack, useEnergy);
    }

}
