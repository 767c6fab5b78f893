/*
 * Electric tool that breaks blocks matching m_8096_, spending ENERGY_USE per broken block through
 * getEnergyCost. Its m_7203_ ray traces up to LASER_RANGE and breaks the hit block for
 * ENERGY_LASER_USE. The laser, the break speed in m_8102_ and the block test share the same
 * four-tag check. Every energy step pairs ElectricItem.MANAGER.canUse with use, so nothing is
 * drawn when the charge falls short.
 */
package jp.zenranor.ic2c_aet.item.electric.tool;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;
import jp.zenranor.ic2c_aet.util.helper.WorldHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;

/**
 * 原子分解装置(量子ドリル＋量子チェーンソー＋マイニングレーザー)
 */
public class ItemAtomicDisassembler extends ItemBaseElectricTool {

    /**
     * Charged per block broken, and also the minimum charge m_8102_ needs before it returns the
     * fast value.
     */
    public static final int ENERGY_USE = 100;
    /**
     * Drawn only when the ray-traced block passes both checks and is broken.
     */
    public static final int ENERGY_LASER_USE = 1000;
    /**
     * Reach passed to WorldHelper.rayTraceBlock.
     */
    public static final double LASER_RANGE = 64D;

    public ItemAtomicDisassembler(Item.Properties properties) {
        super(properties.m_41486_());
        // These are inherited settings. With a capacity of 1,000,000, a full charge covers 10,000
        // broken blocks at 100 each or 1,000 laser uses at 1000 each.
        this.tier = 3;
        this.capacity = 1000000;
        this.transferLimit = 4096;
        this.provider = true;
    }

    @Override
    public void addToolTip(ItemStack stack, Player player, TooltipFlag tooltipFlag, ToolTipHelper helper) {
        helper.addSimpleToolTip("tooltip.item.ic2c_aet.atomic_disassembler");
    }

    //右クリック: マイニングレーザーで視線の先のブロックを壊す
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        // Without enough charge for a full laser use nothing is traced. Every path, including a
        // miss, returns the same stack through m_19098_.
        if (IC2.PLATFORM.isSimulating() && ElectricItem.MANAGER.canUse(stack, ENERGY_LASER_USE)) {
            HitResult hitResult = WorldHelper.rayTraceBlock(worldIn, playerIn, LASER_RANGE);
            if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                BlockPos pos = ((BlockHitResult) hitResult).m_82425_();
                BlockState state = worldIn.m_8055_(pos);
                // A negative m_60800_ value or a failed m_8096_ check rules the block out, so the
                // laser only removes blocks the tool could mine anyway.
                if (state.m_60800_(worldIn, pos) >= 0.0F && this.m_8096_(state)) {
                    // The block is broken before energy is taken, so the cost is paid only on this
                    // branch.
                    worldIn.m_7740_(pos, true, playerIn, 1);
                    ElectricItem.MANAGER.use(stack, ENERGY_LASER_USE, playerIn);
                    return InteractionResultHolder.m_19098_(stack);
                }
            }
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    //ブロックを壊したら
    @Override
    public boolean m_6813_(@NotNull ItemStack stack, @NotNull Level level, @NotNull BlockState state, @NotNull BlockPos pos, @NotNull LivingEntity living) {
        // Both the check and the use read getEnergyCost, so an override changes both. With too
        // little charge the break still returns true but costs nothing.
        if (IC2.PLATFORM.isSimulating() && ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {
            ElectricItem.MANAGER.use(stack, getEnergyCost(stack), living);
        }
        return true;
    }

    //ドリルとチェーンソーで掘れるブロック
    @Override
    public boolean m_8096_(BlockState state) {
        // A match on any one of the four tags is enough.
        return state.m_204336_(BlockTags.f_144282_) ||
                state.m_204336_(BlockTags.f_144280_) ||
                state.m_204336_(BlockTags.f_144283_) ||
                state.m_204336_(BlockTags.f_144281_);
    }

    //破壊速度
    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Both conditions must hold for 5,120,000; a non-matching block or a stack below 100
        // charge gets 1.0.
        return m_8096_(state) && ToolHelper.canUseTool(stack, getEnergyCost(stack)) ? 5120000.0F : 1.0F;
    }

    @Override
    protected int getEnergyCost(ItemStack stack) {
        return ENERGY_USE;
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return false;
    }
}
