/*
 * Pulls nearby dropped items, arrows that can be picked up, and experience orbs to the player
 * while a "magnet_active" flag in the stack's NBT is set. Right-clicking flips that flag on the
 * server, and each inventory tick reads it to decide whether to scan a box around the holder.
 * Every collected entity draws ENERGY_USE from the stack's charge, and each pickup rechecks the
 * charge first, so collection stops partway through a tick once energy runs out.
 */
package jp.zenranor.ic2c_aet.item.electric.tool;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.platform.player.KeyHelper;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.ToolTipHelper;

import java.util.List;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ItemElectricMagnet extends ItemBaseElectricTool {
    /**
     * Energy drawn per collected entity; with the capacity of 10000 set below, a full charge
     * covers 1000 collections.
     */
    public static final int ENERGY_USE = 10;
    /**
     * Passed as the size on all three axes of the search box centered on the player.
     */
    public static final double RANGE = 48.0D;

    /**
     * Tier 1 item that accepts at most 128 energy per transfer and is not marked as an energy
     * provider.
     */
    public ItemElectricMagnet(Item.Properties properties) {
        super(properties);
        this.tier = 1;
        this.capacity = 10000;
        this.transferLimit = 128;
        this.provider = false;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();
        boolean switch_magnet = nbt.m_128471_("magnet_active");
        // Only the simulating side writes the flag, so the toggle happens once per click; the
        // client branch returns the same success result so both sides agree on the hand use.
        if (IC2.PLATFORM.isSimulating()) {
            nbt.m_128379_("magnet_active", !switch_magnet);
            // The flag is written before this message is built, so the message names the new mode.
            playerIn.m_5661_(this.translate("Electric Magnet : " + this.getModeName(stack), new Object[0]), false);
            return InteractionResultHolder.m_19098_(stack);
        } else {
            return InteractionResultHolder.m_19098_(stack);
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // Runs each tick the stack sits in a player's inventory, but only on the server side and
        // only while the flag is set.
        if (entityIn instanceof Player && !worldIn.f_46443_ && StackUtil.getNbtData(stack).m_128471_("magnet_active")) {
            Player player = (Player) entityIn;
            player.m_20191_();
            AABB bBox = AABB.m_165882_(player.m_20182_(), RANGE, RANGE, RANGE);
            List<ItemEntity> itemList = worldIn.m_45976_(ItemEntity.class, bBox);
            List<AbstractArrow> arrowList = worldIn.m_45976_(AbstractArrow.class, bBox);
            List<ExperienceOrb> xpList = worldIn.m_45976_(ExperienceOrb.class, bBox);
            // Each pickup below checks the charge again, so with 25 energy left only two entities
            // are collected this tick.
            if (ElectricItem.MANAGER.canUse(stack, ENERGY_USE)) {
                for (ItemEntity item : itemList) {
                    if (item.m_32055_() != null && !item.m_32063_() && ElectricItem.MANAGER.canUse(stack, ENERGY_USE)) {
                        // Energy is drawn only when the inventory reports that it accepted the
                        // stack.
                        if (player.m_150109_().m_36054_(item.m_32055_()) == true) {
                            worldIn.m_6269_(player, player, SoundEvents.f_12019_, SoundSource.BLOCKS, 0.2F, worldIn.m_213780_().m_188501_() * 0.4F + 1.5F);
                            ElectricItem.MANAGER.use(stack, ENERGY_USE, player);
                        }
                    }
                }
                for (AbstractArrow arrow : arrowList) {
                    // The arrow's save data is written into a fresh tag so its pickup rule, ground
                    // state and shake value can be read back.
                    CompoundTag nbt = new CompoundTag();
                    arrow.m_7380_(nbt);
                    // Only collect pickable arrows that have landed and stopped shaking
                    if (!arrow.f_19853_.f_46443_ && nbt.m_128445_("pickup") == AbstractArrow.Pickup.ALLOWED.ordinal() && ElectricItem.MANAGER.canUse(stack, ENERGY_USE)) {
                        if (nbt.m_128471_("inGround") || arrow.m_36797_()) {
                            // An arrow is taken only once its shake count has reached zero.
                            if (nbt.m_128451_("shake") <= 0) {
                                worldIn.m_6269_(player, player, SoundEvents.f_12019_, SoundSource.BLOCKS, 0.2F, worldIn.m_213780_().m_188501_() * 0.4F + 1.5F);
                                arrow.m_6123_(player);
                                ElectricItem.MANAGER.use(stack, ENERGY_USE, player);
                            }
                        }
                    }
                }
                // Orbs have no filter; every orb is touched while the charge lasts.
                for (ExperienceOrb xp : xpList) {
                    if (ElectricItem.MANAGER.canUse(stack, ENERGY_USE)) {
                        xp.m_6123_(player);
                        ElectricItem.MANAGER.use(stack, ENERGY_USE, player);
                    }
                }
                return;
            }
            return;
        }
    }

    @Override
    protected int getEnergyCost(ItemStack stack) {
        return ENERGY_USE;
    }

    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
        toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.electric_magnet.mode", new Object[]{this.getModeName(itemStack)});
        toolTipHelper.addKeybindingTooltip(buildKeyDescription(KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.electric_magnet.mode_switch", new Object[0]));
    }

    /**
     * A missing flag reads as false, so a new magnet shows as disabled.
     */
    private String getModeName(ItemStack stack) {
        return StackUtil.getNbtData(stack).m_128471_("magnet_active") ? "Enable" : "Disable";
    }
}
