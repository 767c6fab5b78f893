/*
 * Defines one modular electric armor piece whose module slots, preinstalled modules, textures and
 * enchantment rules all depend on the equipment slot it was built for. The constructor fills the
 * inherited slot-type table, then posts an ArmorSlotEvent carrying it. createDefaultArmor installs
 * a matching default loadout. The color methods share tint index 1, so the model layer that
 * getTintedIndexForModel reports is the one that receives the dye color.
 */
package jp.zenranor.ic2c_aet.item.electric.quantum_rf;

import ic2.api.events.ArmorSlotEvent;
import ic2.api.items.armor.IArmorModule.ModuleType;
import ic2.core.block.base.misc.color.IItemColorListener;
import ic2.core.item.wearable.base.IC2ModularElectricArmor;
import ic2.core.platform.registries.IC2Items;
import ic2.core.platform.rendering.features.item.IColoredItemModel;
import ic2.core.utils.collection.CollectionUtils;
import ic2.core.utils.tooltips.ToolTipHelper;

import it.unimi.dsi.fastutil.objects.Object2ObjectSortedMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import jp.zenranor.ic2c_aet.item.base.PropertiesBuilder;
import jp.zenranor.ic2c_aet.item.itemLoader;
import jp.zenranor.ic2c_aet.util.helper.ArmorHelper;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

