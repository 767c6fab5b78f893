/*
 * An electric sword whose behaviour turns on a per-stack NBT flag, "smash_active". Right-click
 * toggles the flag, and the hit handler and the block-speed query both read it. Each hit goes
 * through drainSaber, which spends 500 energy normally or 2000 in smash mode. It also applies
 * knockback, shield disabling, extra damage and fire, scaled by enchantment levels. When PvP is on
 * or the attacker is not a player, a struck player's IC2 modular electric armor is drained and
 * removed once it is empty. Damage, sweeping and hit effects fall back when the stack lacks 500
 * energy, and running short inside drainSaber switches smash mode off.
 */
package jp.zenranor.ic2c_aet.item.electric.quantum;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.mojang.logging.LogUtils;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.item.wearable.base.IC2ModularElectricArmor;
import ic2.core.platform.player.KeyHelper;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricSword;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.nbt.CompoundTag;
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

import org.slf4j.Logger;

public class ItemQuantumSaber extends ItemBaseElectricSword {

    /**
     * Base attack damage, before the enchantment bonus added in getAttributeModifiers.
     */
    private static final float DAMAGE = 39F;
    /**
     * Multiplied by the f_44977_ enchantment level to get the value passed to
     * ToolHelper.DisabledShield, so level 2 passes 280.
     */
    private static final int DAMAGE_SHIELD = 20 * 7;
    private static final float PenetrationCo = 0.2f;

    /**
     * Energy per normal hit, and also the charge below which damage, sweeping and hit effects are
     * switched off.
     */
    private static final int ENERGY_Mode1_USE = 500;
    /**
     * Energy per hit in smash mode, and the charge needed to switch smash mode on.
     */
    private static final int ENERGY_Mode2_USE = 2000;
    private static final Logger LOGGER = LogUtils.getLogger();

    public ItemQuantumSaber(Properties properties) {
        super(Tiers.DIAMOND,4,2,properties.m_41486_());
        this.tier = 3;
        this.capacity = 1_000_000;
        this.transferLimit = 4096;
        this.provider = true;
    }

