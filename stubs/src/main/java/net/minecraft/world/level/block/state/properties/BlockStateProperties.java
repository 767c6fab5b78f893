// Stand-in for Minecraft: net.minecraft.world.level.block.state.properties.BlockStateProperties, written for this mod from its call sites.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

/**
 * Horizontal facing runs north, south, west, east here; Minecraft's, taken from the horizontal
 * plane, runs north, east, south, west.
 */
public class BlockStateProperties {
    // FALLING (fluids)
    public static final BooleanProperty f_61434_ = BooleanProperty.m_61465_("falling");
    // LIT
    public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");
    // POWERED
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
    // WATERLOGGED
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    // FACING
    public static final DirectionProperty f_61372_ = DirectionProperty.m_156949_("facing", Direction.values());
    // HORIZONTAL_FACING
    public static final DirectionProperty f_61374_ = DirectionProperty.m_156949_("facing",
            Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    // CANDLES
    public static final IntegerProperty f_155994_ = IntegerProperty.m_61631_("candles", 1, 4);
}
