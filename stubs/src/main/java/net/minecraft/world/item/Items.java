// Stand-in for Minecraft: net.minecraft.world.item.Items, written for this mod from its call sites.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

// The vanilla items the mod names; each registers itself as "minecraft:<name>".
public class Items {
    public static final Item f_41852_ = register("air", new BlockItem(Blocks.f_50016_, new Item.Properties())); // AIR
    public static final Item f_41837_ = register("oak_log", new BlockItem(Blocks.f_49999_, new Item.Properties())); // OAK_LOG
    public static final Item f_41830_ = register("sand", new BlockItem(Blocks.f_49992_, new Item.Properties())); // SAND
    public static final Item f_41904_ = register("glass", new BlockItem(Blocks.f_50058_, new Item.Properties())); // GLASS
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties())); // STICK
    public static final Item f_42401_ = register("string", new Item(new Item.Properties())); // STRING
    public static final Item f_42409_ = register("flint_and_steel", new Item(new Item.Properties().m_41503_(64))); // FLINT_AND_STEEL
    public static final Item f_42412_ = register("arrow", new ArrowItem(new Item.Properties())); // ARROW
    public static final Item f_42526_ = register("cod", new Item(new Item.Properties())); // COD
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties())); // DIAMOND
    public static final Item f_42516_ = register("paper", new Item(new Item.Properties())); // PAPER
    public static final Item f_42674_ = register("baked_potato", new Item(new Item.Properties().m_41489_(new FoodProperties()))); // BAKED_POTATO
    public static final Item f_42737_ = register("spectral_arrow", new ArrowItem(new Item.Properties()) {}); // SPECTRAL_ARROW
    public static final Item f_42738_ = register("tipped_arrow", new ArrowItem(new Item.Properties()) {}); // TIPPED_ARROW

    // blocks that have no item of their own
    private static final Set<String> NO_ITEM = Set.of("air", "water", "lava", "fire", "soul_fire", "lava_cauldron", "candle_cake", "powder_snow");

    static {
        // every other vanilla block gets its block item, under the block's own name
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
            if (key.m_135827_().equals("minecraft") && !Item.BY_BLOCK.containsKey(block) && !NO_ITEM.contains(key.m_135815_())) {
                register(key.m_135815_(), new BlockItem(block, new Item.Properties()));
            }
        }
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
