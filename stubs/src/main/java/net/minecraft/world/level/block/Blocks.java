// Stand-in for Minecraft: net.minecraft.world.level.block.Blocks, written for this mod from its call sites.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers a few vanilla blocks under the minecraft namespace; most are plain Block here rather
 * than Minecraft's own classes, so behaviour such as falling sand, decaying leaves, melting ice or
 * magma damage is absent, and each keeps only material, strength and collision.
 */
public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_60939_(Material.f_76296_).m_60910_()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final Block f_50652_ = register("cobblestone", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(2.0F, 6.0F)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_60939_(Material.f_76314_).m_60978_(0.5F)));
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_60939_(Material.f_76315_).m_60978_(0.6F)));
    public static final Block f_49992_ = register("sand", new Block(Properties.m_60939_(Material.f_76317_).m_60978_(0.5F)));
    public static final Block f_50058_ = register("glass", new Block(Properties.m_60939_(Material.f_76275_).m_60978_(0.3F)));
    public static final Block f_49999_ = register("oak_log", new Block(Properties.m_60939_(Material.f_76320_).m_60978_(2.0F)));
    public static final Block f_50705_ = register("oak_planks", new Block(Properties.m_60939_(Material.f_76320_).m_60913_(2.0F, 3.0F)));
    public static final Block f_50050_ = register("oak_leaves", new Block(Properties.m_60939_(Material.f_76274_).m_60978_(0.2F)));
    public static final Block f_49997_ = register("coal_ore", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(3.0F, 3.0F)));
    public static final Block f_49996_ = register("iron_ore", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(3.0F, 3.0F)));
    public static final Block f_49995_ = register("gold_ore", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(3.0F, 3.0F)));
    public static final Block f_50089_ = register("diamond_ore", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(3.0F, 3.0F)));
    public static final Block f_50080_ = register("obsidian", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(50.0F, 1200.0F)));
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F)));
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Properties.m_60939_(Material.f_76305_).m_60910_().m_60978_(100.0F)));
    public static final Block f_49991_ = register("lava", new LiquidBlock(Fluids.f_76195_, Properties.m_60939_(Material.f_76307_).m_60910_().m_60978_(100.0F)));
    public static final Block f_50083_ = register("fire", new FireBlock(Properties.m_60939_(Material.f_76309_).m_60910_().m_60966_()));
    public static final Block f_50077_ = register("tnt", new TntBlock(Properties.m_60939_(Material.f_76273_).m_60966_()));
    public static final Block f_50033_ = register("cobweb", new Block(Properties.m_60939_(Material.f_76311_).m_60910_().m_60978_(4.0F)));
    public static final Block f_50125_ = register("snow", new Block(Properties.m_60939_(Material.f_76308_).m_60978_(0.1F)));
    public static final Block f_50126_ = register("ice", new Block(Properties.m_60939_(Material.f_76276_).m_60978_(0.5F)));
    public static final Block f_50127_ = register("snow_block", new Block(Properties.m_60939_(Material.f_76308_).m_60978_(0.2F)));
    public static final Block f_50354_ = register("packed_ice", new Block(Properties.m_60939_(Material.f_76316_).m_60978_(0.5F)));
    public static final Block f_50141_ = register("glowstone", new Block(Properties.m_60939_(Material.f_76275_).m_60978_(0.3F)));
    public static final Block f_50272_ = register("command_block", new Block(Properties.m_60939_(Material.f_76279_).m_60913_(-1.0F, 3600000.0F)));
    public static final Block f_50450_ = register("magma_block", new Block(Properties.m_60939_(Material.f_76278_).m_60978_(0.5F)));
    public static final Block f_50571_ = register("bamboo", new Block(Properties.m_60939_(Material.f_76271_).m_60978_(1.0F)));
    public static final Block f_50683_ = register("campfire", new CampfireBlock(true, 1, Properties.m_60939_(Material.f_76320_).m_60978_(2.0F)));
    public static final Block f_50684_ = register("soul_campfire", new CampfireBlock(false, 2, Properties.m_60939_(Material.f_76320_).m_60978_(2.0F)));
    public static final Block f_152482_ = register("candle", new CandleBlock(Properties.m_60939_(Material.f_76310_).m_60978_(0.1F)));
    public static final Block f_152477_ = register("lava_cauldron", new Block(Properties.m_60939_(Material.f_76279_).m_60978_(2.0F)));
    public static final Block f_152499_ = register("powder_snow", new Block(Properties.m_60939_(Material.f_164532_).m_60910_().m_60978_(0.25F)));
    public static final Block f_152587_ = register("lightning_rod", new LightningRodBlock(Properties.m_60939_(Material.f_76279_).m_60913_(3.0F, 6.0F)));

    private static <T extends Block> T register(String name, T block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
