/*
 * Hands either a supplied entity type or the registered quantum arrow type up to EntityNanoArrow
 * and adds no behaviour of its own.
 */
package jp.zenranor.ic2c_aet.entity.projectile.arrow;

import jp.zenranor.ic2c_aet.entity.entityLoader;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * クォンタムアロー（RF量子弓・RF量子クロスボウ用の矢）
 * 効果はナノアローと同じ。エンティティの種類（描画）だけが異なる。
 */
public class EntityQuantumArrow extends EntityNanoArrow {

    /**
     * エンティティ生成用
     */
    public EntityQuantumArrow(EntityType<? extends EntityQuantumArrow> arrowEntity, Level level) {
        super(arrowEntity, level);
    }

    /**
     * 射手から発射する矢
     */
    public EntityQuantumArrow(Level level, LivingEntity shooter) {
        // The registry entry is resolved here, so this constructor needs entity registration to
        // have completed.
        super(entityLoader.ENTITY_QUANTUM_ARROW.get(), level, shooter);
    }
}
