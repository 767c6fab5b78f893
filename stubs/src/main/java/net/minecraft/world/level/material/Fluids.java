// Stand-in for Minecraft: net.minecraft.world.level.material.Fluids, written for this mod from its call sites.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;

public class Fluids {
    // EMPTY
    public static final Fluid f_76191_ = new Fluid("empty", false, true, Fluid::air);
    // FLOWING_WATER
    public static final Fluid f_76192_ = new Fluid("flowing_water", false, false, () -> Blocks.f_49990_.m_49966_());
    // WATER
    public static final Fluid f_76193_ = new Fluid("water", true, false, () -> Blocks.f_49990_.m_49966_());
    // FLOWING_LAVA
    public static final Fluid f_76194_ = new Fluid("flowing_lava", false, false, () -> Blocks.f_49991_.m_49966_());
    // LAVA
    public static final Fluid f_76195_ = new Fluid("lava", true, false, () -> Blocks.f_49991_.m_49966_());
}
