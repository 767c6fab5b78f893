// Stand-in for Minecraft: net.minecraft.world.entity.item.ItemEntity, written for this mod from its call sites.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;
    private int health = 5;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        m_6034_(x, y, z);
        this.item = stack;
    }

    public ItemStack m_32055_() {
        return item;
    }

    public void m_32010_(int ticks) {
        this.pickupDelay = ticks;
    }

    public void m_32060_() {
        this.pickupDelay = 10;
    }

    // hasPickUpDelay
    public boolean m_32063_() {
        return pickupDelay > 0;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_213877_() || f_19853_.f_46443_ || !item.m_41720_().m_41386_(source)) {
            return false;
        }
        health -= (int) amount;
        if (health <= 0) {
            // The item's onDestroyed hook is not called before discarding here, unlike Minecraft,
            // which calls it when an item entity's health runs out.
            m_146870_();
        }
        return true;
    }

    // fireImmune: a fire-resistant item's entity does not burn
    @Override
    public boolean m_5825_() {
        return item.m_41720_().m_41475_() || super.m_5825_();
    }

    @Override
    public void m_6123_(Player player) {
        if (f_19853_.f_46443_ || pickupDelay > 0 || item.m_41619_()) {
            return;
        }
        player.m_150109_().m_36054_(item);
        if (item.m_41619_()) {
            m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        if (item.m_41619_()) {
            m_146870_();
            return;
        }
        if (pickupDelay > 0) {
            pickupDelay--;
        }
        if (!m_20068_()) {
            m_20256_(m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
        }
        super.m_8119_();
        moveByMotion();
        Vec3 motion = m_20184_();
        // Ground friction is fixed at 0.588 in this stub, while Minecraft multiplies the friction
        // of the block below by 0.98, so on ice an item slides farther there.
        float friction = m_20096_() ? 0.588F : 0.98F;
        m_20334_(motion.f_82479_ * friction, motion.f_82480_ * 0.98D, motion.f_82481_ * friction);
        if (!f_19853_.f_46443_ && ++age >= 6000) {
            m_146870_();
        }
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
}
