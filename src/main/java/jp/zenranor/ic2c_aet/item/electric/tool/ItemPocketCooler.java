/*
 * Implements a charged pocket item that applies ToolHelper.fireResistance to the player whenever
 * m_6883_ runs on the simulating side while the stack holds at least 10 energy. Energy is drained
 * only while WorldHelper.isFlaming reports the player, and then only when the world value from
 * m_46468_ is a multiple of 20.
 */
package jp.zenranor.ic2c_aet.item.electric.tool;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.client.ClientModelOverride;
import jp.zenranor.ic2c_aet.item.base.ItemBasePocketThermoDevice;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;
import jp.zenranor.ic2c_aet.util.helper.WorldHelper;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ItemPocketCooler extends ItemBasePocketThermoDevice {
    /**
     * Serves both as the amount drained each time and as the minimum charge needed for any
     * protection.
     */
    private static int ENERGY_USE = 10;

    public ItemPocketCooler(Item.Properties properties) {
        super(properties);
        this.tier = 2;
        this.capacity = 40000;
        this.transferLimit = 256;
        this.provider = false;
        // The divisor for the floorMod check that paces draining.
        this.RESISTANCE_USE_TICK = 20L;
        if (FMLEnvironment.dist.isClient()) {
            ClientModelOverride.registerThermoDevicePropertyOverrides(this);
        }
    }

    @Override
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
        toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.pocket_cooler");
    }

    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (!(entityIn instanceof Player playerIn)) {
            return;
        }
        if (IC2.PLATFORM.isSimulating() && ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) {
            ToolHelper.fireResistance(worldIn, playerIn);
            if (WorldHelper.isFlaming(playerIn)) {
                // floorMod keeps the remainder non-negative, so values such as 40 and 60 each
                // drain 10 while 41 to 59 drain nothing. Resistance is applied on every call
                // regardless.
                if (IC2.PLATFORM.isSimulating() && Math.floorMod(worldIn.m_46468_(), RESISTANCE_USE_TICK) == 0L) {
                    ElectricItem.MANAGER.use(stack, this.getEnergyCost(stack), playerIn);
                }
            }
        }
    }

    @Override
    protected int getEnergyCost(ItemStack stack) {
        return ENERGY_USE;
    }

    @Override
    protected boolean toolActive(LivingEntity living) {
        // A null entity counts as inactive instead of being dereferenced.
        return living != null && (living.m_6060_() || living.m_20077_());
    }
}