public class ItemRFQuantumSuit extends IC2ModularElectricArmor implements DyeableLeatherItem, IItemColorListener, IColoredItemModel {
    public ItemRFQuantumSuit(String itemName, EquipmentSlot slot) {
        super(itemName, slot, new PropertiesBuilder().rarity(Rarity.RARE).fireResistant(true).group(itemLoader.AET_CreativeTab));
        // Every piece gets one battery and one charger slot, giving totals of 8 for HEAD, 9 for
        // CHEST, 8 for LEGS and 7 for FEET.
        this.addSlotType(ModuleType.BATTERY, 1);
        this.addSlotType(ModuleType.CHARGER, 1);
        switch (slot) {
            case HEAD:
                this.addSlotType(ModuleType.GENERIC, 6);
                break;
            case CHEST:
                this.addSlotType(ModuleType.GENERIC, 4);
                this.addSlotType(ModuleType.STORAGE, 2);
                this.addSlotType(ModuleType.BACK_SLOT, 1);
                break;
            case LEGS:
                this.addSlotType(ModuleType.GENERIC, 3);
                this.addSlotType(ModuleType.STORAGE, 2);
                this.addSlotType(ModuleType.MOVEMENT, 1);
                break;
            case FEET:
                this.addSlotType(ModuleType.GENERIC, 3);
                this.addSlotType(ModuleType.MOVEMENT, 2);
                break;
        }
        // アーマー登録
        MinecraftForge.EVENT_BUS.post(new ArmorSlotEvent(this, "Reinforced Quantum Suit", slot, this.types));
        // Registers this item in the CauldronInteraction.f_175607_ map with the interaction
        // CauldronInteraction.f_175615_.
        CauldronInteraction.f_175607_.put(this, CauldronInteraction.f_175615_);
    }
    @Override
    public void addToolTip(ItemStack stack, Player player, TooltipFlag type, ToolTipHelper helper) {
        super.addToolTip(stack, player, type, helper);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ItemStack createDefaultArmor() {
        ItemStack stack = new ItemStack(this);
        Object2ObjectSortedMap<ModuleType, ObjectArrayList> object2ObjectSortedMap = CollectionUtils.createLinkedMap();
        // Every default piece starts with a PESD_EX battery, whatever its slot.
        object2ObjectSortedMap.put(ModuleType.BATTERY, ObjectArrayList.wrap(new ItemStack[]{new ItemStack(itemLoader.PESD_EX.get())}));
        // f_40377_ holds this piece's EquipmentSlot. Each case fills at most one other module
        // type, for example HEAD puts three generic modules into its six generic slots.
        switch (f_40377_) {
            case HEAD:
                object2ObjectSortedMap.put(ModuleType.GENERIC, ObjectArrayList.wrap(new ItemStack[]{
                        new ItemStack(IC2Items.AUTO_FEED_MODULE), new ItemStack(IC2Items.AIR_REFILL_MODULE), new ItemStack(IC2Items.PROTECTION_MODULE)
                }));
                break;
            case CHEST:
                object2ObjectSortedMap.put(ModuleType.GENERIC, ObjectArrayList.wrap(new ItemStack[]{new ItemStack(IC2Items.EXTINGUISHING_MODULE)}));
                break;
            case LEGS:
                object2ObjectSortedMap.put(ModuleType.MOVEMENT, ObjectArrayList.wrap(new ItemStack[]{new ItemStack(itemLoader.SPEED_MODULE_EX.get())}));
                break;
            case FEET:
                object2ObjectSortedMap.put(ModuleType.MOVEMENT, ObjectArrayList.wrap(new ItemStack[]{new ItemStack(itemLoader.JUMP_BOOST_MODULE_EX.get())}));
                break;
        }
        // The stack is returned only after the map's modules have been installed into it.
        this.setAndInstallTypes(stack, object2ObjectSortedMap);
        return stack;
    }

    @Override
    public void onArmorTick(ItemStack stack, Level world, Player player) {
        stack.m_41784_();
        // Only the chest piece runs the flight engine, and it does so every tick before the
        // inherited armor tick.
        if (f_40377_ == EquipmentSlot.CHEST) {
            ArmorHelper.flyEngine(world, player, stack, 100, 0.08f, true);
        }
        super.onArmorTick(stack, world, player);
    }

    @Override
    public double getDamageAbsorptionRatio(ItemStack stack) {
        // Feet absorb 1.1 and other pieces absorb 1, so a full set sums to 4.1.
        if (f_40377_ == EquipmentSlot.FEET) {
            return 1.1;
        }
        return 1;
    }

    @Override
    public int getEnergyPerDamage(ItemStack stack) {
        return 10;
    }

    @Override
    public boolean isFullyAbsorbingFallDamage(ItemStack stack) {
        // Returns true for every stack, so fall damage is always fully absorbed.
        return true;
    }

    @Override
    public boolean isBlockingEverything(ItemStack stack, DamageSource source, LivingEntity entity) {
        // Ignores the damage source and entity, so every kind of damage counts as blocked.
        return true;
    }

    @Override
    public String getTextureFolder() {
        return "rf_quantum_tools/rf_quantum_suite";
    }

    @Override
    public String getTextureName() {
        // Maps the slot to the texture file name used inside getTextureFolder.
        switch (f_40377_) {
            case HEAD:
                return "helmet";
            case CHEST:
                return "bodyarmor";
            case LEGS:
                return "leggings";
            case FEET:
                return "boots";
            default:
                // Any other slot yields an empty name.
                return "";
        }
    }

    @Override
    public String getArmorTexture() {
        return "ic2c_aet:textures/models/armor/rf_quantum";
    }

    public int getItemColor(ItemStack stack, int tintIndex) {
        // Calls the interface default explicitly rather than this.m_41121_, because that override
        // calls back into this method and would recurse. Tints other than 1, or stacks failing
        // m_41113_, return -1.
        return tintIndex == 1 && this.m_41113_(stack) ? DyeableLeatherItem.super.m_41121_(stack) : -1;
    }

    /**
     * Routes through getItemColor with tint 1, so the color returned here follows the same
     * m_41113_ check.
     */
    public int m_41121_(ItemStack stack) {
        return this.getItemColor(stack, 1);
    }

    @Override
    public int getTintedIndexForModel(ItemStack stack, int layer) {
        // Always returns 1, matching the only tint index that getItemColor colors.
        return 1;
    }

    @Override
    public int getEnchantmentValue(ItemStack stack) {
        return 15;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Enchantments.f_44962_ is rejected even when its category would match this slot.
        boolean notMending = enchantment != Enchantments.f_44962_;
        boolean isSlot = false;
        switch (f_40377_) {
            case HEAD:
                isSlot = enchantment.f_44672_ == EnchantmentCategory.ARMOR_HEAD;
                break;
            case CHEST:
                isSlot = enchantment.f_44672_ == EnchantmentCategory.ARMOR_CHEST;
                break;
            case LEGS:
                isSlot = enchantment.f_44672_ == EnchantmentCategory.ARMOR_LEGS;
                break;
            case FEET:
                isSlot = enchantment.f_44672_ == EnchantmentCategory.ARMOR_FEET;
                break;
        }
        // As an example, a CHEST piece accepts ARMOR_CHEST enchantments and f_44986_, but rejects
        // ARMOR_HEAD ones. f_44986_ is accepted on every slot.
        return notMending && (isSlot || enchantment == Enchantments.f_44986_);
    }

    // 無敵
    @Override
    public int getEntityLifespan(ItemStack itemStack, Level level) {
        // Forge counts this lifespan in ticks, so 20 × 60 × 60 = 72000 ticks, one hour at 20 ticks
        // per second.
        return 20 * 60 * 60;
    }
    @Override
    public boolean m_41386_(DamageSource damageSource) {
        // Returns false for every damage source.
        return false;
    }
}
