// Stand-in for Forge: net.minecraftforge.common.Tags, written for this mod from its call sites.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Tags {
    public static class Blocks {
        /**
         * Members are fixed here; in Forge, tag contents come from data pack files.
         */
        public static final TagKey<Block> ORES = new TagKey<Block>(new ResourceLocation("forge", "ores")).add(
                net.minecraft.world.level.block.Blocks.f_49997_, net.minecraft.world.level.block.Blocks.f_49996_,
                net.minecraft.world.level.block.Blocks.f_49995_, net.minecraft.world.level.block.Blocks.f_50089_);
        public static final TagKey<Block> OBSIDIAN = new TagKey<Block>(new ResourceLocation("forge", "obsidian")).add(
                net.minecraft.world.level.block.Blocks.f_50080_);
    }
}
