// Stand-in for Minecraft: net.minecraft.world.level.block.state.BlockState, written for this mod from its call sites.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block block, Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values,
            Function<Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>>, BlockState> lookup) {
        super(block, values, lookup);
    }

    // getBlock
    public Block m_60734_() {
        return f_61112_;
    }

    // is(Block)
    public boolean m_60713_(Block block) {
        return f_61112_ == block;
    }

    // is(TagKey)
    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(f_61112_);
    }

    // getMaterial
    public Material m_60767_() {
        return f_61112_.material();
    }

    // getDestroySpeed (hardness; -1 cannot be broken)
    public float m_60800_(BlockGetter level, BlockPos pos) {
        return f_61112_.m_155943_();
    }

    // hasBlockEntity
    public boolean m_155947_() {
        return f_61112_ instanceof EntityBlock;
    }

    // isAir
    public boolean m_60795_() {
        return f_61112_.material() == Material.f_76296_;
    }

    // canSurvive
    public boolean m_60710_(BlockGetter level, BlockPos pos) {
        return f_61112_.m_7898_(this, level, pos);
    }

    // getFluidState
    public FluidState m_60819_() {
        return f_61112_.m_5888_(this);
    }
}
