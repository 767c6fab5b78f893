package jp.zenranor.ic2c_aet.util.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockUtil {

    /**
     * ブロックステートとそのブロックをまとめて持つ
     */
    public static class BlockData {
        public final BlockState state;
        public final Block block;

        public BlockData(BlockState state) {
            this.state = state;
            this.block = state.m_60734_();
        }
    }

    @Nullable
    public static BlockEntity getBlockEntity(Level level, BlockPos pos) {
        if (level == null || pos == null) {
            return null;
        }
        return level.m_7702_(pos);
    }

    /**
     * ブロックエンティティのNBT（idなどのメタデータは含まない）、無い場合は空のNBT
     */
    public static CompoundTag getBlockEntityNbt(Level level, @Nullable BlockEntity blockEntity) {
        if (level == null || blockEntity == null) {
            return new CompoundTag();
        }
        return blockEntity.m_187482_();
    }
}
