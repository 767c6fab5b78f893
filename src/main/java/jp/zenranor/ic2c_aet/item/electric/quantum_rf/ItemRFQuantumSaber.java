/*
 * Defines an electric sword with a per-stack "smash_active" NBT flag that switches between normal
 * and smash behaviour. m_7203_ turns smash on only when 5000 units are available, and turns it off
 * while Alt is held. m_7579_ calls drainSaber, which charges 1000 or 5000 per hit depending on the
 * flag and clears the flag when the stack can't pay. Each paid hit adds a penetration hit of half
 * getDamage plus fire and shield effects. Smash hits also knock back and slash nearby entities,
 * and mutilation removes any Mob left with health between 0 and 100. getDamage feeds the attribute
 * modifier, the penetration hit and the wide slash.
 */
package jp.zenranor.ic2c_aet.item.electric.quantum_rf;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.audio.AudioManager;
import ic2.core.item.wearable.base.IC2ModularElectricArmor;
import ic2.core.platform.player.KeyHelper;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.AET_Sound;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricSword;
import jp.zenranor.ic2c_aet.util.helper.ParticleHelper;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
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

/**
 * RF量子セイバー
 * スマッシュモードでは周囲をまとめて斬り払い(wideSlash)、弱った敵は消し去る(惨殺)
 */
public class ItemRFQuantumSaber extends ItemBaseElectricSword {

    private static final float DAMAGE = 79F;
    /**
     * 280 per f_44977_ level, passed to ToolHelper.DisabledShield.
     */
    private static final int DAMAGE_SHIELD = 20 * 14;
    private static final float PenetrationCo = 0.5f;

    //範囲斬り
    private static final double SLASH_SIZE = 8.0D;
    //この体力以下になった敵は消滅させる
    private static final float VANISH_HEALTH = 100.0F;

    /**
     * Cost per normal hit. It also gates the attribute, the sweep action and m_8102_, even in
     * smash mode.
     */
    private static final int ENERGY_Mode1_USE = 1000;
    /**
     * Cost per smash hit, and the minimum charge needed to turn smash on.
     */
    private static final int ENERGY_Mode2_USE = 5000;

    public ItemRFQuantumSaber(Properties properties) {
        super(Tiers.DIAMOND, 4, 2, properties.m_41486_());
        this.tier = 4;
        this.capacity = 50_000_000;
        this.transferLimit = 163840;
        this.provider = true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();
        // Alt with smash on turns it off. The NBT write and the message happen only on the
        // simulating side, but both sides return m_19098_.
        if (nbt.m_128471_("smash_active")
                && PlayerHandler.getHandler(playerIn).altKeyDown) {
            if (IC2.PLATFORM.isSimulating()) {
                nbt.m_128379_("smash_active", false);
                playerIn.m_5661_(translate("RF Quantum Saber : Smash Mode " + getModeName(stack), new Object[0]), false);
            }
            return InteractionResultHolder.m_19098_(stack);
        }
        // Without Alt, smash turns on only if the stack can pay the 5000 cost. Any other
        // combination, such as smash already on without Alt or off with Alt, changes nothing.
        if (!nbt.m_128471_("smash_active")
                && !PlayerHandler.getHandler(playerIn).altKeyDown
                && ElectricItem.MANAGER.canUse(stack, ENERGY_Mode2_USE)) {
            if (IC2.PLATFORM.isSimulating()) {
                nbt.m_128379_("smash_active", true);
                playerIn.m_5661_(translate("RF Quantum Saber : Smash Mode " + getModeName(stack), new Object[0]), false);
            }
            return InteractionResultHolder.m_19098_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker)
    {
        // This gate uses the normal cost even in smash mode; drainSaber checks the actual cost
        // afterwards.
        if (!ToolHelper.canUseTool(stack, ENERGY_Mode1_USE))
        {
            return true;
        }
        if (IC2.PLATFORM.isSimulating())
        {
            // In PvP, or when the attacker is not a player, each modular electric armour piece on
            // a player target loses 3000 * 6.25^(tier-1), which is 18750 at tier 2. The piece
            // becomes ItemStack.f_41583_ when a further 1-unit discharge returns less than 1.
            if ((IC2.PLATFORM.isPVP() || !(attacker instanceof Player)) && target instanceof Player player)
            {// PvP時は相手のモジュラーアーマーの電力を奪う
                for (EquipmentSlot slot : EquipmentSlot.values())
                {
                    if (slot.m_20743_() == EquipmentSlot.Type.ARMOR)
                    {
                        ItemStack armor = player.m_6844_(slot);
                        Item item = armor.m_41720_();
                        if (item instanceof IC2ModularElectricArmor modular)
                        {
                            int usage = (int) (3000D * Math.pow(6.25D, modular.getTier(armor) - 1));
                            ElectricItem.MANAGER.discharge(armor, usage, Integer.MAX_VALUE, true, false, false);
                            if (ElectricItem.MANAGER.discharge(armor, 1, Integer.MAX_VALUE, true, false, true) < 1) {
                                player.m_8061_(slot, ItemStack.f_41583_);
                            }
                        }
                    }
                }
            }
            // drainSaber runs after any armour drain, on every simulating-side hit that passed the
            // charge gate.
            drainSaber(stack, target, attacker);
        }
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();

        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            multimap.put(Attributes.f_22281_,
                    new AttributeModifier(f_41374_, "Tool modifier",  (ToolHelper.canUseTool(stack, ENERGY_Mode1_USE) ?  getDamage(stack) : 3), AttributeModifier.Operation.ADDITION));
            multimap.put(Attributes.f_22283_,
                    new AttributeModifier(f_41375_, "Weapon modifier", 10, AttributeModifier.Operation.ADDITION));
        }
        return multimap;
    }

