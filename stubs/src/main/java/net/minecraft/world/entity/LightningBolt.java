// Stand-in for Minecraft: net.minecraft.world.entity.LightningBolt, written for this mod from its call sites.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.ForgeEventFactory;

public class LightningBolt extends Entity {
    private int life = 2;
    private int flashes;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        this.flashes = f_19796_.m_188503_(3) + 1;
    }

    // setCause: the player who called the bolt down (nothing here asks for it)
    public void m_20879_(ServerPlayer cause) {
    }

    public float getDamage() {
        return 5.0F;
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.WEATHER;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only the struck block itself may catch fire in this stub, with no difficulty check,
        // thunder sound or lightning-rod power, unlike Minecraft, which on this first tick also
        // tries to light four more blocks nearby.
        if (life == 2 && !f_19853_.f_46443_ && f_19853_.m_46469_().m_46207_(GameRules.f_46131_)) {
            BlockPos pos = m_20183_();
            BlockState fire = BaseFireBlock.m_49245_(f_19853_, pos);
            if (f_19853_.m_8055_(pos).m_60795_() && fire.m_60710_(f_19853_, pos)) {
                f_19853_.m_46597_(pos, fire);
            }
        }
        life--;
        if (life < 0) {
            if (flashes == 0) {
                m_146870_();
            } else if (life < -f_19796_.m_188503_(10)) {
                flashes--;
                life = 1;
            }
        }
        if (life >= 0 && f_19853_ instanceof ServerLevel serverLevel) {
            AABB box = new AABB(m_20185_() - 3, m_20186_() - 3, m_20189_() - 3, m_20185_() + 3, m_20186_() + 9, m_20189_() + 3);
            for (Entity entity : f_19853_.m_6249_(this, box, Entity::m_6084_)) {
                if (!ForgeEventFactory.onEntityStruckByLightning(entity, this)) {
                    entity.m_8038_(serverLevel, this);
                }
            }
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
