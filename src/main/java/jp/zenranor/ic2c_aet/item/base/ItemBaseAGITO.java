/*
 * Lets one electric item act as several tools by storing a form index under "agito_mode" in the
 * stack's NBT. A form with no delegate (null from getModeTool) fires the rail gun from the
 * right-click path. Every other form maps to another Item, and nearly every item hook forwards to
 * that Item after setupModeTool has prepared the stack. Holding the mode key while right-clicking
 * cycles the index, with the NBT written on the server only. Drop checks and enchantability are
 * answered across all forms, while attributes, mining speed and use animation follow the current
 * form.
 */
package jp.zenranor.ic2c_aet.item.base;

import com.google.common.collect.Multimap;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.audio.AudioManager;
import ic2.core.platform.player.KeyHelper;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.ToolTipHelper;

import java.util.List;
import java.util.Random;

import jp.zenranor.ic2c_aet.AET_Sound;
import jp.zenranor.ic2c_aet.client.ClientModelOverride;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.NotNull;

/**
 * 破角獣 Mk-2 / Mk-3 の基底クラス
 * モードキー+右クリックで形態を切り替える。
 * レールガン形態は自前で撃ち(ToolHelper.RailGunFire)、それ以外の形態ではレシピの素材になった道具
 * (アトミックディスアセンブラ、量子セイバー等)の機能をそのまま、このアイテムの電力で使う。
 */
public abstract class ItemBaseAGITO extends ItemBaseElectricTool {

    public ItemBaseAGITO(Item.Properties properties) {
        super(properties.m_41486_());
        // The property-override registration runs only when the distribution is the client.
        if (FMLEnvironment.dist.isClient()) {
            ClientModelOverride.registerAGITOPropertyOverrides(this);
        }
    }

    /**
     * 表示名 (メッセージ用)
     */
    protected abstract String getAGITOName();

    /**
     * 形態名の一覧 (0番はレールガン)
     */
    protected abstract List getModeNameList();

    /**
     * 形態ごとの機能を持つ道具、レールガン形態はnull
     */
    protected abstract Item getModeTool(int mode);

    /**
     * レールガン発射
     */
    protected abstract void RailGunFire(ItemStack stack, Level level, Player player);

    /**
     * 道具に機能を任せる前の準備 (道具が読むNBTの設定など)
     */
    protected void setupModeTool(ItemStack stack, int mode) {
    }

    public int getMode(ItemStack stack) {
        // A missing tag reads as 0, and the remainder keeps an out-of-range stored value inside
        // the list; for example, a stored 5 with 3 forms gives form 2.
        return StackUtil.getNbtData(stack).m_128451_("agito_mode") % getModeNameList().size();
    }

    public String getModeName(int mode) {
        return getModeNameList().get(mode).toString();
    }

    /**
     * 現在の形態の道具 (準備済み)、レールガン形態はnull
     */
    protected Item getActiveTool(ItemStack stack) {
        // Every forwarding hook calls this, so setupModeTool runs right before each delegated call
        // and is skipped for a form without a tool.
        int mode = getMode(stack);
        Item tool = getModeTool(mode);
        if (tool != null) {
            setupModeTool(stack, mode);
        }
        return tool;
    }

    /**
     * 使用可能なとき有効
     */
    @Override
    public float toolPropertyActive(ItemStack stack, LivingEntity living) {
        // Returns 1.0 only when ToolHelper.canUseTool accepts the stack for the current energy
        // cost.
        return ToolHelper.canUseTool(stack, this.getEnergyCost(stack)) ? 1.0F : 0.0F;
    }

    /**
     * 形態 (モデル切り替え用)
     */
    public float toolAdvPropertyActive(ItemStack stack, LivingEntity living) {
        // Returns the form index as a float; for example, form 2 gives 2.0.
        return getMode(stack);
    }