    private static float getDamage(ItemStack stack) {
        double sh = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);
        // 79 + round(sh / 5 * 41). Level 5 gives 120, and level 3 gives 79 + round(24.6) = 104.
        return DAMAGE + (Math.round((sh / 5D) * 41));
    }

    private static void drainSaber(ItemStack stack, LivingEntity target, LivingEntity entity)
    {
        CompoundTag nbt = stack.m_41784_();
        boolean smash = nbt.m_128471_("smash_active");
        // The flag picks the cost. When it can't be paid, no effect applies and smash_active is
        // cleared, so a drained saber drops back to normal mode.
        int use = smash ? ENERGY_Mode2_USE : ENERGY_Mode1_USE;
        if (ElectricItem.MANAGER.canUse(stack, use))
        {
            int sh = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);
            int fire = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44981_, stack);
            int sweep = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44983_, stack);
            // Computed from getDamage before charging. At level 0 it is 39.5.
            float penDamage = getDamage(stack) * PenetrationCo;
            ElectricItem.MANAGER.use(stack, use, entity);

            // Reset to 0 before the extra hit below, which is dealt right after.
            target.f_19802_ = 0;
            if (target instanceof Player){ToolHelper.DisabledShield((Player)target, DAMAGE_SHIELD*sh);}

            // 防御貫通ダメージ
            target.m_6469_(DamageSource.m_216876_(entity), penDamage);
            // Sets fire to 5 per f_44981_ level.
            target.m_20254_(5 * fire);

            if (smash)
            {
                int kn = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44980_, stack);
                // Knockback strength is 8 + 4 per f_44980_ level.
                ToolHelper.knockBack(entity, target, 8D + 4*kn);
                // 周囲の敵をまとめて斬る
                if (entity instanceof Player)
                {
                    // Radius 8 + 2 per f_44983_ level. Full getDamage, the penetration damage and
                    // the fire duration are passed along.
                    ToolHelper.wideSlash(entity.f_19853_, entity, getDamage(stack), penDamage, 5 * fire, SLASH_SIZE + 2D * sweep);
                }
            }

            // 惨殺: 斬撃に耐えた弱った敵を消し去る
            if (target instanceof Mob && target.m_21223_() > 0.0F && target.m_21223_() <= VANISH_HEALTH)
            {
                mutilation(target);
            }
        }
        else stack.m_41784_().m_128379_("smash_active", false);
    }

    /**
     * 対象を消滅させる
     */
    private static void mutilation(LivingEntity target)
    {
        Level level = target.f_19853_;
        // Particles are centred at half the target's height, and the sound plays at its position
        // before ToolHelper.vanishingEntity is called.
        ParticleHelper.spawnParticlesVanishing(level,
                new Vec3(target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5D, target.m_20189_()),
                target.m_20206_(), target.m_20205_());
        level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                AET_Sound.SABER_MUTILATION.get(), SoundSource.NEUTRAL,
                IC2.AUDIO.getVolumeForType(AudioManager.SoundType.ITEM), 1.0F);
        ToolHelper.vanishingEntity(target);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void addToolTip(ItemStack stack, Player player, TooltipFlag type, ToolTipHelper helper)
    {
        helper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_saber.smash_mode", getModeName(stack));
        // Plain right-click enables smash and Alt with right-click disables it, matching the
        // checks in m_7203_.
        helper.addKeybindingTooltip(buildKeyDescription(KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.rf_quantum_saber.enable"));
        helper.addKeybindingTooltip(buildKeyDescription(KeyHelper.RIGHT_CLICK, KeyHelper.ALT_KEY, "tooltip.item.ic2c_aet.rf_quantum_saber.disable"));
        helper.addDataTooltip("tooltip.item.ic2c_aet.rf_quantum_saber");
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        if (toolAction == ToolActions.SWORD_SWEEP)
        {
            // Only SWORD_SWEEP is supported, and only while 1000 units can be paid.
            return ToolHelper.canUseTool(stack, ENERGY_Mode1_USE);
        }
        return false;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state)
    {
        // Outside smash mode, or in smash mode without 1000 units, returns 1. In smash mode,
        // material f_76311_ gives 32 * 160 = 5120 and any other block 2.
        if (StackUtil.getNbtData(stack).m_128471_("smash_active"))
        {
            boolean canUse = ElectricItem.MANAGER.canUse(stack, ENERGY_Mode1_USE);
            if(!canUse) return 1.0F;
            else {
                Material material = state.m_60767_();
                if (material == Material.f_76311_) {
                    return 32F * 160;
                }
                else {
                    return 2F;
                }
            }
        }
        else return 1.0F;
    }

    @Override
    public boolean m_8096_(BlockState blockIn)
    {
        // True only for the one listed block.
        return blockIn.m_60734_() == Blocks.f_50033_;
    }

    @Override
    protected int getEnergyCost(ItemStack stack) {
        // Fixed at the normal cost whatever the mode; drainSaber picks its own cost from the flag.
        return ENERGY_Mode1_USE;
    }

    private String getModeName(ItemStack stack) {
        return (StackUtil.getNbtData(stack).m_128471_("smash_active") ? "Enable" : "Disable");
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        // Returns false for every damage source.
        return false;
    }
}
