// Stand-in for Minecraft: net.minecraft.world.level.block.TntBlock, written for this mod from its call sites.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TntBlock extends Block {
    public TntBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // Forge's onCaughtFire: the TNT goes off (here at once, without a fuse entity)
    public void onCaughtFire(BlockState state, Level level, BlockPos pos, Direction face, LivingEntity igniter) {
        if (level.f_46443_) {
            return;
        }
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
        level.m_46511_(null, pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 4.0F, Explosion.BlockInteraction.BREAK);
    }
}
