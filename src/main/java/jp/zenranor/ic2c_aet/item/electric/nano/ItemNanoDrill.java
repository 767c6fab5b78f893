/*
 * Electric drill with four modes and a vein-mining toggle, both stored in the stack's NBT and
 * switched by right-clicking with the mode key or alt key held. After a block is broken, the first
 * two modes just spend energy. The two area modes and vein mining instead gather extra positions
 * through mineALL and break each one with breakBlock. Dig speed depends on the mode, and both dig
 * speed and attack damage drop when the charge can't cover one use.
 */
package jp.zenranor.ic2c_aet.item.electric.nano;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.platform.player.KeyHelper;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.ToolTipHelper;

import it.unimi.dsi.fastutil.objects.Reference2BooleanMaps;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricMiningDrill;
import jp.zenranor.ic2c_aet.util.block.mineALL;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;

import org.jetbrains.annotations.NotNull;

public class ItemNanoDrill extends ItemBaseElectricMiningDrill {
    public static final float DAMAGE = 4.0F + 3.0F;
    public static final int ENERGY_USE = 50;
    /**
     * Indexed by drill_mode. Its four entries match the hard-coded modulus in the mode switch.
     */
    static final String[] ModeName = new String[]{"Normal", "LowPower", "3x3Hole", "TunnelHole"};

    public ItemNanoDrill(Item.Properties properties) {
        super(Tiers.DIAMOND, 0, 2.0f , properties);
        this.tier = 2;
        this.capacity = 40000;
        this.transferLimit = 256;
        this.provider = true;
    }

