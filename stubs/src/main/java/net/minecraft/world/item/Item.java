// Stand-in for Minecraft: net.minecraft.world.item.Item, written for this mod from its call sites.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    // BY_BLOCK: the block item made for each block
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    private final int maxStackSize;
    private final int maxDamage;
    protected final CreativeModeTab f_41377_;
    private final FoodProperties foodProperties;
    private final boolean isFireResistant;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.f_41377_ = properties.category;
        this.foodProperties = properties.foodProperties;
        this.isFireResistant = properties.isFireResistant;
    }

    // asItem
    @Override
    public Item m_5456_() {
        return this;
    }

    // byBlock: the block item made for that block, or AIR
    public static Item m_41439_(Block block) {
        Item air = Items.f_41852_; // makes sure the vanilla items exist
        Item item = BY_BLOCK.get(block);
        return item != null ? item : air;
    }

    // getMaxStackSize
    public int m_41459_() {
        return maxStackSize;
    }

    // getMaxDamage
    public int m_41462_() {
        return maxDamage;
    }

    // canBeDepleted
    public boolean m_41465_() {
        return maxDamage > 0;
    }

    // isEdible
    public boolean m_41472_() {
        return foodProperties != null;
    }

    // isFireResistant
    public boolean m_41475_() {
        return isFireResistant;
    }

    // use
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Eating starts without Minecraft's check that the player can eat, which there needs
        // hunger unless the food is always edible, so a full player can eat here.
        if (m_41472_()) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    // useOn
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    // interactLivingEntity
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // onUseTick
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseTicks) {
    }

    // releaseUsing
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int remainingUseTicks) {
    }

    // getUseDuration
    public int m_8105_(ItemStack stack) {
        // Minecraft gives 16 ticks for food marked fast to eat, but the FoodProperties here
        // carries no such flag, so every edible item takes 32.
        return m_41472_() ? 32 : 0;
    }

    // getUseAnimation
    public UseAnim m_6164_(ItemStack stack) {
        return m_41472_() ? UseAnim.EAT : UseAnim.NONE;
    }

    // inventoryTick
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    // hurtEnemy
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    // mineBlock
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        return false;
    }

    // getDestroySpeed
    public float m_8102_(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    // isCorrectToolForDrops
    public boolean m_8096_(BlockState state) {
        return false;
    }

    // canAttackBlock
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        return true;
    }

    // canBeHurtBy: fire-resistant items ignore fire damage
    public boolean m_41386_(DamageSource source) {
        return !isFireResistant || !source.m_19384_();
    }

    // onDestroyed (its item entity was destroyed)
    public void m_142023_(ItemEntity itemEntity) {
    }

    // isValidRepairItem
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return false;
    }

    // isEnchantable (nothing enchants here)
    public boolean m_8120_(ItemStack stack) {
        // Minecraft answers true for any item that stacks to 1 and has durability, while here
        // every item answers false.
        return false;
    }

    // isBarVisible (nothing draws the bar here)
    public boolean m_142522_(ItemStack stack) {
        // Minecraft shows the bar whenever the stack is damaged.
        return false;
    }

    // getBarWidth: 13 pixels when undamaged
    public int m_142158_(ItemStack stack) {
        return Math.round(13.0F - stack.m_41773_() * 13.0F / stack.m_41776_());
    }

    // getBarColor
    public int m_142159_(ItemStack stack) {
        // Always 0 here, while Minecraft shades the bar from green at full durability toward red
        // as the item wears.
        return 0;
    }

    // getDefaultAttributeModifiers
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return ImmutableMultimap.of();
    }

    // fillItemCategory (no creative screen lists the items here)
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
    }

    // allowedIn
    protected boolean m_220152_(CreativeModeTab tab) {
        // The search tab is not accepted here, unlike Minecraft, where every item with a category
        // is also allowed in the search tab.
        return tab != null && tab == f_41377_;
    }

    // getPlayerPOVHitResult: the block the player looks at, up to 5 blocks away
    public static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
        Vec3 eye = player.m_146892_();
        Vec3 end = eye.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
        return level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, fluid, player));
    }

    // ---- Forge's IForgeItem ----

    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        return amount;
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        return m_7167_(slot);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return false;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.f_44672_.m_7454_(stack.m_41720_());
    }

    public int getEnchantmentValue(ItemStack stack) {
        return 0;
    }

    public int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
        return EnchantmentHelper.getTagEnchantmentLevel(enchantment, stack);
    }

    public int getEntityLifespan(ItemStack stack, Level level) {
        return 6000;
    }

    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        return false;
    }

    public void onArmorTick(ItemStack stack, Level level, Player player) {
    }

    public void setDamage(ItemStack stack, int damage) {
        stack.m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    public int getMaxDamage(ItemStack stack) {
        return m_41462_();
    }

    public boolean isDamageable(ItemStack stack) {
        return m_41465_();
    }

    // the id this item is registered under (null before registration)
    public ResourceLocation registryName() {
        return ForgeRegistries.ITEMS.getKey(this);
    }

    @Override
    public String toString() {
        ResourceLocation key = registryName();
        return key != null ? key.toString() : getClass().getSimpleName();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        CreativeModeTab category;
        FoodProperties foodProperties;
        boolean isFireResistant;

        public Properties() {
        }

        // food
        public Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }

        // stacksTo
        public Properties m_41487_(int size) {
            this.maxStackSize = size;
            return this;
        }

        // defaultDurability: only when no durability is set yet
        public Properties m_41499_(int durability) {
            return maxDamage == 0 ? m_41503_(durability) : this;
        }

        // durability (a damageable item does not stack)
        public Properties m_41503_(int durability) {
            this.maxDamage = durability;
            this.maxStackSize = 1;
            return this;
        }

        // craftRemainder (nothing crafts here)
        public Properties m_41495_(Item item) {
            return this;
        }

        // tab
        public Properties m_41491_(CreativeModeTab tab) {
            this.category = tab;
            return this;
        }

        // rarity (only the name's colour in the game)
        public Properties m_41497_(Rarity rarity) {
            return this;
        }

        // fireResistant
        public Properties m_41486_() {
            this.isFireResistant = true;
            return this;
        }

        // nothing repairs here
        public Properties setNoRepair() {
            return this;
        }
    }
}
