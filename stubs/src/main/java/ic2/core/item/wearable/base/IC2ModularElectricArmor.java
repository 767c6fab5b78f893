// Stand-in for IC2 Classic: ic2.core.item.wearable.base.IC2ModularElectricArmor, written for this mod from its call sites.
package ic2.core.item.wearable.base;

import java.util.List;
import java.util.Map;

import ic2.api.items.armor.IArmorModule;
import ic2.api.items.armor.IArmorModule.ModuleType;
import ic2.api.items.electric.ElectricItem;
import ic2.api.items.electric.IElectricItem;
import ic2.core.item.base.PropertiesBuilder;
import ic2.core.item.misc.BatteryItem;
import ic2.core.utils.collection.CollectionUtils;
import ic2.core.utils.collection.NBTListWrapper;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.IAdvancedTooltip;
import ic2.core.utils.tooltips.ILangHelper;
import ic2.core.utils.tooltips.ToolTipHelper;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

// Armour piece holding module items in its NBT ("armor_upgrades", each saved stack tagged with its
// "upgrade_type"). Its energy store comes from the battery modules installed: their capacities add up,
// the highest tier and armour transfer rate count; it provides energy when a battery that does is installed.
public abstract class IC2ModularElectricArmor extends Item implements IElectricItem, IAdvancedTooltip, ILangHelper {
    public static final String UPGRADE_LIST = "armor_upgrades";
    public static final String UPGRADE_TYPE = "upgrade_type";

    // ArmorItem.slot
    public final EquipmentSlot f_40377_;
    // module slots per type
    protected final Object2IntMap<ModuleType> types = new Object2IntLinkedOpenHashMap<>();
    // own energy values, before battery modules
    public int capacity = 0;
    public int tier = 1;
    public int transferLimit = 0;

    static {
        MinecraftForge.EVENT_BUS.register(IC2ModularElectricArmor.class);
    }

