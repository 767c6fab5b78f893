// Stand-in for Minecraft: net.minecraft.world.entity.LivingEntity, written for this mod from its call sites.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

public abstract class LivingEntity extends Entity {
    private float health = -1;
    private float lastHurt;
    private boolean dead;
    public int f_20919_;
    private int arrowCount;
    private int autoSpinAttackTicks;
    private final ItemStack[] equipment = new ItemStack[EquipmentSlot.values().length];
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag nbt) {
    }

    @Override
    protected void m_7380_(CompoundTag nbt) {
    }

    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    // ---- attributes
    public double m_21133_(Attribute attribute) {
        // This stub returns the attribute's default and ignores the entity's own attribute values
        // and modifiers, which Minecraft reads instead, so max health reads 20 and knockback
        // resistance reads 0.
        return attribute.m_22082_();
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    // ---- health
    public float m_21223_() {
        return health < 0 ? m_21233_() : health;
    }

    public void m_21153_(float value) {
        this.health = Math.max(0, Math.min(value, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public boolean m_21224_() {
        return m_21223_() <= 0;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0;
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    public int m_21234_() {
        return arrowCount;
    }

    public void m_21317_(int count) {
        this.arrowCount = count;
    }

    // ---- hurting
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (f_19853_.f_46443_ || m_213877_() || m_21224_()) {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        if (m_6673_(source)) {
            return false;
        }
        if (source.m_19384_() && m_21023_(MobEffects.f_19607_)) {
            return false;
        }
        if (f_19802_ > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            m_6475_(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
        }
        Entity attacker = source.m_7639_();
        if (attacker != null && attacker != this) {
            m_147240_(0.4D, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        }
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    /**
     * Damage comes off health directly after the two Forge events in this stub, unlike Minecraft,
     * which first reduces it by armor, resistance and enchantments and spends absorption before
     * the damage event.
     */
    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) {
            return;
        }
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() <= 0) {
            return;
        }
        m_21153_(m_21223_() - damage.getAmount());
    }

    /**
     * This stub only sets a flag, while Minecraft also posts a Forge death event and drops loot.
     */
    public void m_6667_(DamageSource source) {
        dead = true;
    }

    public void m_147240_(double strength, double x, double z) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, (float) strength, x, z);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        strength = event.getStrength() * (1.0D - m_21133_(Attributes.f_22278_));
        if (strength <= 0) {
            return;
        }
        Vec3 push = new Vec3(event.getRatioX(), 0, event.getRatioZ()).m_82541_().m_82490_(strength);
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_ / 2 - push.f_82479_, m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2 + strength) : motion.f_82480_, motion.f_82481_ / 2 - push.f_82481_);
    }

    // ---- effects
    public boolean m_7292_(MobEffectInstance effect) {
        // No Forge effect events fire here, and a weaker but longer effect is rejected, unlike
        // Minecraft, which keeps it to take over when the stronger one ends.
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old == null || effect.m_19564_() > old.m_19564_() || (effect.m_19564_() == old.m_19564_() && effect.m_19557_() > old.m_19557_())) {
            activeEffects.put(effect.m_19544_(), effect);
            return true;
        }
        return false;
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        return activeEffects.remove(effect) != null;
    }

    // ---- equipment
    public ItemStack m_6844_(EquipmentSlot slot) {
        ItemStack stack = equipment[slot.ordinal()];
        return stack == null ? ItemStack.f_41583_ : stack;
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment[slot.ordinal()] = stack;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public void m_21166_(EquipmentSlot slot) {
        if (this instanceof Player player && slot.m_20743_() == EquipmentSlot.Type.HAND) {
            InteractionHand hand = slot == EquipmentSlot.MAINHAND ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
            ForgeEventFactory.onPlayerDestroyItem(player, m_6844_(slot).m_41777_(), hand);
        }
    }

    public void m_21190_(InteractionHand hand) {
        m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    // ---- using an item
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            f_20935_ = stack;
            f_20936_ = stack.m_41720_().m_8105_(stack);
            usedHand = hand;
        }
    }

    public boolean m_6117_() {
        return !f_20935_.m_41619_();
    }

    public ItemStack m_21211_() {
        return f_20935_;
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public int m_21252_() {
        return m_6117_() ? f_20935_.m_41720_().m_8105_(f_20935_) - f_20936_ : 0;
    }

    public void m_21253_() {
        if (m_6117_()) {
            ItemStack stack = f_20935_;
            stack.m_41720_().m_5551_(stack, f_19853_, this, f_20936_);
        }
        m_5810_();
    }

    public void m_5810_() {
        f_20935_ = ItemStack.f_41583_;
        f_20936_ = 0;
    }

    private void updateUsingItem() {
        if (!m_6117_()) {
            return;
        }
        if (m_21120_(usedHand) != f_20935_) {
            m_5810_();
            return;
        }
        ItemStack stack = f_20935_;
        stack.m_41720_().m_5929_(f_19853_, this, stack, f_20936_);
        // When the count reaches 0 this stub just stops the use, while Minecraft finishes it by
        // calling the item's finish-use method and putting the result in the hand.
        if (m_6117_() && --f_20936_ <= 0) {
            m_5810_();
        }
    }

    // ---- movement state
    public boolean m_21255_() {
        // This stub reads the pose, unlike Minecraft, which reads the entity's fall-flying flag.
        return m_20089_() == Pose.FALL_FLYING;
    }

    public void m_204079_(int ticks) {
        this.autoSpinAttackTicks = ticks;
    }

    // ---- ticking: no gravity in this stand-in, motion fades by friction
    @Override
    public void m_8119_() {
        m_6075_();
        if (m_20069_()) {
            m_20301_(m_20146_() - 1);
            if (m_20146_() <= -20) {
                m_20301_(0);
                m_6469_(DamageSource.f_19312_, 2.0F);
            }
        } else if (m_20146_() < 300) {
            m_20301_(Math.min(300, m_20146_() + 4));
        }
        Iterator<MobEffectInstance> it = activeEffects.values().iterator();
        while (it.hasNext()) {
            if (!it.next().tickDown()) {
                it.remove();
            }
        }
        updateUsingItem();
        if (autoSpinAttackTicks > 0) {
            autoSpinAttackTicks--;
        }
        moveByMotion();
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_ * 0.91D, motion.f_82480_ * 0.98D, motion.f_82481_ * 0.91D);
        if (dead || m_21224_()) {
            if (++f_20919_ >= 20 && !(this instanceof Player)) {
                m_142687_(RemovalReason.KILLED);
            }
        }
    }
}
