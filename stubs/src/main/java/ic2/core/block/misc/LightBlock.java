// Stand-in for IC2 Classic: ic2.core.block.misc.LightBlock, written for this mod from its call sites.
package ic2.core.block.misc;

import java.util.function.BooleanSupplier;

import ic2.core.platform.registries.IC2Blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

// An invisible block giving full light, put down by lamps and light modules.
public class LightBlock extends Block {
    public LightBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60966_());
    }

    // Server side, on game ticks that are a multiple of tickRate and when canPlace (if given) agrees:
    // puts a light block into an air position. Returns whether one was placed.
    public static boolean placeLightBlock(Level world, BlockPos pos, int tickRate, BooleanSupplier canPlace) {
        if (world.f_46443_ || (tickRate > 1 && world.m_46467_() % tickRate != 0)) {
            return false;
        }
        if (canPlace != null && !canPlace.getAsBoolean()) {
            return false;
        }
        BlockState state = world.m_8055_(pos);
        if (!state.m_60795_()) {
            return false;
        }
        return world.m_46597_(pos, IC2Blocks.LIGHT_SOURCE.m_49966_());
    }
}
