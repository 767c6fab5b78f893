// Stand-in for Forge: net.minecraftforge.fml.ModLoadingContext, written for this mod from its call sites.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() {
        // One shared context, unlike Forge's per-mod one.
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec));
    }

    /** The configs registered so far, in order. */
    public List<ModConfig> configs() {
        return List.copyOf(configs);
    }
}
