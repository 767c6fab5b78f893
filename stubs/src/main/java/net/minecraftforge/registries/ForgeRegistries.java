// Stand-in for Forge: net.minecraftforge.registries.ForgeRegistries, written for this mod from its call sites.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("minecraft:sound_event");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>("minecraft:mob_effect");
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("minecraft:block");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>("minecraft:enchantment");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>("minecraft:entity_type");
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("minecraft:item");

    /** Every registry, in the order the registry step fills them (the game's own registry order). */
    public static List<IForgeRegistry<?>> all() {
        return List.of(SOUND_EVENTS, MOB_EFFECTS, BLOCKS, ENCHANTMENTS, ENTITY_TYPES, ITEMS);
    }
}
