/*
 * Electric mining tool with 40000 units of charge at tier 2. When a block is broken on the
 * simulating side with at least 200 units available, the mining hook drains 200 units and hands
 * the block to mineALL.AdvancedHarvestBlock. The speed hook returns 128 only when that same energy
 * check passes and the block carries one of four tags. The attack modifier drops from 5 to 3 once
 * charge falls below 200.
 */
package jp.zenranor.ic2c_aet.item.electric.tool;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;
import jp.zenranor.ic2c_aet.util.block.mineALL;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class ItemRockCutter extends ItemBaseElectricTool {

    public static final float DAMAGE = 5.0F;
    public static final int ENERGY_USE = 200;

    public ItemRockCutter(Item.Properties properties) {
        super(properties);
        // tier, capacity, transferLimit and provider are fields inherited from
        // ItemBaseElectricTool; capacity 1 * 40000 allows 200 full-cost blocks from a full charge.
        tier = 2;
        capacity = 1 * 40000;
        transferLimit = 256;
        provider = true;
    }

    @Override
    public void addToolTip(ItemStack stack, Player player, TooltipFlag tooltipFlag, ToolTipHelper helper) {
        helper.addSimpleToolTip("tooltip.item.ic2c_aet.electric_rock_cutter");
    }

    @Override
    public boolean m_6813_(@NotNull ItemStack stack, @NotNull Level level, @NotNull BlockState state, @NotNull BlockPos pos, @NotNull LivingEntity living) {
        // Precondition: the breaking entity must be a Player, because the cast throws for any
        // other LivingEntity.
        Player player = (Player) living;

        // The energy check runs on every block; with less than 200 units both the drain and the
        // extra harvest are skipped, and the method still returns true.
        if (IC2.PLATFORM.isSimulating() && ToolHelper.canUseTool(stack, getEnergyCost(stack))) {
            // Charge is drained before the harvest runs, so the cost is paid even if the harvest
            // call does nothing more.
            ElectricItem.MANAGER.use(stack, getEnergyCost(stack), player);
            mineALL.AdvancedHarvestBlock(level, player, pos, state);
        }

        return true;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Example: with 150 units left, canUse is false, so even a tagged block mines at speed 1,
        // the same as an untagged one.
        boolean canUse = ToolHelper.canUseTool(stack, getEnergyCost(stack));
        boolean canDestroy =
            state.m_204336_(BlockTags.f_144282_) ||
            state.m_204336_(BlockTags.f_144280_) ||
            state.m_204336_(BlockTags.f_144283_) ||
            state.m_204336_(BlockTags.f_144281_);

        return canUse && canDestroy ? 128F : 1F;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            // The check reads ENERGY_USE directly rather than getEnergyCost, so the 5-versus-3
            // damage switch follows the constant even if the cost method changes.
            multimap.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", ToolHelper.canUseTool(stack, ENERGY_USE) ? DAMAGE : 3, AttributeModifier.Operation.ADDITION));
        }
        return multimap;
    }

    @Override
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        // Attacking blocks is always allowed
        return true;
    }

    @Override
    protected int getEnergyCost(ItemStack itemStack) {
        return ENERGY_USE;
    }

}