    // ツールチップ追加
    public void addToolTip(ItemStack stack, Player player, TooltipFlag tooltipFlag, ToolTipHelper helper) {
        helper.addSimpleToolTip("tooltip.item.ic2c_aet.nano_drill.mode", new Object[]{getModeName(stack)});
        helper.addKeybindingTooltip(buildKeyDescription(KeyHelper.MODE_KEY, KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.nano_drill.mode_switch"));
        helper.addKeybindingTooltip(buildKeyDescription(KeyHelper.ALT_KEY, KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.nano_drill.mode_vien_Toggle"));
        helper.addKeybindingTooltip(buildKeyDescription(KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.nano_drill.rigth_clock"));
    }

    // 右クリック
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();
        int mode = StackUtil.getNbtData(stack).m_128451_("drill_mode");
        boolean mode_vein = StackUtil.getNbtData(stack).m_128471_("drill_vien_mode");
        if (IC2.PLATFORM.isSimulating() && IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
            mode++;
            // Cycles 0→1→2→3→0. The 4 has to match ModeName's length.
            mode %= 4;
            nbt.m_128405_("drill_mode", mode);
            // Switching mode always turns vein mining off, so the announced mode is the one that
            // applies.
            nbt.m_128379_("drill_vien_mode", false);
            playerIn.m_5661_(translate("Nano Drill : " + ModeName[mode] + " Mode"), false);
            return InteractionResultHolder.m_19098_(stack);
        } else if (IC2.PLATFORM.isSimulating() && IC2.KEYBOARD.isAltKeyDown(playerIn)) {
            nbt.m_128379_("drill_vien_mode", !mode_vein);
            // getModeVeinMiningName rereads the tag just written, so the message reports the new
            // state.
            playerIn.m_5661_(translate("Nano Drill : Vien All Mode " + getModeVeinMiningName(stack)), false);
            return InteractionResultHolder.m_19098_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    //毎tick
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
    }

    //ブロックを壊したら
    public boolean m_6813_(@NotNull ItemStack stack, @NotNull Level level, @NotNull BlockState state, @NotNull BlockPos pos, @NotNull LivingEntity living) {
        int mode = StackUtil.getNbtData(stack).m_128451_("drill_mode");
        boolean mode_vein = StackUtil.getNbtData(stack).m_128471_("drill_vien_mode");
        Player player = (Player) living;
        // Vein mining takes priority over the mode. Normal and LowPower break only the targeted
        // block and charge ENERGY_USE when enough is stored. An empty drill still completes the
        // break.
        if (mode < 2 && !mode_vein) {
            if (IC2.PLATFORM.isSimulating() && ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {
                ElectricItem.MANAGER.use(stack, getEnergyCost(stack), player);
            }
        } else {
            // In the area and vein modes this method spends no energy itself. Each extra position
            // goes to breakBlock.
            for (BlockPos additionalPos : getTargetBlock(mode, mode_vein, level, pos, player)) {
                breakBlock(level, additionalPos, player, stack, false);
            }
        }
        // Returns true on every path.
        return true;
    }

    private Set<BlockPos> getTargetBlock(int mode, boolean veinMode, Level level, BlockPos pos, @Nullable Player player) {
        Set<BlockPos> targetBlocks = new HashSet<>();

        // Vein mining reads the broken block from the player's level, not from the level argument.
        Level world = player.f_19853_;
        BlockState state = world.m_8055_(pos);
        if (veinMode) {
            // Unwrapped, the condition is: ore tag, or the one listed block, or obsidian tag. Only
            // those get the configured vein limit; any other block gets 1.
            final int maxVein = !(!state.m_204336_(Tags.Blocks.ORES) && !state.m_60713_(Blocks.f_50141_) && !state.m_204336_(Tags.Blocks.OBSIDIAN)) ?
                    IC2CAET_Config.COMMON.drill_vienMax.get() : 1;
            // Seeds the search with the broken position and matches only its block. The limit
            // passed is maxVein - 1, so a non-ore block passes 0.
            targetBlocks = mineALL.findPositions(maxVein - 1, world, Map.of(pos, state), 0,
                    Reference2BooleanMaps.singleton(state.m_60734_(), true));
        } else if (mode == 2) {
            // Modes 2 and 3 both pass Item.m_41435_ as the callback that mineALL uses for its
            // target lookup.
            targetBlocks = mineALL.get3X3TargetBlocks(level, pos, player, false, (lvl, p, pl) -> {
                return Item.m_41435_(lvl, p, pl);
            });
        } else if (mode == 3) {
            targetBlocks = mineALL.get1X2TargetBlocks(level, pos, player, false, (lvl, p, pl) -> {
                return Item.m_41435_(lvl, p, pl);
            });
        }
        return targetBlocks;
    }

    //破壊速度
    public float m_8102_(ItemStack stack, BlockState state) {
        // Full speed needs both enough charge for one use and a block in one of the three listed
        // tags. Otherwise the speed is 1.
        boolean canUse = ToolHelper.canUseTool(stack, getEnergyCost(stack));
        boolean canDestroy = state.m_204336_(BlockTags.f_144282_) || state.m_204336_(BlockTags.f_144283_) || state.m_204336_(BlockTags.f_144281_);

        if (canDestroy && canUse) {
            int mode = StackUtil.getNbtData(stack).m_128451_("drill_mode");
            boolean mode_vein = StackUtil.getNbtData(stack).m_128471_("drill_vien_mode");

            // Vein mining and Normal dig at 64, LowPower at 12, and the two area modes at 40.
            if (mode_vein) {
                return 64.0F;
            } else if (mode == 1) {
                return 12.0F;
            } else if (mode >= 2) {
                return 40.0F;
            }
            return 64.0F;
        } else {
            return 1;
        }
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
        HashMultimap hashMultimap = HashMultimap.create();
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            // Applies only in the main hand. With charge for one use the bonus is DAMAGE (7);
            // otherwise it is 7 − 4 = 3.
            hashMultimap.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", ToolHelper.canUseTool(stack, ENERGY_USE) ? DAMAGE : DAMAGE - 4.0F, AttributeModifier.Operation.ADDITION));
        }
        return hashMultimap;
    }

    //Eネルギー消費量
    @Override
    protected int getEnergyCost(ItemStack stack) {
        return ENERGY_USE;
    }

    //モード名
    private String getModeName(ItemStack stack) {
        int mode = StackUtil.getNbtData(stack).m_128451_("drill_mode");
        boolean mode_vein = StackUtil.getNbtData(stack).m_128471_("drill_vien_mode");
        // Vein mining overrides the mode name. The mode indexes ModeName directly, so it has to
        // stay within 0–3.
        return mode_vein ? "Vien Mining" : ModeName[mode];
    }
    //vienモード
    private String getModeVeinMiningName(ItemStack stack) {
        boolean mode_vein = StackUtil.getNbtData(stack).m_128471_("drill_vien_mode");
        return mode_vein ? "Enabled" : "Disabled";
    }
}
