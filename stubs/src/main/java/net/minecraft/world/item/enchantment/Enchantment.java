// Stand-in for Minecraft: net.minecraft.world.item.enchantment.Enchantment, written for this mod from its call sites.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantment {
    public final EnchantmentCategory f_44672_; // category
    private final ResourceLocation id;

    /**
     * Ignores maxLevel and registers itself under id, which Minecraft's constructor does not do.
     */
    public Enchantment(ResourceLocation id, EnchantmentCategory category, int maxLevel) {
        this.id = id;
        this.f_44672_ = category;
        ForgeRegistries.ENCHANTMENTS.register(id, this);
    }

    public static Enchantment byId(ResourceLocation id) {
        Object load = Enchantments.f_44977_; // makes sure the vanilla enchantments exist
        return ForgeRegistries.ENCHANTMENTS.getValue(id);
    }

    public ResourceLocation getId() {
        return id;
    }

    // getDescriptionId
    public String m_44704_() {
        return "enchantment." + id.m_135827_() + "." + id.m_135815_();
    }

    // getFullname
    public Component m_44700_(int level) {
        // Always adds the level, uncoloured, unlike Minecraft.
        return Component.m_237115_(m_44704_()).m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("enchantment.level." + level));
    }
}
