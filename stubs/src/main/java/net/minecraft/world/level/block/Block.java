// Stand-in for Minecraft: net.minecraft.world.level.block.Block, written for this mod from its call sites.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * Block stub whose states are made lazily, one per distinct property map; Minecraft's state
 * definition builds every combination when the block is created.
 */
public class Block extends BlockBehaviour implements ItemLike {
    private static final Map<BlockState, Integer> STATE_IDS = new HashMap<>();

    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    private final BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();
        addStateProperties(defaults);
        this.defaultState = stateFor(defaults);
    }

    // the properties of this block's states with their default values
    protected void addStateProperties(Map<Property<?>, Comparable<?>> defaults) {
    }

    private BlockState stateFor(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> new BlockState(this, v, this::stateFor));
    }

    // defaultBlockState
    public final BlockState m_49966_() {
        return defaultState;
    }

    // asItem
    @Override
    public Item m_5456_() {
        return Item.m_41439_(this);
    }

    // getId: a number for each state, handed out on first use
    public static int m_49956_(BlockState state) {
        if (state == null) {
            return 0;
        }
        // Ids follow the order in which states are first requested, so they can vary between runs;
        // Minecraft takes them from a registry filled at startup.
        return STATE_IDS.computeIfAbsent(state, s -> STATE_IDS.size());
    }

    // byItem
    public static Block m_49814_(Item item) {
        return item instanceof BlockItem blockItem ? blockItem.m_40614_() : Blocks.f_50016_;
    }

    // canSurvive
    public boolean m_7898_(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    // getFluidState: water when waterlogged, else none
    public FluidState m_5888_(BlockState state) {
        if (state.m_61138_(BlockStateProperties.f_61362_) && state.m_61143_(BlockStateProperties.f_61362_)) {
            return Fluids.f_76193_.m_76145_();
        }
        return Fluids.f_76191_.m_76145_();
    }

    // getDrops: a block drops its own item
    public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        // Minecraft rolls the block's loot table here; this stub always yields the block's own
        // item.
        List<ItemStack> drops = new ArrayList<>();
        ItemStack stack = new ItemStack(state.m_60734_());
        if (!stack.m_41619_()) {
            drops.add(stack);
        }
        return drops;
    }

    // getDrops with the breaker and its tool
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity breaker, ItemStack tool) {
        return m_49869_(state, level, pos, blockEntity);
    }

    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity breaker, ItemStack tool) {
        if (level instanceof ServerLevel serverLevel) {
            for (ItemStack drop : m_49874_(state, serverLevel, pos, blockEntity, breaker, tool)) {
                m_49840_(level, pos, drop);
            }
        }
    }

    // popResource: the stack becomes an item entity in the block's space
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // Minecraft also drops nothing when the doTileDrops game rule is off; this stub has no
        // such check.
        if (level.f_46443_ || stack.m_41619_()) {
            return;
        }
        double x = pos.m_123341_() + 0.5D + (level.f_46441_.m_188501_() - 0.5D) * 0.5D;
        double y = pos.m_123342_() + 0.5D + (level.f_46441_.m_188501_() - 0.5D) * 0.5D;
        double z = pos.m_123343_() + 0.5D + (level.f_46441_.m_188501_() - 0.5D) * 0.5D;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.m_32060_();
        level.m_7967_(item);
    }
}
