/*
 * Defines an electric lance item that keeps its state in the stack's NBT: an integer lance_mode (0
 * for Normal, 1 for Explosive) and a boolean throw_lance flag. Using it with the mode-switch key
 * held cycles the mode. Otherwise use begins, and on release after at least ten ticks the server
 * spawns an EntityNanoLance. Its damage, explosion, return, shield and flame settings come from
 * four enchantment levels and are paid for from stored energy. Melee hits go through m_7579_ and
 * drainLance, which spend ENERGY_ATTACK_USE and may drain a struck player's modular armor.
 */
package jp.zenranor.ic2c_aet.item.electric.nano;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.mojang.logging.LogUtils;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.audio.AudioManager;
import ic2.core.item.wearable.base.IC2ModularElectricArmor;
import ic2.core.platform.player.KeyHelper;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.ToolTipHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.zenranor.ic2c_aet.AET_Sound;
import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.client.ClientModelOverride;
import jp.zenranor.ic2c_aet.entity.projectile.lance.EntityNanoLance;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricLance;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

public class ItemNanoLance extends ItemBaseElectricLance {
    /**
     * Lives on the item instance, not the stack, so every lance stack in the game advances the
     * same counter in m_8102_.
     */
    private int soundTicker = 0;
    private static final RandomSource RANDOM = RandomSource.m_216327_();
    private static final int NORMAL = 0;
    private static final int EXPLOSIVE = 1;
    /**
     * Thrown damage when the stack cannot pay the throw cost; equal to DAMAGE_ACTIVE, so only the
     * enchantment bonus depends on energy.
     */
    public static final float DAMAGE_BASE = 19.0F;
    public static final float DAMAGE_ACTIVE = 19.0F;
    /**
     * Multiplied by the f_44977_ enchantment level both for a thrown lance and for melee, e.g.
     * level 2 gives 56.
     */
    private static final int DAMAGE_SHIELD = 28;
    public static final int RETURN_TIME = 40;
    static final float PenetrationCo = 0.2F;
    public static final int ENERGY_ATTACK_USE = 200;
    /**
     * Indexed directly by lance_mode, so the mode must stay 0 or 1; Normal throws cost 200 and
     * Explosive throws cost 500.
     */
    public static final int[] ENERGY_Throw_USE = new int[]{200, 500};
    /**
     * Its size is the modulus for mode cycling in m_7203_, and getModeName indexes it by mode.
     */
    private static final List ModeName = new ArrayList(Arrays.asList("Normal", "Explosive"));
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * With a capacity of 40000 and a cost of 200 per hit, a full charge pays for 200 melee hits or
     * 80 explosive throws.
     */
    public ItemNanoLance(Item.Properties properties) {
        super(Tiers.DIAMOND, 4, 2.0F, properties);
        this.tier = 2;
        this.capacity = 40000;
        this.transferLimit = 256;
        this.provider = true;
        // Model property overrides are registered only on the client distribution, so a dedicated
        // server never touches client model code.
        if (FMLEnvironment.dist.isClient()) {
            ClientModelOverride.registerLancePropertyOverrides(this);
        }

    }

