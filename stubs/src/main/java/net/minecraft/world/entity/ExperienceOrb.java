// Stand-in for Minecraft: net.minecraft.world.entity.ExperienceOrb, written for this mod from its call sites.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    private int value;
    private int age;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        m_6034_(x, y, z);
        this.value = value;
    }

    @Override
    public void m_6123_(Player player) {
        if (!f_19853_.f_46443_ && !m_213877_()) {
            // Grants the whole value at once, with no pickup delay or mending repair, unlike
            // Minecraft.
            player.m_6756_(value);
            m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        if (!m_20068_()) {
            m_20256_(m_20184_().m_82520_(0.0D, -0.03D, 0.0D));
        }
        super.m_8119_();
        moveByMotion();
        m_20256_(m_20184_().m_82490_(0.98D));
        if (++age >= 6000) {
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
