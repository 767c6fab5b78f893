/*
 * Electric lance item that is either thrown as an EntityQuantumLance projectile or swung in melee,
 * with both paths powered from the stack's stored energy. The stack's tag holds the shared state.
 * "lance_mode" is an index into ModeName that the mode key cycles, "homing" is flipped by the alt
 * key, and "throw_lance" is set on a throw and cleared on the next player inventory tick so that
 * toolProperty can report it. Throw damage, effects and energy cost depend on the mode and on
 * enchantment levels. Melee hits go through drainLance at a fixed cost, and the attribute
 * modifiers, sweeping and dig speed drop to weak values once charge falls below that cost.
 */
package jp.zenranor.ic2c_aet.item.electric.quantum;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.mojang.logging.LogUtils;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.audio.AudioManager;
import ic2.core.item.wearable.base.IC2ModularElectricArmor;
import ic2.core.platform.player.KeyHelper;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.ToolTipHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import jp.zenranor.ic2c_aet.AET_Sound;
import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.client.ClientModelOverride;
import jp.zenranor.ic2c_aet.entity.projectile.lance.EntityQuantumLance;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricLance;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

public class ItemQuantumLance extends ItemBaseElectricLance {

    /**
     * Counts charged dig-speed calls on the rendering side, and every fourth call plays a swing
     * sound. It lives on the item object, not on the stack.
     */
    private int soundTicker=0;
    private static final RandomSource RANDOM = RandomSource.m_216327_();
    private static final int NORMAL = 0;
    private static final int EXPLOSIVE = 1;
    private static final int LIGHTNING = 2;
    private static final float DAMAGE_THROW_BASE = 7.0F;
    private static final float LIGHTNING_BASE_DAMAGE = 8.0F;
    private static final float DAMAGE_ACTIVE = 39.0F;
    private static final int DAMAGE_SHIELD = 270;
    private static final int RETURN_TIME = 40;
    private static final float PenetrationCo = 0.25f;
    private static final int ENERGY_ATTACK_USE = 200;
    /**
     * Energy per throw, indexed by lance_mode: Normal 200, Explosive 500, Lightning 2000. The
     * order must match ModeName and the NORMAL/EXPLOSIVE/LIGHTNING constants.
     */
    private static final int[] ENERGY_Throw_USE = { 200, 500, 2000 };
    /**
     * Display names indexed by lance_mode. Its size is the modulus when cycling modes, so a mode
     * added here also needs a cost in ENERGY_Throw_USE.
     */
    private static final List ModeName = new ArrayList<>(Arrays.asList("Normal","Explosive","Lightning"));
    private static final org.slf4j.Logger LOGGER = com.mojang.logging.LogUtils.getLogger();

