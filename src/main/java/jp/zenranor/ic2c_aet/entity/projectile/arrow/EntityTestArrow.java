/*
 * Bare AbstractArrow subclass: picking it up yields a fresh stack of Items.f_42412_, and it
 * reaches clients through Forge's spawn packet.
 */
package jp.zenranor.ic2c_aet.entity.projectile.arrow;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

/**
 * テスト用の矢（通常の矢と同じ）
 */
public class EntityTestArrow extends AbstractArrow {

    public EntityTestArrow(EntityType<? extends EntityTestArrow> arrowEntity, Level level) {
        super(arrowEntity, level);
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(Items.f_42412_);
    }

    //エンティティスポーン用
    @Override
    @NotNull
    public Packet<?> m_5654_() {
        // Forge's spawning packet carries the entity's registered type to the client in place of
        // the vanilla add-entity packet.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
