// Stand-in for Minecraft: net.minecraft.world.level.block.entity.BlockEntity, written for this mod from its call sites.
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;

    public BlockEntity(BlockEntityType<?> type) {
        this.type = type;
    }

    // getType
    public BlockEntityType<?> m_58903_() {
        return type;
    }

    // saveAdditional
    protected void m_183515_(CompoundTag tag) {
    }

    // saveWithoutMetadata
    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }
}