    @Override
    public void addToolTip(ItemStack stack, Player player, TooltipFlag tooltipFlag, ToolTipHelper helper) {
        helper.addSimpleToolTip("tooltip.item.ic2c_aet.agito.mode", getModeName(getMode(stack)));
        helper.addKeybindingTooltip(buildKeyDescription(KeyHelper.MODE_KEY, KeyHelper.RIGHT_CLICK,
                "tooltip.item.ic2c_aet.agito.mode_switch"));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level worldIn, Player playerIn, @NotNull InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();

        // 形態切り替え
        if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
            // Only the server writes the NBT, sends the message and plays the sound, but both
            // sides return success.
            if (IC2.PLATFORM.isSimulating()) {
                // The index wraps around; with 3 forms, form 2 goes to 0.
                int mode = (getMode(stack) + 1) % getModeNameList().size();
                nbt.m_128405_("agito_mode", mode);
                playerIn.m_5661_(translate(getAGITOName() + " : " + getModeName(mode) + " Mode"), false);
                worldIn.m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(),
                        AET_Sound.AGITO_TOOL_CHANGE.get(), SoundSource.NEUTRAL,
                        IC2.AUDIO.getVolumeForType(AudioManager.SoundType.ITEM), 1.0F);
            }
            return InteractionResultHolder.m_19098_(stack);
        }

        Item tool = getActiveTool(stack);
        // The delegate handles the whole click with the same hand, and its result is passed back
        // unchanged.
        if (tool != null) {
            return tool.m_7203_(worldIn, playerIn, handIn);
        }

        // レールガン
        if (IC2.PLATFORM.isSimulating()) {
            // Energy is checked before firing and taken only after RailGunFire returns.
            if (ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) {
                RailGunFire(stack, worldIn, playerIn);
                ElectricItem.MANAGER.use(stack, this.getEnergyCost(stack), playerIn);
                return InteractionResultHolder.m_19098_(stack);
            }

            // With too little energy, a low-energy sound plays at 0.8 of item volume with pitch 1
            // divided by 1.2 to 1.6 (about 0.63 to 0.83), and the result is a fail.
            worldIn.m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(),
                    AET_Sound.AGITO_LOW_ENERGY.get(), SoundSource.NEUTRAL,
                    IC2.AUDIO.getVolumeForType(AudioManager.SoundType.ITEM) * 0.8F,
                    1.0F / (new Random().nextFloat() * 0.4F + 1.2F));
            return InteractionResultHolder.m_19100_(stack);
        }
        // On the client in rail gun form, this returns success without firing.
        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // 形態切り替えは右クリック(m_7203_)で行う
        if (context.m_43723_() != null && IC2.KEYBOARD.isModeSwitchKeyDown(context.m_43723_())) {
            return InteractionResult.PASS;
        }
        Item tool = getActiveTool(context.m_43722_());
        return tool != null ? tool.m_6225_(context) : InteractionResult.PASS;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        Item tool = getActiveTool(stack);
        // With no delegate tool the hook reports true; otherwise the delegate decides.
        return tool == null || tool.m_7579_(stack, target, attacker);
    }

    @Override
    public boolean m_6813_(@NotNull ItemStack stack, @NotNull Level level, @NotNull BlockState state, @NotNull BlockPos pos, @NotNull LivingEntity living) {
        Item tool = getActiveTool(stack);
        return tool == null || tool.m_6813_(stack, level, state, pos, living);
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        Item tool = getActiveTool(stack);
        // The rail gun form has a neutral speed of 1.0.
        return tool != null ? tool.m_8102_(stack, state) : 1.0F;
    }

    // どれかの形態で適正な道具ならドロップする
    @Override
    public boolean m_8096_(BlockState state) {
        // Looks at every form, not just the current one, so the answer does not depend on which
        // form is selected.
        for (int mode = 0; mode < getModeNameList().size(); mode++) {
            Item tool = getModeTool(mode);
            if (tool != null && tool.m_8096_(state)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // The delegate's inventory update runs with this stack, which setupModeTool has just
        // prepared.
        Item tool = getActiveTool(stack);
        if (tool != null) {
            tool.m_6883_(stack, worldIn, entityIn, itemSlot, isSelected);
        }
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        Item tool = getActiveTool(stack);
        return tool != null ? tool.m_6164_(stack) : super.m_6164_(stack);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        Item tool = getActiveTool(stack);
        return tool != null ? tool.m_8105_(stack) : super.m_8105_(stack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity living, ItemStack stack, int count) {
        Item tool = getActiveTool(stack);
        if (tool != null) {
            tool.m_5929_(level, living, stack, count);
        }
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity living, int useTick) {
        Item tool = getActiveTool(stack);
        if (tool != null) {
            tool.m_5551_(stack, level, living, useTick);
        }
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
        Item tool = getActiveTool(stack);
        // Attribute modifiers follow the current form and fall back to this item's own in rail gun
        // form.
        return tool != null ? tool.getAttributeModifiers(equipmentSlot, stack) : super.getAttributeModifiers(equipmentSlot, stack);
    }

    @Override
    public int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
        Item tool = getActiveTool(stack);
        return tool != null ? tool.getEnchantmentLevel(stack, enchantment) : super.getEnchantmentLevel(stack, enchantment);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        Item tool = getActiveTool(stack);
        // The rail gun form performs no ToolAction.
        return tool != null && tool.canPerformAction(stack, toolAction);
    }

    // レールガン(Mk1と同じ)かどれかの形態の道具に付けられるエンチャント
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // One enchantment is always rejected and four are always accepted; anything else is
        // allowed if any form's tool accepts it.
        if (enchantment == Enchantments.f_44962_) {
            return false;
        }
        if (enchantment == Enchantments.f_44988_ || enchantment == Enchantments.f_44989_
                || enchantment == Enchantments.f_44990_ || enchantment == Enchantments.f_44986_) {
            return true;
        }
        for (int mode = 0; mode < getModeNameList().size(); mode++) {
            Item tool = getModeTool(mode);
            // Each tool is asked with a fresh stack of itself, so this stack's NBT plays no part.
            if (tool != null && tool.canApplyAtEnchantingTable(new ItemStack(tool), enchantment)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        // Answers false for every damage source.
        return false;
    }
}
