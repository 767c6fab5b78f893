// Stand-in for Minecraft: net.minecraft.world.level.block.CampfireBlock, written for this mod from its call sites.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;

public class CampfireBlock extends Block {
    // LIT
    public static final BooleanProperty f_51227_ = BlockStateProperties.f_61443_;

    public CampfireBlock(boolean spawnParticles, int fireDamage, BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void addStateProperties(Map<Property<?>, Comparable<?>> defaults) {
        defaults.put(f_51227_, true);
        defaults.put(BlockStateProperties.f_61362_, false);
    }

    // canLight: an unlit campfire out of water
    public static boolean m_51321_(BlockState state) {
        return state.m_60734_() instanceof CampfireBlock && !state.m_61143_(BlockStateProperties.f_61362_)
                && !state.m_61143_(f_51227_);
    }

    // dowse: the campfire goes out (the caller sets the unlit state)
    public static void m_152749_(Entity entity, Level level, BlockPos pos, BlockState state) {
        level.m_142346_(entity, GameEvent.f_157792_, pos);
    }
}
