/*
 * Copy of EntityQuantumLance that swaps in the RF quantum lance entity type, so seeking, lightning
 * and penetration behave identically.
 */
package jp.zenranor.ic2c_aet.entity.projectile.lance;

import jp.zenranor.ic2c_aet.entity.entityLoader;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

/**
 * RF量子ランス（機械槍）
 * 効果は量子ランスと同じ。エンティティの種類（描画）だけが異なる。
 *
 */
public class EntityRFQuantumLance extends EntityQuantumLance {

    /**
     * エンティティ生成用
     * @param level
     */
    public EntityRFQuantumLance(EntityType<? extends EntityRFQuantumLance> lanceEntity, Level level) {
        super(lanceEntity, level);
    }

    /**
     * 初期生成用
     * @param level
     */
    public EntityRFQuantumLance(PlayMessages.SpawnEntity spawnEntity, Level level) {
        // The spawn message is ignored; the lance is built from its registered type alone.
        this(entityLoader.ENTITY_RF_QUANTUM_LANCE.get(), level);
    }

    public EntityRFQuantumLance(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        // Calls the protected four-argument parent constructor directly, since the public one
        // there would force the plain quantum lance type.
        super(entityLoader.ENTITY_RF_QUANTUM_LANCE.get(), level, livingEntity, itemStack);
    }
}
