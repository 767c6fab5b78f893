// Stand-in for Minecraft: net.minecraft.tags.BlockTags, written for this mod from its call sites.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockTags {
    // MINEABLE_WITH_AXE
    public static final TagKey<Block> f_144280_ = tag("mineable/axe").add(Blocks.f_49999_, Blocks.f_50705_, Blocks.f_50571_,
            Blocks.f_50683_, Blocks.f_50684_);
    // MINEABLE_WITH_HOE
    public static final TagKey<Block> f_144281_ = tag("mineable/hoe").add(Blocks.f_50050_);
    // MINEABLE_WITH_PICKAXE
    public static final TagKey<Block> f_144282_ = tag("mineable/pickaxe").add(Blocks.f_50069_, Blocks.f_50652_, Blocks.f_49997_,
            Blocks.f_49996_, Blocks.f_49995_, Blocks.f_50089_, Blocks.f_50080_, Blocks.f_50126_, Blocks.f_50354_, Blocks.f_50450_,
            Blocks.f_152477_, Blocks.f_152587_);
    // MINEABLE_WITH_SHOVEL
    public static final TagKey<Block> f_144283_ = tag("mineable/shovel").add(Blocks.f_50493_, Blocks.f_50440_, Blocks.f_49992_,
            Blocks.f_50125_, Blocks.f_50127_, Blocks.f_152499_);

    /**
     * Members are fixed by the add calls above, unlike Minecraft, where tag contents come from
     * data packs.
     */
    private static TagKey<Block> tag(String path) {
        return new TagKey<>(new ResourceLocation("minecraft", path));
    }
}
