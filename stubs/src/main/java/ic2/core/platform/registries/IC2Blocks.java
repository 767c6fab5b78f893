// Stand-in for IC2 Classic: ic2.core.platform.registries.IC2Blocks, written for this mod from its call sites.
package ic2.core.platform.registries;

import ic2.core.block.misc.LightBlock;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

// IC2's blocks the mod uses, registered as ic2:<name> with their block items (plain blocks, no machines).
public class IC2Blocks {
    public static final Block BRONZE_BLOCK = register("bronze_block", Material.f_76279_, 5.0F, 10.0F);
    public static final Block LUMINATOR = register("luminator", Material.f_76275_, 0.3F, 0.3F);
    public static final Block REINFORCED_CLEAR_GLASS = register("reinforced_clear_glass", Material.f_76275_, 5.0F, 150.0F);
    public static final Block SOLAR_PANEL_HV = register("solar_panel_hv", Material.f_76279_, 3.0F, 10.0F);
    public static final Block TESLA_COIL = register("tesla_coil", Material.f_76279_, 3.0F, 10.0F);
    public static final Block TRANSFORMER_LV = register("transformer_lv", Material.f_76279_, 3.0F, 10.0F);
    public static final Block TRANSFORMER_IV = register("transformer_iv", Material.f_76279_, 3.0F, 10.0F);
    // the light placed by lamps (LightBlock.placeLightBlock); it has no item
    public static final Block LIGHT_SOURCE = registerBlock("light_block", new LightBlock());

    private static Block register(String name, Material material, float hardness, float resistance) {
        Block block = registerBlock(name, new Block(BlockBehaviour.Properties.m_60939_(material).m_60913_(hardness, resistance)));
        ForgeRegistries.ITEMS.register(new ResourceLocation("ic2", name), new BlockItem(block, new Item.Properties()));
        return block;
    }

    private static Block registerBlock(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("ic2", name), block);
        return block;
    }
}
