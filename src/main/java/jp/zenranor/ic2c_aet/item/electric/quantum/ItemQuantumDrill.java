/*
 * Defines an electric drill item whose behaviour is set by three values stored in the stack's NBT:
 * drill_mode, adv_mode and the drill_vien_mode flag. The use handler cycles or toggles these
 * values depending on which key is held, and the tooltip displays them. After a block is mined,
 * the handler reads the same values to decide whether to break only the mined position or each
 * position that getTargetBlock collects through mineALL. Mining speed, the damage modifier and the
 * fortune level also come from these NBT values, and the charge checks use the fixed cost
 * ENERGY_USE.
 */
package jp.zenranor.ic2c_aet.item.electric.quantum;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.platform.player.KeyHelper;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.ToolTipHelper;

import it.unimi.dsi.fastutil.objects.Reference2BooleanMaps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.Tags;

import org.jetbrains.annotations.NotNull;

public class ItemQuantumDrill extends ItemBaseElectricMiningDrill {
    private static final float DAMAGE = 11.0f;
    private static final int ENERGY_USE = 100;
    private static final int FORTUNE_DEF_LEVEL = 3;
    /**
     * Indexes match drill_mode values 0 to 4; m_7203_ wraps the index by the list size, and
     * m_6813_ and getTargetBlock treat 0 and 1 as single-block modes and 2, 3 and 4 as area modes.
     */
    private static final List ModeName = new ArrayList<>(Arrays.asList("Normal", "LowPower", "1x3Hole", "3x3Hole", "TunnelHole"));
    /**
     * Index 0 is the entry that getEnchantmentLevel boosts; index 1 makes m_6813_ pass true as the
     * last argument of breakBlock.
     */
    private static final List AdvModeName = new ArrayList<>(Arrays.asList("Fortune", "SilkTouch II"));

    public ItemQuantumDrill(Item.Properties properties) {
        // Sets the inherited electric values; the per-action cost checked elsewhere comes from
        // getEnergyCost, not from these.
        super(Tiers.DIAMOND,0, 2.0F, properties.m_41486_());
        this.tier = 3;
        this.capacity = 1000000;
        this.transferLimit = 4096;
        this.provider = true;
    }

    @Override
    public void addToolTip(ItemStack stack, Player player, TooltipFlag tooltipFlag, ToolTipHelper helper) {
        CompoundTag nbt = stack.m_41784_();
        // Absent keys read as 0 and false, so a fresh stack shows Normal and the first advanced
        // mode.
        int mode = nbt.m_128451_("drill_mode");
        int adv_mode = nbt.m_128451_("adv_mode");
        boolean mode_vein = nbt.m_128471_("drill_vien_mode");
        // While vein mining is on, getModeName shows Vien Mining instead of the stored drill mode.
        helper.addSimpleToolTip("tooltip.item.ic2c_aet.quantum_drill.mode", new Object[]{this.getModeName(mode, mode_vein)});
        helper.addSimpleToolTip("tooltip.item.ic2c_aet.quantum_drill.adv_mode", new Object[]{this.getAdvModeName(adv_mode)});
        helper.addKeybindingTooltip(buildKeyDescription(KeyHelper.MODE_KEY, KeyHelper.RIGHT_CLICK,
                "tooltip.item.ic2c_aet.quantum_drill.mode_switch", new Object[0]));
        helper.addKeybindingTooltip(buildKeyDescription(KeyHelper.ALT_KEY, KeyHelper.RIGHT_CLICK,
                "tooltip.item.ic2c_aet.quantum_drill.mode_vien_Toggle", new Object[0]));
        helper.addKeybindingTooltip(buildKeyDescription(KeyHelper.SNEAK_KEY, KeyHelper.RIGHT_CLICK,
                "tooltip.item.ic2c_aet.quantum_drill.adv_mode_switch", new Object[0]));
        helper.addKeybindingTooltip(buildKeyDescription(KeyHelper.RIGHT_CLICK,
                "tooltip.item.ic2c_aet.quantum_drill.rigth_clock", new Object[0]));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("drill_mode");
        int adv_mode = nbt.m_128451_("adv_mode");
        boolean mode_vein = nbt.m_128471_("drill_vien_mode");
        // Modes change only where IC2.PLATFORM reports simulating. The key checks run in order and
        // the first held key wins, so holding the mode key together with sneak only cycles
        // drill_mode.
        if (IC2.PLATFORM.isSimulating()){
            if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
                ++mode;
                // Wraps by the list size: from 4 (TunnelHole) the next press gives 5 % 5 = 0,
                // which is Normal.
                mode %= ModeName.size();
                nbt.m_128405_("drill_mode", mode);
                // Picking a new drill mode always turns vein mining off, so the chosen mode takes
                // effect at once.
                nbt.m_128379_("drill_vien_mode", false);
                playerIn.m_5661_(translate("Quantum Drill : " + ModeName.get(mode).toString() + " Mode", new Object[0]), false);
                return InteractionResultHolder.m_19098_(stack);
            }
            if (IC2.KEYBOARD.isAltKeyDown(playerIn)) {
                nbt.m_128379_("drill_vien_mode", !mode_vein);
                // getModeVeinMiningName reads the flag that was just written, so the message shows
                // the new state.
                playerIn.m_5661_(translate("Quantum Drill : Vien All Mode " + this.getModeVeinMiningName(stack), new Object[0]), false);
                return InteractionResultHolder.m_19098_(stack);
            }
            if (IC2.KEYBOARD.isSneakKeyDown(playerIn)) {
                ++adv_mode;
                // With two entries this flips between 0 and 1, for example 1 + 1 = 2 and 2 % 2 =
                // 0.
                adv_mode %= AdvModeName.size();
                nbt.m_128405_("adv_mode", adv_mode);
                playerIn.m_5661_(translate("Quantum Drill : " + getAdvModeName(adv_mode) + " Enabled", new Object[0]), false);
                return InteractionResultHolder.m_19098_(stack);
            }
        }