    /**
     * Shows the current mode name and the two right-click key bindings; a stack with no lance_mode
     * tag reads as 0 and shows Normal.
     */
    @OnlyIn(Dist.CLIENT)
    public void addToolTip(ItemStack stack, Player player, TooltipFlag type, ToolTipHelper helper) {
        int mode = StackUtil.getNbtData(stack).m_128451_("lance_mode");
        helper.addSimpleToolTip("tooltip.item.ic2c_aet.nano_lance.mode", new Object[]{getModeName(mode)});
        helper.addKeybindingTooltip(this.buildKeyDescription(KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.nano_lance.enable", new Object[0]));
        helper.addKeybindingTooltip(this.buildKeyDescription(KeyHelper.RIGHT_CLICK, KeyHelper.ALT_KEY, "tooltip.item.ic2c_aet.nano_lance.disable", new Object[0]));
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("lance_mode");
        // The mode-switch key is read from the player's handler state, so holding it turns this
        // use into a mode change instead of a throw.
        if (PlayerHandler.getHandler(playerIn).modeSwitchKeyDown) {
            if (IC2.PLATFORM.isSimulating()) {
                ++mode;
                // Cycles 0 to 1 and 1 back to 0, which keeps the value a valid index into ModeName
                // and ENERGY_Throw_USE.
                mode %= this.ModeName.size();
                nbt.m_128405_("lance_mode", mode);
                playerIn.m_5661_(this.translate("Nano Lance :  " + this.getModeName(mode) + " Mode"), false);
            }

            // The holder is returned on both sides even though only the simulating side wrote the
            // new mode.
            return InteractionResultHolder.m_19098_(stack);
        } else {
            // Starts the hold; the actual throw happens when m_5551_ is called with the remaining
            // use ticks.
            playerIn.m_6672_(handIn);
            return InteractionResultHolder.m_19096_(stack);
        }
    }

    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int remainingUseTicks) {
        CompoundTag nbt = itemStack.m_41784_();
        int mode = nbt.m_128451_("lance_mode");
        if (livingEntity instanceof Player) {
            Player player = (Player)livingEntity;
            // Elapsed hold time is the full use duration minus what remains; e.g. a duration of N
            // with N-5 remaining gives 5, which is under 10 and throws nothing.
            int useTicks = this.m_8105_(itemStack) - remainingUseTicks;
            if (useTicks < 10) {
                return;
            }

            // Everything that changes the world, the stack or energy runs only when level.f_46443_
            // is false; the stat award below runs on both sides.
            if (!level.f_46443_) {
                itemStack.m_41622_(1, player, (playerIn) -> {
                    playerIn.m_21190_(livingEntity.m_7655_());
                });
                // The four enchantment levels read here drive return time and shield damage,
                // explosion power, knockback and flame.
                int sh = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, itemStack);
                int sw = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44983_, itemStack);
                int kn = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44980_, itemStack);
                int fl = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44981_, itemStack);
                double damage = DAMAGE_BASE;
                EntityNanoLance lance = new EntityNanoLance(level, player, itemStack);
                lance.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
                // Sets the spawned lance's f_36705_ to CREATIVE_ONLY when the player's abilities
                // flag f_35937_ is set.
                if (player.m_150110_().f_35937_) {
                    lance.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                }
                if (ElectricItem.MANAGER.canUse(itemStack, ENERGY_Throw_USE[mode])) {
                    // Adds round(sh / 5 * 17) to the base; e.g. level 3 gives round(10.2) = 10,
                    // for 29 damage, and level 5 gives 36.
                    damage = DAMAGE_ACTIVE + Math.round(sh / 5.0 * 17.0);
                }

                lance.m_36781_(damage);
                if (kn > 0) {
                    lance.m_36735_(kn);
                }

                // The charge is checked again here, and the cost for the current mode is only
                // taken once the extra effects are set.
                if (ElectricItem.MANAGER.canUse(itemStack, ENERGY_Throw_USE[mode])) {
                    switch (mode) {
                        case EXPLOSIVE -> {
                            lance.setExplosive(true);
                            // Explosion power grows by one per f_44983_ level, e.g. level 2 gives
                            // 5.0.
                            lance.setExplosionPower(3.0F + sw);
                            lance.setExplosionTerrainDamage(IC2CAET_Config.COMMON.lance_terrain_damage.get());
                            // A level of 3 or more of f_44977_ turns on the setInvExplosive
                            // option.
                            lance.setInvExplosive(sh >= 3);
                        }
                    }

                    // Any level of f_44977_ makes the lance return, and each level shortens the
                    // wait by 4 from RETURN_TIME, e.g. level 3 gives 28.
                    lance.setReturnLance(sh > 0);
                    lance.setReturnTime(RETURN_TIME - sh * 4);
                    lance.setShieldDamage(DAMAGE_SHIELD * sh);
                    lance.setFlame(fl > 0);
                    // Flame ticks are 5 plus 5 per f_44981_ level, e.g. level 2 gives 15.
                    lance.setFlameTicks(5 + 5 * fl);
                    ElectricItem.MANAGER.use(itemStack, ENERGY_Throw_USE[mode], player);
                }