    /**
     * Toggles smash mode. With the flag set and alt held, it clears the flag; with the flag clear,
     * alt not held and at least 2000 energy, it sets it. The flag and the chat message change only
     * on the simulating side. The message is built after the write, so getModeName reports the new
     * state. Any other combination, such as enabling with too little charge, leaves the stack
     * unchanged, and the same kind of holder wraps the stack in every case.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();
        if (nbt.m_128471_("smash_active")
                && PlayerHandler.getHandler(playerIn).altKeyDown) {
            if (IC2.PLATFORM.isSimulating()) {
                nbt.m_128379_("smash_active", false);
                playerIn.m_5661_(translate("Quantum Saber : Smash Mode " + getModeName(stack), new Object[0]), false);
            }
            return InteractionResultHolder.m_19098_(stack);
        }
        if (!nbt.m_128471_("smash_active")
                && !PlayerHandler.getHandler(playerIn).altKeyDown
                && ElectricItem.MANAGER.canUse(stack, ENERGY_Mode2_USE)) {
            if (IC2.PLATFORM.isSimulating()) {
                nbt.m_128379_("smash_active", true);
                playerIn.m_5661_(translate("Quantum Saber : Smash Mode " + getModeName(stack), new Object[0]), false);
            }
            return InteractionResultHolder.m_19098_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.m_6883_(stack, worldIn, entityIn, itemSlot, isSelected);
    }

    /**
     * Always returns true. Below 500 energy the hit has no extra effect. With PvP off, a player
     * attacker only runs drainSaber. The else branch runs whenever PvP is on or the attacker is
     * not a player, so a non-player attacker can still strip a player's armor.
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker)
    {
        if (!ToolHelper.canUseTool(stack, ENERGY_Mode1_USE))
        {
            return true;
        }
        if (IC2.PLATFORM.isSimulating())
        {
            if (!IC2.PLATFORM.isPVP() && attacker instanceof Player)
            {// 安全装置
                drainSaber(stack, target, attacker);
            }
            else
            {
                if (target instanceof Player player)
                {
                    for (EquipmentSlot slot : EquipmentSlot.values())
                    {
                        if (slot.m_20743_() == EquipmentSlot.Type.ARMOR)
                        {
                            ItemStack armor = player.m_6844_(slot);
                            Item item = armor.m_41720_();
                            if (item instanceof IC2ModularElectricArmor modular)
                            {
                                // The drain grows by 6.25 times per armor tier: tier 1 costs 3000,
                                // tier 2 costs 18750, and tier 3 costs 117187 after the int cast.
                                int usage = (int) (3000D * Math.pow(6.25D, modular.getTier(armor) - 1));
                                ElectricItem.MANAGER.discharge(armor, usage, Integer.MAX_VALUE, true, false, false);
                                // After the drain, a further 1-unit discharge shows whether any
                                // charge is left; if none can be taken, the piece is replaced in
                                // its slot by ItemStack.f_41583_.
                                if (ElectricItem.MANAGER.discharge(armor, 1, Integer.MAX_VALUE, true, false, true) < 1) {
                                    player.m_8061_(slot, ItemStack.f_41583_);
                                }
                            }
                        }
                    }
                }
                drainSaber(stack, target, attacker);
            }
        }
        return true;
    }

    /**
     * Only the main hand gets modifiers. Damage is 39 plus round(level / 5 × 17) of the f_44977_
     * enchantment, so level 1 gives 42, level 3 gives 49 and level 5 gives 56. Below 500 energy
     * the damage modifier drops to 3, while the second modifier stays at 10.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();

        double sh = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);
        double damage = DAMAGE + (Math.round((sh / 5D) * 17));
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            multimap.put(Attributes.f_22281_,
                    new AttributeModifier(f_41374_, "Tool modifier",  (ToolHelper.canUseTool(stack, ENERGY_Mode1_USE) ?  damage : 3), AttributeModifier.Operation.ADDITION));
            multimap.put(Attributes.f_22283_,
                    new AttributeModifier(f_41375_, "Weapon modifier", 10, AttributeModifier.Operation.ADDITION));
        }
        return multimap;
    }

    /**
     * Spends energy and applies effects only if the full cost for the current mode is available;
     * otherwise it clears smash mode. A saber holding between 500 and 2000 energy therefore passes
     * the check in the hit handler but, in smash mode, drops out of that mode on its next hit
     * instead of acting.
     */
    private static void drainSaber(ItemStack stack, LivingEntity target, LivingEntity entity)
    {
        CompoundTag nbt = stack.m_41784_();
        int use = StackUtil.getNbtData(stack).m_128471_("smash_active") ? ENERGY_Mode2_USE : ENERGY_Mode1_USE;
        if (ElectricItem.MANAGER.canUse(stack,use))
        {
            int sh = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);
            double fire = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44981_, stack);
            ElectricItem.MANAGER.use(stack, use, entity);
            if (nbt.m_128471_("smash_active"))
            {
                int kn = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44980_, stack);
                // Knockback grows by 4 per f_44980_ level: level 0 gives 8, and level 2 gives 16.
                ToolHelper.knockBack(entity, target, 8D+ 4*kn);
            }
            target.f_19802_ = 0;
            if (target instanceof Player){ToolHelper.DisabledShield((Player)target, DAMAGE_SHIELD*sh);}

            // Above level 3 of f_44977_, an extra 7.8 damage is dealt, with the attacker as its
            // source.
            if (sh > 3){
                target.m_6469_(DamageSource.m_216876_(entity), (float) (6 * 1.3));
            }
            // Passes 5 times the f_44981_ level, so level 2 passes 10 and an unenchanted saber
            // passes 0.
            target.m_20254_(5* (int)fire);
        }
        else stack.m_41784_().m_128379_("smash_active", false);
    }

    /**
     * Client-only tooltip. It shows the current smash mode, right-click to enable, right-click
     * with alt to disable, and then the item's data text.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void addToolTip(ItemStack stack, Player player, TooltipFlag type, ToolTipHelper helper)
    {
        helper.addSimpleToolTip("tooltip.item.ic2c_aet.quantum_saber.smash_mode", getModeName(stack));
        helper.addKeybindingTooltip(buildKeyDescription(KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.quantum_saber.enable"));
        helper.addKeybindingTooltip(buildKeyDescription(KeyHelper.RIGHT_CLICK, KeyHelper.ALT_KEY, "tooltip.item.ic2c_aet.quantum_saber.disable"));
        helper.addDataTooltip("tooltip.item.ic2c_aet.quantum_saber");
    }

    /**
     * Sword sweeping is the only action allowed, and only while 500 energy is available; every
     * other action is refused.
     */
    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        if (toolAction == ToolActions.SWORD_SWEEP)
        {
            return ToolHelper.canUseTool(stack, ENERGY_Mode1_USE);
        }
        return false;
    }

    /**
     * Every block returns 1.0 outside smash mode, and also in smash mode below 500 energy. In
     * smash mode with enough charge, material f_76311_ returns 5120 (32 × 160) and any other
     * material returns 2.
     */
    @Override
    public float m_8102_(ItemStack stack, BlockState state)
    {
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

    /**
     * True only for Blocks.f_50033_.
     */
    @Override
    public boolean m_8096_(BlockState blockIn)
    {
        return blockIn.m_60734_() == Blocks.f_50033_;
    }

    /**
     * Always 500, whatever the mode; the smash cost is charged separately in drainSaber.
     */
    @Override
    protected int getEnergyCost(ItemStack stack) {
        return ENERGY_Mode1_USE;
    }

    private String getModeName(ItemStack stack) {
        return (StackUtil.getNbtData(stack).m_128471_("smash_active") ? "Enable" : "Disable");
    }

    /**
     * Returns false for every damage source.
     */
    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return false;
    }


}