        // Also reached when no key matched or when not simulating, leaving the NBT unchanged.
        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
    }

    @Override
    public boolean m_6813_(@NotNull ItemStack stack, @NotNull Level level, @NotNull BlockState state, @NotNull BlockPos pos, @NotNull LivingEntity living) {
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("drill_mode");
        int adv_mode = nbt.m_128451_("adv_mode");
        boolean mode_vein = nbt.m_128471_("drill_vien_mode");
        // The cast assumes the living entity is a Player; that player is passed on to breakBlock
        // and getTargetBlock.
        Player player = (Player) living;
        // Nothing is broken unless the stack holds enough charge for getEnergyCost, which is 100.
        if (IC2.PLATFORM.isSimulating() && ElectricItem.MANAGER.canUse(stack, this.getEnergyCost(stack))) {
            // Modes 0 and 1 without vein mining break only the mined position; every other case
            // breaks each position from getTargetBlock. The last argument is true only when
            // adv_mode is 1.
            if (mode < 2 && !mode_vein) {
                this.breakBlock(level, pos, player, stack, adv_mode > 0);
            } else {
                for (BlockPos additionalPos : getTargetBlock(mode,mode_vein,level,pos,player)) {
                    this.breakBlock(level, additionalPos, player, stack, adv_mode > 0);
                }
            }
        }
        // Returns true whether or not anything was broken.
        return true;
    }

    /**
     * Maps the mode to a set of positions around pos. Vein mining takes precedence over mode, and
     * modes 0 and 1 yield an empty set. The block state is read from the player's level field, not
     * from the level argument.
     */
    private Set<BlockPos> getTargetBlock(int mode, boolean veinMode, Level level, BlockPos pos, @Nullable Player player){
        Set<BlockPos> targetBlocks = new HashSet<>();
        Level world = player.f_19853_;
        BlockState state = world.m_8055_(pos);
        if (veinMode) {
            // A block that matches none of the four checks (the Material, the ORES tag,
            // Blocks.f_50141_, the OBSIDIAN tag) gets a limit of 1; a block matching any one of
            // them uses drill_vienMax from the config, so a config value of 64 passes 63 below.
            int maxVein = (state.m_60767_() != Material.f_76320_ && !state.m_204336_(Tags.Blocks.ORES) && !state.m_60713_(Blocks.f_50141_) && !state.m_204336_(Tags.Blocks.OBSIDIAN)) ? 1: IC2CAET_Config.COMMON.drill_vienMax.get();
            // The limit passed is one less than maxVein, and the search starts from a map holding
            // only pos with its state, with a block filter holding only that state's block.
            targetBlocks = mineALL.findPositions(maxVein - 1,world, Map.of(pos,state),  0, Reference2BooleanMaps.singleton(state.m_60734_(), true));

        } else if (mode == 2) {
            // Modes 2, 3 and 4 call the 1x3, 3x3 and 1x2 helpers of mineALL with the same
            // arguments.
            targetBlocks = mineALL.get1X3TargetBlocks(level, pos, player, true, (first, second, third) -> Item.m_41435_(first, second, third));

        } else if (mode == 3) {
            targetBlocks = mineALL.get3X3TargetBlocks(level, pos, player, true, (first, second, third) -> Item.m_41435_(first, second, third));
        } else if (mode == 4) {
            targetBlocks = mineALL.get1X2TargetBlocks(level, pos, player, true, (first, second, third) -> Item.m_41435_(first, second, third));
        }
        return targetBlocks;
    }

    /**
     * Returns 1.0 unless the stack can pay the cost and the block is in one of the three block
     * tags. Inside that case mode 1 returns 12.0, and every other mode, as well as vein mining,
     * returns 5120000.0.
     */
    public float m_8102_(ItemStack stack, BlockState state) {
        boolean canUse = ToolHelper.canUseTool(stack, this.getEnergyCost(stack));
        boolean canDestroy = state.m_204336_(BlockTags.f_144282_) || (state.m_204336_(BlockTags.f_144283_) || state.m_204336_(BlockTags.f_144281_));
        if(canDestroy && canUse) {
            int mode = StackUtil.getNbtData(stack).m_128451_("drill_mode");
            boolean mode_vein = StackUtil.getNbtData(stack).m_128471_("drill_vien_mode");
            if (mode_vein) {
                return 5120000.0F;
            }
            if (mode == 1) {
                return 12.0F;
            } else if (mode >= 2) {
                return 5120000.0F;
            }
            return 5120000.0F;
        }
        return 1.0F;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> attributeModifierAttributeModifierMultimap = HashMultimap.create();
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            // The main-hand modifier is DAMAGE, 11.0, while the stack can afford ENERGY_USE, and
            // 3.0 once it cannot; other slots get an empty map.
            attributeModifierAttributeModifierMultimap.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", ToolHelper.canUseTool(stack, ENERGY_USE) ? DAMAGE : 3.0, AttributeModifier.Operation.ADDITION));
        }
        return attributeModifierAttributeModifierMultimap;
    }

    @Override
    protected int getEnergyCost(ItemStack stack) {
        // Fixed at 100 regardless of mode, so the charge check in m_6813_ uses the same cost for
        // single, area and vein breaks.
        return ENERGY_USE;
    }

    private String getModeName(int mode, boolean mode_vein){
        // The mode must be within 0 to 4; stored values stay in range through the wrap in m_7203_.
        return mode_vein?"Vien Mining" : ModeName.get(mode).toString();
    }

    private String getModeVeinMiningName(ItemStack stack){
        boolean mode_vein = StackUtil.getNbtData(stack).m_128471_("drill_vien_mode");
        return  mode_vein? "Enabled" : "Disabled";
    }

    private String getAdvModeName(int index){
        return AdvModeName.get(index).toString();
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        // Always false, for every damage source.
        return false;
    }


    // Fortune mode adds a base fortune level on top of any applied fortune enchantment
    @Override
    public int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
        int level = 0;
        int adv_mode = StackUtil.getNbtData(stack).m_128451_("adv_mode");
        if (enchantment == Enchantments.f_44987_)
            level = EnchantmentHelper.getTagEnchantmentLevel(enchantment, stack);
        // Stored level 2 in adv_mode 0 gives 3 + 2 = 5, while in adv_mode 1 the result is 0 even
        // if the stack is enchanted. Every other enchantment is read from the stack's tags
        // unchanged.
        return enchantment == Enchantments.f_44987_ ? (adv_mode == 0 ? FORTUNE_DEF_LEVEL + level : 0) : EnchantmentHelper.getTagEnchantmentLevel(enchantment, stack);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Rejects f_44962_ and f_44985_ outright, even when super would allow them.
        boolean notMendingOrSilkTouch = enchantment != Enchantments.f_44962_ && enchantment != Enchantments.f_44985_;
        // f_44986_ is accepted even when super refuses it.
        return notMendingOrSilkTouch && (super.canApplyAtEnchantingTable(stack, enchantment) || enchantment == Enchantments.f_44986_);
    }
}