                // Marks the stack as thrown; m_6883_ resets it the next time it is called for a
                // player, and toolProperty reads it when the stack is not held.
                nbt.m_128379_("throw_lance", true);
                lance.setWeapon(itemStack);
                level.m_7967_(lance);
                level.m_6269_(null, lance, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
                // The stack is passed to m_36057_ on the player's inventory unless f_35937_ is
                // set, and the lance entity keeps a reference to it through setWeapon.
                if (!player.m_150110_().f_35937_) {
                    player.m_150109_().m_36057_(itemStack);
                }
            }

            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }

    }

    /**
     * Turns the player's look direction into a push; the vector built from yaw and pitch already
     * has length 1, so dividing by length only guards against rounding.
     */
    private void RipTide(Level level, Player player, int ripTide) {
        float yaw = player.m_146908_();
        float pitch = player.m_146909_();
        float dirX = -Mth.m_14031_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
        float dirY = -Mth.m_14031_(pitch * ((float)Math.PI / 180F));
        float dirZ = Mth.m_14089_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
        float length = Mth.m_14116_(dirX * dirX + dirY * dirY + dirZ * dirZ);
        // Strength scales with the level passed in: level 1 gives 3 * 2 / 4 = 1.5 and level 3
        // gives 3.0.
        float strength = 3.0F * ((1.0F + ripTide) / 4.0F);
        dirX *= strength / length;
        dirY *= strength / length;
        dirZ *= strength / length;
        player.m_5997_(dirX, dirY, dirZ);
        player.m_204079_(20);
        // When m_20096_ is true, the player is also moved up by about 1.2 so the push can start
        // from that position.
        if (player.m_20096_()) {
            float lift = 1.1999999F;
            player.m_6478_(MoverType.SELF, new Vec3(0.0D, lift, 0.0D));
        }

        SoundEvent soundevent;
        // Levels of 3 and above share one sound, 2 has its own, and anything lower, including 0,
        // uses the third.
        if (ripTide >= 3) {
            soundevent = SoundEvents.f_12519_;
        } else if (ripTide == 2) {
            soundevent = SoundEvents.f_12518_;
        } else {
            soundevent = SoundEvents.f_12517_;
        }

        level.m_6269_(null, player, soundevent, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    /**
     * Clears throw_lance whenever this is called with a player holder, so the flag outlasts a
     * throw only until that call.
     */
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (entityIn instanceof Player) {
            CompoundTag nbt = stack.m_41784_();
            boolean throw_lance = nbt.m_128471_("throw_lance");
            if (throw_lance) {
                nbt.m_128379_("throw_lance", false);
            }
        }

        super.m_6883_(stack, worldIn, entityIn, itemSlot, isSelected);
    }

    /**
     * Always returns true; energy is spent only when ToolHelper.canUseTool passes and only on the
     * simulating side.
     */
    public boolean m_7579_(ItemStack stack, @NotNull LivingEntity target, LivingEntity attacker) {
        if (!ToolHelper.canUseTool(stack, this.getEnergyCost(stack))) {
            return true;
        } else {
            if (IC2.PLATFORM.isSimulating()) {
                // Armor drain applies when PvP is enabled or the attacker is not a player;
                // otherwise the else branch only drains the lance.
                if (IC2.PLATFORM.isPVP() || !(attacker instanceof Player)) {
                    if (target instanceof Player) {
                        Player player = (Player)target;
                        // Drain the target's modular electric armor; pieces left empty are removed
                        for (EquipmentSlot slot : EquipmentSlot.values()) {
                            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                                ItemStack armor = player.m_6844_(slot);
                                Item item = armor.m_41720_();
                                if (item instanceof IC2ModularElectricArmor) {
                                    IC2ModularElectricArmor electricArmor = (IC2ModularElectricArmor)item;
                                    // Drain grows by 6.25 per armor tier: tier 1 loses 3000, tier
                                    // 2 loses 18750, and tier 3 loses 117187 after truncation.
                                    int usage = (int)(3000.0 * Math.pow(6.25, electricArmor.getTier(armor) - 1));
                                    ElectricItem.MANAGER.discharge(armor, usage, Integer.MAX_VALUE, true, false, false);
                                    // A simulated discharge of one unit tests whether any charge
                                    // is left after the real discharge above.
                                    if (ElectricItem.MANAGER.discharge(armor, 1, Integer.MAX_VALUE, true, false, true) < 1) {
                                        player.m_8061_(slot, ItemStack.f_41583_);
                                    }
                                }
                            }
                        }
                    }

                    this.drainLance(stack, target, attacker);
                } else {
                    this.drainLance(stack, target, attacker);
                }
            }

            return true;
        }
    }

    /**
     * Returns modifiers only for the main hand; the damage bonus follows the same enchantment
     * formula as a throw but falls back to 3.0 when the stack cannot pay the attack cost.
     */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();
        double sh = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);
        double damage = DAMAGE_ACTIVE + Math.round(sh / 5.0 * 17.0);
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            // Both modifiers use ADDITION, so these values add to the attribute's base rather than
            // replacing it.
            multimap.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", ToolHelper.canUseTool(stack, this.getEnergyCost(stack)) ? damage : 3.0D, AttributeModifier.Operation.ADDITION));
            multimap.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", 5.0D, AttributeModifier.Operation.ADDITION));
        }

        return multimap;
    }

    /**
     * Pays ENERGY_ATTACK_USE and applies the hit effects only if the stack can afford it; with too
     * little charge, nothing happens.
     */
    public void drainLance(ItemStack stack, LivingEntity target, LivingEntity entity) {
        stack.m_41784_();
        int use = this.getEnergyCost(stack);
        if (ElectricItem.MANAGER.canUse(stack, use)) {
            int sh = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);
            double fire = EnchantmentHelper.m_44843_(Enchantments.f_44981_, stack);
            ElectricItem.MANAGER.use(stack, use, entity);
            // f_19802_ on the target is set to 0 before the fire and shield effects below.
            target.f_19802_ = 0;
            if (target instanceof Player) {
                Player player = (Player)target;
                ToolHelper.DisabledShield(player, DAMAGE_SHIELD * sh);
            }

            // Sets the target on fire for 5 units per f_44981_ level, so a stack without that
            // enchantment passes 0.
            target.m_20254_(5 * (int)fire);
        }

    }

    /**
     * Picks one of three swing sounds; 0, and any value other than 1 or 2, falls to the first.
     */
    public ResourceLocation getRandomSwingSound() {
        switch (RANDOM.m_188503_(3)) {
            case 1 -> {
                return AET_Sound.SABER_SWING_TWO.getId();
            }
            case 2 -> {
                return AET_Sound.SABER_SWING_THREE.getId();
            }
            default -> {
                return AET_Sound.SABER_SWING_ONE.getId();
            }
        }
    }

    /**
     * Acts only when the dropped entity's m_20186_ is at least 0.
     */
    public void m_142023_(ItemEntity entityItem) {
        if (entityItem.m_20186_() >= 0.0D) {
            entityItem.m_20331_(true);
            entityItem.m_20095_();
        }

    }

    /**
     * The only action reported is a sword sweep, and only while the stack holds enough charge for
     * an attack.
     */
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return toolAction == ToolActions.SWORD_SWEEP && ToolHelper.canUseTool(stack, this.getEnergyCost(stack));
    }

    /**
     * Without charge every block returns 1.0; with charge, the two listed materials return 5120
     * and everything else returns 2.0.
     */
    public float m_8102_(ItemStack stack, BlockState state) {
        boolean canUse = ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack));
        if (canUse) {
            if (IC2.PLATFORM.isRendering()) {
                // On the rendering side a swing sound plays on every fourth call, e.g. calls 4, 8
                // and 12, counted across all lance stacks.
                ++this.soundTicker;
                if (this.soundTicker % 4 == 0) {
                    IC2.AUDIO.playSound(IC2.PLATFORM.getClientPlayerInstance(), this.getRandomSwingSound(), AudioManager.SoundType.ITEM);
                }
            }

            Material material = state.m_60767_();
            return material != Material.f_76311_ && material != Material.f_76271_ ? 2.0F : 5120.0F;
        } else {
            return 1.0F;
        }
    }

    /**
     * Reports true only for the two listed blocks and ignores any block state properties.
     */
    public boolean m_8096_(BlockState blockIn) {
        return blockIn.m_60734_() == Blocks.f_50033_ || blockIn.m_60734_() == Blocks.f_50571_;
    }

    /**
     * A flat 200 whatever the stack holds; melee checks and drainLance both use this value.
     */
    protected int getEnergyCost(ItemStack stack) {
        return ENERGY_ATTACK_USE;
    }

    /**
     * Returns 1.0 or 0.0: if the holder's main-hand stack is this stack, the result shows whether
     * it can pay an attack; otherwise it shows the throw_lance flag.
     */
    public float toolProperty(ItemStack stack, LivingEntity living) {
        float active = 0.0F;
        boolean throw_lance = StackUtil.getNbtData(stack).m_128471_("throw_lance");
        if (stack != null && living != null && living.m_21205_() == stack) {
            active = ToolHelper.canUseTool(stack, this.getEnergyCost(stack)) ? 1.0F : 0.0F;
        } else {
            active = throw_lance ? 1.0F : 0.0F;
        }

        return active;
    }

    /**
     * Exposes the stored mode as a float, 0 or 1, for the client model properties.
     */
    public float toolPropertyMode(ItemStack stack, LivingEntity living) {
        return StackUtil.getNbtData(stack).m_128451_("lance_mode");
    }

    /**
     * Expects mode 0 or 1; any other stored value is outside ModeName.
     */
    private String getModeName(int mode) {
        return this.ModeName.get(mode).toString();
    }
}
