/*
 * Combines cooling and warming in one item. When the charge covers the cost for the player's
 * state, each m_6883_ call on the simulating side applies both fire and freeze resistance. Energy
 * is drained only if the player is flaming or frozen, and then only when the value from m_46468_
 * is a multiple of 20. The cost is 20 when the player is frozen and not flaming, otherwise 10.
 * toolPropertyActive turns state and charge into 0 to 3, which the tooltip uses to pick a ModeName
 * entry.
 */
package jp.zenranor.ic2c_aet.item.electric.tool;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.client.ClientModelOverride;
import jp.zenranor.ic2c_aet.item.base.ItemBasePocketThermoDevice;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;
import jp.zenranor.ic2c_aet.util.helper.WorldHelper;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ItemPocketThermoDevice extends ItemBasePocketThermoDevice {

    private static int PLAYER_STATE_FLAMING = 1;
    private static int PLAYER_STATE_FROZEN = 2;
    // [normal or flaming, frozen]
    private static int[] ENERGY_USE = { 10, 20};
    /**
     * Indexed by toolPropertyActive's result, so the order must match: 0 insufficient charge, 1
     * neither state, 2 flaming, 3 frozen.
     */
    private static final java.util.List ModeName = new java.util.ArrayList(java.util.Arrays.asList(
            "Low Battery", "Standby", "Cooler", "Warmer"));

    public ItemPocketThermoDevice(Item.Properties properties) {
        super(properties.m_41486_());
        this.tier = 3;
        this.capacity = 1000000;
        this.transferLimit = 1024;
        this.provider = true;
        this.RESISTANCE_USE_TICK = 20L;
        if (FMLEnvironment.dist.isClient()) {
            ClientModelOverride.registerThermoDevicePropertyOverrides(this);
        }
    }

    @Override
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
        // The float from toolPropertyActive is cast to int and used as a ModeName index, which
        // relies on it being a whole number from 0 to 3.
        toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.pocket_thermo_device.mode", getModeName((int)toolPropertyActive(itemStack, player)));
        toolTipHelper.addDataTooltip("tooltip.item.ic2c_aet.pocket_thermo_device");
        super.addToolTip(itemStack, player, tooltipFlag, toolTipHelper);
    }


    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (!(entityIn instanceof Player playerIn)) {
            return;
        }
        // Flaming is checked first, so a player both flaming and frozen counts as flaming.
        // player_state only decides whether a drain may happen.
        int player_state = 0;
        if (WorldHelper.isFlaming(playerIn)) {
            player_state = PLAYER_STATE_FLAMING;
        } else if (WorldHelper.isFrozen(playerIn)) {
            player_state = PLAYER_STATE_FROZEN;
        }
        if (IC2.PLATFORM.isSimulating() && ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(playerIn))) {
            ToolHelper.fireResistance(worldIn, playerIn);
            ToolHelper.freezeResistance(worldIn, playerIn);
            if(player_state > 0) {
                if (IC2.PLATFORM.isSimulating() && Math.floorMod(worldIn.m_46468_(), RESISTANCE_USE_TICK) == 0L) {
                    ElectricItem.MANAGER.use(stack, this.getEnergyCost(playerIn), playerIn);
                }
            }
        }
    }

    /**
     * Maps the entity's state to an ENERGY_USE index. Flaming, neither state or a null entity
     * gives index 0 (cost 10), and frozen alone gives index 1 (cost 20).
     */
    protected int getEnergyCost(LivingEntity livingEntity) {
        int energy_state = 0;
        if(livingEntity != null) {
            if (WorldHelper.isFlaming(livingEntity)) {
                energy_state = 0;
            } else if (WorldHelper.isFrozen(livingEntity)) {
                energy_state = 1;
            }
        }
        return ENERGY_USE[energy_state];
    }

    /**
     * With no entity to inspect, this overload always returns the lower cost, 10.
     */
    @Override
    protected int getEnergyCost(ItemStack stack) {
        return ENERGY_USE[0];
    }

    @Override
    protected boolean toolActive(LivingEntity living) {
        return living != null &&( WorldHelper.isFlaming(living) || WorldHelper.isFrozen(living));
    }

    /**
     * Returns 0 when the stack or entity is null or the charge can't cover the state's cost.
     * Otherwise it returns 1 when the entity is neither flaming nor frozen, 2 when flaming and 3
     * when frozen; a frozen player with at least 20 charge gives 3.
     */
    @Override
    public float toolPropertyActive(ItemStack stack, LivingEntity living) {
        float active_state = 0f;
        if(stack != null && living != null && ToolHelper.canUseTool(stack, this.getEnergyCost(living))) {
            if (toolActive(living)) {
                if (WorldHelper.isFlaming(living)) {
                    active_state = 2f;
                } else if (WorldHelper.isFrozen(living)) {
                    active_state = 3f;
                }
            } else {
                active_state = 1f;
            }
        }
        return active_state;
    }

    private String getModeName(int mode) {
        return ModeName.get(mode).toString();
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return false;
    }
}
