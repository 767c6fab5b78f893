/*
 * Electric ring that, while it sits in one of a player's first nine inventory slots, gives
 * suit-like effects paid from its own charge. Each tick it resets m_21234_ and f_19789_. It then
 * runs each ArmorHelper effect only when the matching worn piece is not an RF suit part able to
 * pay the same cost, so charged suit armor takes precedence. Night vision is a tag toggle,
 * "night_vision", switched with the HUD key and forced off while a charged IC2 night-vision helmet
 * is worn.
 */
package jp.zenranor.ic2c_aet.item.electric.quantum;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.platform.player.KeyHelper;
import ic2.core.platform.registries.IC2Items;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricRing;
import jp.zenranor.ic2c_aet.util.helper.ArmorHelper;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class ItemQuantumRing extends ItemBaseElectricRing {
    private static final int ARMOR_ENERGY_USE = 50;
    private static final int AIR_COST = 200;
    private static final int FOOD_COST = 100;
    private static final int JUMPBOOST_COST = 500;
    private static final int SPRINT_COST = 1000;
    private static final int RMPOTION_COST = 250;
    private static final int RESISTANCE_COST = 20;
    /**
     * The costs are energy amounts, and the USE_TICK values are passed next to them into the
     * ArmorHelper calls.
     */
    private static final int RESISTANCE_USE_TICK = 20;
    private static final int NIGHT_VISION_COST = 20;
    private static final int NIGHT_VISION_USE_TICK = 20;

    public ItemQuantumRing(Item.Properties properties) {
        super(properties.m_41486_());
        this.tier = 3;
        this.capacity = 4000000;
        this.transferLimit = 8192;
        this.provider = true;
    }

    @Override
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
        CompoundTag nbt = itemStack.m_41784_();
        boolean night_vision = nbt.m_128471_("night_vision");

        // The night-vision lines are hidden when ToolHelper reports a night-vision helmet, which
        // matches the tick logic that overrides the ring's toggle.
        if (player != null && !ToolHelper.isWearingNightVisionHelmet(player)) {
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.quantum_ring.night_vision",
            night_vision ? "Enabled" : "Disabled");
            toolTipHelper.addKeybindingTooltip(this.buildKeyDescription(KeyHelper.HUD_KEY, "tooltip.item.ic2c_aet.quantum_ring.night_vision_switch", new Object[0]));
        }
        toolTipHelper.addDataTooltip("tooltip.item.ic2c_aet.quantum_ring", new Object[0]);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();
        boolean night_vision = nbt.m_128471_("night_vision");
        
        if (IC2.PLATFORM.isSimulating()) {
            // The toggle needs the HUD key and at least NIGHT_VISION_COST, which is 20, of charge.
            // Otherwise the tag is left unchanged and the final result is returned.
            if (IC2.KEYBOARD.isHudModeKeyDown(playerIn) && ElectricItem.MANAGER.canUse(stack, NIGHT_VISION_COST)) {
                night_vision = !night_vision;
                nbt.m_128379_("night_vision", night_vision);

                playerIn.m_5661_(Component.m_237110_("NightVision : " + (night_vision ? "Enabled" : "Disabled"), new Object[0]), false);
                return InteractionResultHolder.m_19098_(stack);
    
            }
        }
        return InteractionResultHolder.m_19100_(stack);
    }
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.m_6883_(stack, worldIn, entityIn, itemSlot, isSelected);

        // Slots 0 to 8 are the hotbar, so the ring has no effect anywhere else in the inventory.
        if (itemSlot <= 8 && entityIn instanceof Player) {
            CompoundTag nbt = stack.m_41784_();
            boolean night_vision = nbt.m_128471_("night_vision");
            Player playerIn = (Player)entityIn;
 
            ItemStack headArmor = ToolHelper.getArmorStack(playerIn, 3);
            ItemStack chestArmor = ToolHelper.getArmorStack(playerIn, 2);
            ItemStack leggingsArmor = ToolHelper.getArmorStack(playerIn, 1);
            ItemStack bootsArmor = ToolHelper.getArmorStack(playerIn, 0);

            boolean isWearingHelmet = ToolHelper.isWearingRFSuit(headArmor);
            boolean isWearingChest = ToolHelper.isWearingRFSuit(chestArmor);
            boolean isWearingLeggings = ToolHelper.isWearingRFSuit(leggingsArmor);
            boolean isWearingBoots = ToolHelper.isWearingRFSuit(bootsArmor);

            if (playerIn.m_21234_() > 0) {
                playerIn.m_21317_(0);
            }

            // A NIGHT_VISION_HELMET that can pay 1 unit overrides the ring. The stored toggle is
            // written back as false, so it stays off after the helmet is removed or drained until
            // it is switched on again.
            boolean nightVisionHelmet = headArmor.m_41720_() == IC2Items.NIGHT_VISION_HELMET && ElectricItem.MANAGER.canUse(headArmor, 1);
            if (nightVisionHelmet) {
                night_vision = false;
                nbt.m_128379_("night_vision", night_vision);
            }

            // Reset on every tick for any player carrying the ring in those slots.
            playerIn.f_19789_ = 0.0F;

            if (!nightVisionHelmet) ArmorHelper.nightVision(worldIn, playerIn, stack, NIGHT_VISION_COST,NIGHT_VISION_USE_TICK,night_vision);

            // Each check defers to the worn piece only when it is an RF suit part that can pay the
            // same cost. For example, a suit helmet holding under 250 energy lets the ring take
            // over the helmet functions.
            if (!(isWearingHelmet && ElectricItem.MANAGER.canUse(headArmor, RMPOTION_COST))) {
                ArmorHelper.helmetFunctions(worldIn, playerIn, stack, RMPOTION_COST,FOOD_COST,AIR_COST);
            }
            
            if (!(isWearingChest && ElectricItem.MANAGER.canUse(chestArmor, RESISTANCE_COST))) {
                ArmorHelper.resistance(worldIn, playerIn, stack, RESISTANCE_COST,RESISTANCE_USE_TICK);
            }

            if (!(isWearingLeggings && ElectricItem.MANAGER.canUse(leggingsArmor, SPRINT_COST))) {
                ArmorHelper.speedUp(playerIn, stack, SPRINT_COST, 0.22F);
            }
            
            if (!(isWearingBoots && ElectricItem.MANAGER.canUse(bootsArmor, JUMPBOOST_COST))) {
                ArmorHelper.jumpBooster(worldIn, playerIn, stack, JUMPBOOST_COST,.15D ,1.75D);
            }
            // Called on every tick regardless of armor, with 0 as its last argument.
            ArmorHelper.stepAssist(worldIn, playerIn, stack, 0);
        }
    }    

    @Override
    public int getArmorEnergyUse() {
        return ARMOR_ENERGY_USE;
    }
    @Override
    public boolean isReflectDamage(ItemStack stack) {
        return false;
    }

    @Override
    public float reflectDamageCo(ItemStack stack) {
        return 1.0F;
    }

    @Override
    public boolean canBlockDamageSource(DamageSource source) {
        // Blocks every damage source except those flagged by any of the three checks.
        return !source.m_19387_() && !source.m_19379_() && !source.m_19378_();
    }

    @Override
    protected int getEnergyCost(ItemStack stack) {
        return 0;
    }

    public boolean m_41386_(DamageSource damageSource) {
        return false;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Only this single enchantment can be applied at the enchanting table.
        return enchantment == Enchantments.f_44986_;
    }
}
