// Stand-in for Minecraft: net.minecraft.world.entity.player.Player, written for this mod from its call sites.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    public FishingHook f_36083_;
    public int f_36078_;
    public int f_36079_;
    public float f_36080_;
    // stand-in records: stats awarded and client messages shown
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level, BlockPos pos, float yRot) {
        super(EntityType.PLAYER, level);
        m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        m_146922_(yRot);
    }

    public abstract boolean m_5833_();

    public abstract boolean m_7500_();

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.f_35977_ >= 0 && inventory.f_35977_ < 9 ? inventory.f_35974_.get(inventory.f_35977_) : ItemStack.f_41583_;
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Game rules that turn off drowning, fall, fire or freeze damage are not checked here,
        // unlike Minecraft.
        return super.m_6673_(source) || (abilities.f_35934_ && !source.m_19378_());
    }

    @Override
    public float m_20192_() {
        return m_20089_() == Pose.CROUCHING ? 1.27F : 1.62F;
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.PLAYERS;
    }

    // touching nearby items, orbs and arrows lets them be picked up
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Inventory.tick: every item gets its inventory tick, worn armour its armour tick
        for (List<ItemStack> list : List.of(inventory.f_35974_, inventory.f_35975_, inventory.f_35976_)) {
            for (int i = 0; i < list.size(); i++) {
                ItemStack stack = list.get(i);
                if (!stack.m_41619_()) {
                    stack.m_41720_().m_6883_(stack, f_19853_, this, i, list == inventory.f_35974_ && i == inventory.f_35977_);
                }
            }
        }
        for (ItemStack armor : inventory.f_35975_) {
            if (!armor.m_41619_()) {
                armor.m_41720_().onArmorTick(armor, f_19853_, this);
            }
        }
        if (!f_19853_.f_46443_ && m_6084_()) {
            for (Entity e : f_19853_.m_6249_(this, m_20191_().m_82377_(1.0D, 0.5D, 1.0D), e -> !e.m_213877_())) {
                e.m_6123_(this);
            }
        }
    }

    // sends the abilities to the client; there is no client here
    public void m_6885_() {
    }

    // attack: hits with the attack damage of the main hand; a hit hands the target on to the item's hurtEnemy
    public void m_5706_(Entity target) {
        ItemStack stack = m_21205_();
        double damage = m_21133_(Attributes.f_22281_);
        // Only the item's addition modifiers count; Minecraft also scales by attack cooldown and
        // adds crits, enchantments and sweeping.
        for (AttributeModifier mod : stack.m_41720_().getAttributeModifiers(EquipmentSlot.MAINHAND, stack).get(Attributes.f_22281_)) {
            if (mod.m_22217_() == AttributeModifier.Operation.ADDITION) {
                damage += mod.m_22218_();
            }
        }
        if (target.m_6469_(DamageSource.m_19344_(this), (float) damage) && target instanceof LivingEntity living && !stack.m_41619_()) {
            stack.m_41720_().m_7579_(stack, living, this);
        }
    }

    public void m_36246_(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public boolean m_36204_(BlockPos pos, Direction side, ItemStack stack) {
        // Only the build ability counts; Minecraft also allows items whose adventure-mode tags
        // permit the block.
        return abilities.f_35938_;
    }

    public void m_36384_(boolean becauseOfAxe) {
        // The argument is ignored and no random roll or shield cooldown applies, unlike Minecraft.
        m_5810_();
    }

    // The ammunition a bow or crossbow would shoot: arrows in the hands first, then in the inventory.
    public ItemStack m_6298_(ItemStack weapon) {
        // The weapon is ignored, so any ArrowItem counts; Minecraft keeps only what the weapon
        // accepts, such as fireworks for crossbows.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack held = m_21120_(hand);
            if (held.m_41720_() instanceof ArrowItem) {
                return held;
            }
        }
        for (ItemStack stack : inventory.f_35974_) {
            if (stack.m_41720_() instanceof ArrowItem) {
                return stack;
            }
        }
        return abilities.f_35937_ ? new ItemStack(Items.f_42412_) : ItemStack.f_41583_;
    }

    public void m_6756_(int points) {
        // Negative points leave progress below zero with the level unchanged; Minecraft steps
        // levels down instead.
        f_36079_ += points;
        f_36080_ += (float) points / m_36323_();
        while (f_36080_ >= 1.0F) {
            f_36080_ = (f_36080_ - 1.0F) * m_36323_();
            f_36078_++;
            f_36080_ /= m_36323_();
        }
    }

    public int m_36323_() {
        return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
    }
}