    public ItemQuantumLance(Item.Properties properties) {
        super(Tiers.DIAMOND,4,2.0F, properties.m_41486_());
        this.tier = 3;
        this.capacity = 1000000;
        this.transferLimit = 4096;
        this.provider = true;
        // Model property overrides are registered only when running on the client distribution.
        if (FMLEnvironment.dist.isClient()) {
            ClientModelOverride.registerLancePropertyOverrides(this);
        }
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void addToolTip(ItemStack stack, Player player, TooltipFlag type, ToolTipHelper helper) {
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("lance_mode");
        boolean homing = nbt.m_128471_("homing");
        helper.addSimpleToolTip("tooltip.item.ic2c_aet.quantum_lance.mode", getModeName(mode));
        helper.addSimpleToolTip("tooltip.item.ic2c_aet.quantum_lance.homing_mode", getHomingName(homing));
        helper.addKeybindingTooltip(this.buildKeyDescription(KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.quantum_lance.mode_switch", new Object[0]));
        helper.addKeybindingTooltip(this.buildKeyDescription(KeyHelper.RIGHT_CLICK, KeyHelper.ALT_KEY, "tooltip.item.ic2c_aet.quantum_lance.homing_switch", new Object[0]));
    }

    /**
     * On the simulating side the mode key cycles lance_mode, for example 2 becomes 3 % 3 = 0, back
     * to Normal, and the alt key flips homing. Each sends a chat message and returns early. With
     * neither key held, the hand is passed to m_6672_ so that the release method below can throw
     * the lance.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("lance_mode");
        boolean homing = nbt.m_128471_("homing");
    
        if (IC2.PLATFORM.isSimulating()) {
            if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
                mode++;
                mode %= ModeName.size();

                nbt.m_128405_("lance_mode", mode);
                playerIn.m_5661_(translate("Quantum Lance :  " + getModeName(mode) + " Mode"), false);
                return InteractionResultHolder.m_19098_(stack);
    
            } else if (IC2.KEYBOARD.isAltKeyDown(playerIn)) {
                homing = !homing;
                nbt.m_128379_("homing", homing);

                playerIn.m_5661_(translate("Quantum Lance : Homing " + getHomingName(homing)), false);
                return InteractionResultHolder.m_19098_(stack);
            }
        }
        // The key checks are repeated outside the simulating branch, so a side that skipped the
        // toggles still returns a different result whenever a switch key is held.
        if (!IC2.KEYBOARD.isModeSwitchKeyDown(playerIn) && !IC2.KEYBOARD.isAltKeyDown(playerIn)) {
            playerIn.m_6672_(handIn);
            return InteractionResultHolder.m_19096_(stack);
        } else {
            return InteractionResultHolder.m_19100_(stack);
        }
    }

    /**
     * The hold time is the total use duration minus remainingUseTicks, and a throw needs at least
     * 10 ticks. Only when level.f_46443_ is false is the projectile built, charged and spawned;
     * the stat award below runs on either side.
     */
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int remainingUseTicks) {
        CompoundTag nbt = itemStack.m_41784_();
        int mode = nbt.m_128451_("lance_mode");
        boolean homing = nbt.m_128471_("homing");
        if (livingEntity instanceof Player) {
            Player player = (Player) livingEntity;
            int useTicks = this.m_8105_(itemStack) - remainingUseTicks;
            
            if (useTicks >= 10) {
                if (!level.f_46443_) {
                    itemStack.m_41622_(1, player, (playerIn) -> {
                        playerIn.m_21190_(livingEntity.m_7655_());
                    });
                    
                    int sh = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, itemStack);//Sharpness
                    int sw = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44983_, itemStack);//Sweeping
                    int kn = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44980_, itemStack);//Knockback
                    int fl = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44981_, itemStack);//fire
                    
                    double damage = DAMAGE_THROW_BASE;
                    
                    EntityQuantumLance lance = new EntityQuantumLance(level, player, itemStack);
                    
                    lance.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 3.0F, 1.0F);
                    if (player.m_150110_().f_35937_) {
                        lance.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                    }
                
                    // A charged throw uses DAMAGE_ACTIVE + 1 = 40 plus round(sh/5 * (40*0.5 - 3))
                    // = round(sh/5 * 17). Sharpness 5 gives 57 and sharpness 3 gives 40 + 10 = 50.
                    // Without enough charge for the mode's cost, damage stays at
                    // DAMAGE_THROW_BASE, which is 7.
                    if (ElectricItem.MANAGER.canUse(itemStack,ENERGY_Throw_USE[mode])){
                        double damage_base = DAMAGE_ACTIVE + 1.0D;
                        damage = damage_base +( Math.round(sh / 5.0 * ((damage_base*.5)-3.0)));
                    }
                    lance.m_36781_(damage);
                    if (kn > 0) {
                        lance.m_36735_(kn);
                    }
                    // The same check again. Every mode effect, the return behaviour and the energy
                    // draw happen only inside it, so an uncharged lance flies as a plain 7-damage
                    // projectile with only knockback applied.
                    if (ElectricItem.MANAGER.canUse(itemStack,ENERGY_Throw_USE[mode])){
                        switch (mode) {
                            case EXPLOSIVE: 
                                lance.setExplosive(true);
                                // Explosion power grows by one per sweeping level, so sweeping 3
                                // gives 8.
                                lance.setExplosionPower(5+sw);
                                lance.setExplosionTerrainDamage(IC2CAET_Config.COMMON.lance_terrain_damage.get());
                                lance.setInvExplosive(true);
                                break;
                            case LIGHTNING: 
                                lance.setLightning(true);
                                // Lightning damage is 8 + 1.6 per sharpness level, so sharpness 5
                                // gives 16. nextInt(3) + 5 yields 5 to 7 strikes, and the random
                                // count adds the sharpness level on top, for example 10 to 12 at
                                // sharpness 5.
                                lance.setLightningDamage(LIGHTNING_BASE_DAMAGE+(1.6f*sh));
                                lance.setLightningNum(new Random().nextInt(3)+5);
                                lance.setBoostLightning(false);
                                lance.setLightningRange(10);
                                lance.setLightningNumRandom(new Random().nextInt(3)+5+sh);
                                break;
                            default:
                                break;
                        }
                        lance.setSeeker(homing);
                        lance.setSeekerSpeed(3.0f);
                        lance.setReturnLance(true);
                        // The return delay shrinks by 4 ticks per sharpness level, from 40 at
                        // level 0 to 20 at level 5. Shield damage is 270 per level, so it is zero
                        // without sharpness.
                        lance.setReturnTime(RETURN_TIME-(sh*4));
                        lance.setShieldDamage(DAMAGE_SHIELD*sh);
                        //Fire
                        lance.setFlame(fl > 0);
                        // Flame ticks are 5 plus 5 per fire level, and they are set even when
                        // flame is off.
                        lance.setFlameTicks(5+5*fl);
                        
                        // Penetration needs sharpness above 3 and deals a quarter of the throw
                        // damage, for example 57 * 0.25 = 14.25.
                        lance.setPenetration(sh > 3);
                        lance.setPenetrationDamage((float)damage*PenetrationCo);
                        
                        ElectricItem.MANAGER.use(itemStack,ENERGY_Throw_USE[mode], player);
                    } 
                    // Marks the stack as thrown so that toolProperty reports it as active while it
                    // is not the held stack.
                    nbt.m_128379_("throw_lance", true);
        
                    lance.setWeapon(itemStack);
                    level.m_7967_(lance);
                    level.m_6269_(null, lance, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    
                    // Skipped for creative players, whose projectile was given CREATIVE_ONLY
                    // pickup above.
                    if (!player.m_150110_().f_35937_) {
                        player.m_150109_().m_36057_(itemStack);
                    }
                }
                
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                
            }
        }
    }

    /**
     * Clears throw_lance whenever the stack ticks in a player's inventory, so the flag lasts only
     * until that next tick.
     */
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (entityIn instanceof Player) {
            CompoundTag nbt = stack.m_41784_();
            boolean throw_lance = nbt.m_128471_("throw_lance");
            if (throw_lance){
                nbt.m_128379_("throw_lance", false);
            }
        }
        super.m_6883_(stack, worldIn, entityIn, itemSlot, isSelected);
    }

    /**
     * With too little charge nothing else happens. Without PVP and with a player attacker, only
     * drainLance runs. Otherwise, against a player, each armor slot holding IC2 modular electric
     * armor is discharged by 3000 * 6.25^(tier-1), which is 3000, 18750 or 117187 for tiers 1 to
     * 3. If a simulated discharge of 1 then returns less than 1, the slot is set to
     * ItemStack.f_41583_. drainLance runs afterwards, and the method returns true in every case.
     */
    public boolean m_7579_(ItemStack stack, @NotNull LivingEntity target,LivingEntity attacker) {
        if (!ToolHelper.canUseTool(stack, getEnergyCost(stack))) {
            return true;
        } 
        if (IC2.PLATFORM.isSimulating()) {
            if (!IC2.PLATFORM.isPVP() && attacker instanceof Player) {
                drainLance(stack, target,attacker);
            } else {
                if (target instanceof Player) {
                    Player player = (Player)target;
                    EquipmentSlot[] slots = EquipmentSlot.values();
        
                    for(EquipmentSlot slot : slots) {
                        if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                            ItemStack armor = player.m_6844_(slot);
                            Item item = armor.m_41720_();
                            if (item instanceof IC2ModularElectricArmor) {
                                IC2ModularElectricArmor modular = (IC2ModularElectricArmor)item;
                                int usage = (int)(3000.0 * Math.pow(6.25, modular.getTier(armor) - 1));
                                ElectricItem.MANAGER.discharge(armor, usage, Integer.MAX_VALUE, true, false, false);
                                if (ElectricItem.MANAGER.discharge(armor, 1, Integer.MAX_VALUE, true, false, true) < 1) {
                                    player.m_8061_(slot, ItemStack.f_41583_);
                                }
                            }
                        }
                    }
        
                }
                drainLance(stack, target,attacker);
            }
            
        }
        
       return true;
    }

    /**
     * Main-hand attack damage is 39 + round(sh/5 * 17) while charged, so sharpness 5 gives 56, and
     * 3 when uncharged. A fixed 10 is added under Attributes.f_22283_. Other slots get no
     * modifiers.
     */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
		HashMultimap hashMultimap = HashMultimap.create();
        double sh = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);//Sharpness

		double damage = DAMAGE_ACTIVE + Math.round(sh / 5.0 * (57-40));
		if (equipmentSlot == EquipmentSlot.MAINHAND) {
			hashMultimap.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", ToolHelper.canUseTool(stack, getEnergyCost(stack)) ? damage:3, AttributeModifier.Operation.ADDITION));
			hashMultimap.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", 10.0F, AttributeModifier.Operation.ADDITION));
        }                       
		return hashMultimap;
    }

    /**
     * Does nothing when the stack cannot pay getEnergyCost, which is 200. Otherwise it draws that
     * energy and resets target.f_19802_. It also disables a player target's shield for 270 per
     * sharpness level, adds 39 * 0.25 = 9.75 damage when sharpness is above 3, and passes 5 per
     * fire level to m_20254_.
     */
    public void drainLance(ItemStack stack, LivingEntity target, LivingEntity entity) {
        stack.m_41784_();

        int use = getEnergyCost(stack);
        if (ElectricItem.MANAGER.canUse(stack, use) ) {
            int sh = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);//Sharpness
            double fire = EnchantmentHelper.m_44843_(Enchantments.f_44981_, stack);
            ElectricItem.MANAGER.use(stack, use, entity);

            target.f_19802_ = 0;//hurt resistance time
            if (target instanceof Player) ToolHelper.DisabledShield((Player)target, DAMAGE_SHIELD*sh);
            if (sh > 3) {
                double damage = DAMAGE_ACTIVE*.25f;
                target.m_6469_(DamageSource.m_216876_(entity), (float)damage);
            }
            target.m_20254_(5*(int)fire);
        }

    }

    public ResourceLocation getRandomSwingSound() {
      // Picks one of three swing sounds evenly from 0 to 2, with 0 going to the default branch.
      switch(RANDOM.m_188503_(3)) {
          case 1:
              return AET_Sound.SABER_SWING_TWO.getId();
          case 2:
              return AET_Sound.SABER_SWING_THREE.getId();
          default:
              return AET_Sound.SABER_SWING_ONE.getId();
      }
    }

    public boolean canPerformAction(ItemStack stack, net.minecraftforge.common.ToolAction toolAction) {
        // Only the sword sweep action is supported, and only while the stack can pay the melee
        // cost.
        return toolAction == ToolActions.SWORD_SWEEP && ToolHelper.canUseTool(stack, getEnergyCost(stack));
     }

    /**
     * Uncharged speed is 1.0. Charged speed is 10240 for the two materials listed and 2.0 for any
     * other. On the rendering side each charged call advances soundTicker.
     */
    public float m_8102_(ItemStack stack, BlockState state) {
        boolean canUse = ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack));
        if (canUse) {
          if (IC2.PLATFORM.isRendering()) {
              ++this.soundTicker;
              if (this.soundTicker % 4 == 0) {
                  IC2.AUDIO.playSound(IC2.PLATFORM.getClientPlayerInstance(), this.getRandomSwingSound(), AudioManager.SoundType.ITEM);
              }
          }
  
          Material material = state.m_60767_();
          if (material != Material.f_76311_ && material != Material.f_76271_) {
              return 2.0F;
          }
  
          return 10240.0F;
        } else {
          return 1.0F;
        }
    }

    public boolean m_8096_(BlockState blockIn) {
        return blockIn.m_60734_() == Blocks.f_50033_ || blockIn.m_60734_() == Blocks.f_50571_;
    }

    @Override
    protected int getEnergyCost(ItemStack stack) {
        // The fixed melee cost is 200. It is also the threshold that gates damage modifiers,
        // sweeping, dig speed and toolProperty.
        return ENERGY_ATTACK_USE;
    }

    @Override
    public float toolProperty(ItemStack stack, LivingEntity living) {
        float active = 0.0F;
        boolean throw_lance = StackUtil.getNbtData(stack).m_128471_("throw_lance");
        if (stack != null && living != null && living.m_21205_() == stack) {
            active = ToolHelper.canUseTool(stack, getEnergyCost(stack)) ? 1.0F : 0.0F;
        } else {
            active = throw_lance ? 1.0F : 0.0F;
        }
        
        return active;
    }

    /**
     * Returns the raw mode index, 0 to 2, as a float so the model can select by mode.
     */
    public float toolPropertyMode(ItemStack stack, LivingEntity living) {
        int lance_mode = StackUtil.getNbtData(stack).m_128451_("lance_mode");
        return lance_mode;
    }

    private String getModeName(int mode) {
        // mode must be a valid index into ModeName.
        return ModeName.get(mode).toString();
    }

    private String getHomingName(boolean homing) {
        return homing ? "Enabled" : "Disabled";
    }

    public boolean m_41386_(DamageSource damageSource) {
        return false;
     }
}
