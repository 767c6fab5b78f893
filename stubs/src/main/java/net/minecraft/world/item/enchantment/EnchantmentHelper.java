// Stand-in for Minecraft: net.minecraft.world.item.enchantment.EnchantmentHelper, written for this mod from its call sites.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

// Levels are read from the stack's "Enchantments" list of {id, lvl}.
public class EnchantmentHelper {
    // Forge: the level written in the stack's tag
    public static int getTagEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_()) {
            return 0;
        }
        String id = enchantment.getId().toString();
        ListTag list = stack.m_41785_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            if (id.equals(new ResourceLocation(entry.m_128461_("id")).toString())) {
                return Math.max(0, Math.min(255, entry.m_128451_("lvl")));
            }
        }
        return 0;
    }

    // getItemEnchantmentLevel (Forge: asks the item)
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return stack.m_41619_() ? 0 : stack.getEnchantmentLevel(enchantment);
    }

    // deserializeEnchantments
    public static Map<Enchantment, Integer> m_44882_(ListTag list) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            Enchantment enchantment = Enchantment.byId(new ResourceLocation(entry.m_128461_("id")));
            if (enchantment != null) {
                map.put(enchantment, entry.m_128451_("lvl"));
            }
        }
        return map;
    }

    // getDamageBonus: sharpness adds 0.5 per level plus 0.5
    public static float m_44833_(ItemStack stack, MobType mobType) {
        // mobType is ignored and only sharpness counts, whereas Minecraft sums every enchantment's
        // bonus, such as smite against undead.
        int sharpness = m_44843_(Enchantments.f_44977_, stack);
        return sharpness > 0 ? 0.5F * sharpness + 0.5F : 0.0F;
    }

    // getFishingLuckBonus
    public static int m_44904_(ItemStack stack) {
        return m_44843_(Enchantments.f_44953_, stack);
    }

    // getFishingSpeedBonus
    public static int m_44916_(ItemStack stack) {
        return m_44843_(Enchantments.f_44954_, stack);
    }

    // doPostHurtEffects: none of the enchantments here (no thorns) reacts when its wearer is hurt
    public static void m_44823_(LivingEntity user, Entity attacker) {
    }

    // doPostDamageEffects: none of the enchantments here (no bane of arthropods) reacts after a hit
    public static void m_44896_(LivingEntity user, Entity target) {
    }
}