    // IC2's armour handling: each worn piece takes its slot's share of the damage (times its absorption
    // ratio), paying energyPerDamage per point while its charge lasts; damage bypassing armour only when
    // the piece blocks everything, damage bypassing invulnerability never.
    @SubscribeEvent
    public static void absorbDamage(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        DamageSource source = event.getSource();
        double absorbed = 0;
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack stack = entity.m_6844_(slot);
            if (!(stack.m_41720_() instanceof IC2ModularElectricArmor armor) || source.m_19378_()
                    || (source.m_19376_() && !armor.isBlockingEverything(stack, source, entity))) {
                continue;
            }
            double slotShare = slot == EquipmentSlot.CHEST ? 0.4D : slot == EquipmentSlot.LEGS ? 0.3D : 0.15D;
            int perDamage = Math.max(1, armor.getEnergyPerDamage(stack));
            double share = Math.min(event.getAmount() * slotShare * armor.getDamageAbsorptionRatio(stack),
                    ElectricItem.MANAGER.getCharge(stack) / (double) perDamage);
            ElectricItem.MANAGER.discharge(stack, (int) Math.ceil(share * perDamage), Integer.MAX_VALUE, true, false, false);
            absorbed += share;
        }
        event.setAmount((float) Math.max(0.0D, event.getAmount() - absorbed));
    }

    public IC2ModularElectricArmor(String itemName, EquipmentSlot slot, PropertiesBuilder props) {
        super((props == null ? new PropertiesBuilder() : props).maxStackSize(1).build());
        this.f_40377_ = slot;
    }

    public abstract ItemStack createDefaultArmor();

    protected void addSlotType(ModuleType type, int slots) {
        types.put(type, slots);
    }

    public List<ItemStack> getInstalledModules(ItemStack stack) {
        ObjectList<ItemStack> modules = CollectionUtils.createList();
        for (CompoundTag nbt : NBTListWrapper.wrap(StackUtil.getNbtData(stack).m_128437_(UPGRADE_LIST, Tag.TAG_COMPOUND), CompoundTag.class)) {
            ItemStack module = ItemStack.m_41712_(nbt);
            if (!module.m_41619_()) {
                modules.add(module);
            }
        }
        return modules;
    }

    private List<ItemStack> getBatteries(ItemStack stack) {
        ObjectList<ItemStack> batteries = CollectionUtils.createList();
        for (CompoundTag nbt : NBTListWrapper.wrap(StackUtil.getNbtData(stack).m_128437_(UPGRADE_LIST, Tag.TAG_COMPOUND), CompoundTag.class)) {
            if (ModuleType.BATTERY.getId().equals(nbt.m_128461_(UPGRADE_TYPE))) {
                ItemStack module = ItemStack.m_41712_(nbt);
                if (module.m_41720_() instanceof IElectricItem) {
                    batteries.add(module);
                }
            }
        }
        return batteries;
    }

    // Installs the given modules (replacing all installed ones); the stored energy stays as far as it fits.
    @SuppressWarnings("rawtypes")
    public static void setAndInstallTypes(ItemStack stack, Map<ModuleType, ? extends List> modules) {
        int stored = ElectricItem.MANAGER.getCharge(stack);
        ListTag list = new ListTag();
        for (Map.Entry<ModuleType, ? extends List> entry : modules.entrySet()) {
            for (Object value : entry.getValue()) {
                ItemStack module = (ItemStack) value;
                if (module == null || module.m_41619_()) {
                    continue;
                }
                CompoundTag nbt = module.m_41739_(new CompoundTag());
                nbt.m_128359_(UPGRADE_TYPE, entry.getKey().getId());
                list.add(nbt);
            }
        }
        stack.m_41784_().m_128365_(UPGRADE_LIST, list);
        stack.m_41784_().m_128405_(ElectricItem.CHARGE, 0);
        ElectricItem.MANAGER.charge(stack, stored, Integer.MAX_VALUE, true, false);
    }

    @Override
    public void onArmorTick(ItemStack stack, Level world, Player player) {
        for (ItemStack module : getInstalledModules(stack)) {
            if (module.m_41720_() instanceof IArmorModule armorModule) {
                armorModule.onTick(module, stack, world, player);
            }
        }
    }

    @Override
    public void addToolTip(ItemStack stack, Player player, TooltipFlag type, ToolTipHelper helper) {
        for (ItemStack module : getInstalledModules(stack)) {
            ResourceLocation key = module.m_41720_().registryName();
            helper.addSimpleToolTip(Component.m_237113_("Module: " + (key == null ? module.m_41720_() : key)));
        }
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack) {
        for (ItemStack battery : getBatteries(stack)) {
            if (((IElectricItem) battery.m_41720_()).canProvideEnergy(battery)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCapacity(ItemStack stack) {
        long total = capacity;
        for (ItemStack battery : getBatteries(stack)) {
            total += ((IElectricItem) battery.m_41720_()).getCapacity(battery);
        }
        return (int) Math.min(Integer.MAX_VALUE, total);
    }

    @Override
    public int getTier(ItemStack stack) {
        int result = tier;
        for (ItemStack battery : getBatteries(stack)) {
            result = Math.max(result, ((IElectricItem) battery.m_41720_()).getTier(battery));
        }
        return result;
    }

    @Override
    public int getTransferLimit(ItemStack stack) {
        int result = transferLimit;
        for (ItemStack battery : getBatteries(stack)) {
            int rate = battery.m_41720_() instanceof BatteryItem item ? item.getArmorTransfer(battery)
                    : ((IElectricItem) battery.m_41720_()).getTransferLimit(battery);
            result = Math.max(result, rate);
        }
        return result;
    }

    // share of incoming damage this piece takes on
    public double getDamageAbsorptionRatio(ItemStack stack) {
        return 1.0D;
    }

    // energy spent per point of damage absorbed
    public int getEnergyPerDamage(ItemStack stack) {
        return 1000;
    }

    public boolean isFullyAbsorbingFallDamage(ItemStack stack) {
        return false;
    }

    // damage the armour stops completely
    public boolean isBlockingEverything(ItemStack stack, DamageSource source, LivingEntity entity) {
        return !source.m_19376_() && !source.m_19378_();
    }

    // the armour's textures (the mod's armour names its own)
    public String getTextureFolder() {
        return null;
    }

    public String getTextureName() {
        return null;
    }

    public String getArmorTexture() {
        return null;
    }
}
