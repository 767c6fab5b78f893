/*
 * Static wrappers over level and block-entity calls; WorldHelper.getBlockDrops uses the lookup to
 * hand a position's block entity to the drop computation.
 */
package jp.zenranor.ic2c_aet.util.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockUtil {

    /**
     * mineALL が生成する（値は持たない）
     */
    public static class BlockData {
        public BlockData(BlockState state) {
        }
    }

    @Nullable
    public static BlockEntity getBlockEntity(Level level, BlockPos pos) {
        // Null where the position holds no block entity.
        return level.m_7702_(pos);
    }

    /**
     * ブロックエンティティのNBT（idなどのメタデータは含まない）
     */
    public static CompoundTag getBlockEntityNbt(Level level, BlockEntity blockEntity) {
        return blockEntity.m_187482_();
    }
}
