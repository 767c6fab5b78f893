// Stand-in for Forge: net.minecraftforge.fml.loading.FMLEnvironment, written for this mod from its call sites.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The side this game runs on; StandInLoader sets it (a single-player game is a client). */
    public static Dist dist = Dist.CLIENT;
}
