/*
 * Checks that anti-gravity core item entities outlast the three hazards that destroy an ordinary
 * item: two kinds of block and an explosion. A helper spawns each entity beside its hazard, ten
 * ticks pass, and the cores are compared with CARDB_BOX items given the same treatment.
 */
package jp.zenranor.ic2c_aet.item.base;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class InvincibleTest extends AETTestBase {

    // an item entity lying in the given block (it stays there: no gravity), after 10 ticks
    private ItemEntity lyingIn(Item item, BlockState state, int x) {
        // The block goes at y 10 and the entity at 10.1, just above the block's floor, so the
        // entity sits inside it.
        level.m_7731_(new BlockPos(x, 10, 0), state, 3);
        ItemEntity entity = new ItemEntity(level, x + 0.5D, 10.1D, 0.5D, new ItemStack(item));
        entity.m_20242_(true);
        level.m_7967_(entity);
        return entity;
    }

    /**
     * Spawns at y 50, away from the block hazards, and sets off a size-4 blast at the item's own
     * spot that leaves blocks untouched.
     */
    private ItemEntity nearBlast(Item item, int x) {
        ItemEntity entity = new ItemEntity(level, x + 0.5D, 50.0D, 0.5D, new ItemStack(item));
        level.m_7967_(entity);
        level.m_46511_(null, x + 0.5D, 50.0D, 0.5D, 4.0F, Explosion.BlockInteraction.NONE);
        return entity;
    }

    @Test
    void antiGravityCoreSurvivesFireLavaAndExplosions() {
        Item core = itemLoader.ANTI_GRAVITY_CORE.get();
        Item box = itemLoader.CARDB_BOX.get();
        // Separate x positions (0, 2 and 100, and 4, 6 and 200 for the boxes) keep each hazard
        // from reaching another item.
        List<ItemEntity> cores = List.of(lyingIn(core, Blocks.f_50083_.m_49966_(), 0), lyingIn(core, Blocks.f_49991_.m_49966_(), 2), nearBlast(core, 100));
        List<ItemEntity> boxes = List.of(lyingIn(box, Blocks.f_50083_.m_49966_(), 4), lyingIn(box, Blocks.f_49991_.m_49966_(), 6), nearBlast(box, 200));
        tick(10);
        for (ItemEntity entity : cores) {
            assertFalse(entity.m_213877_());
            // Also looked up in the level's entity list, so a core that is merely not flagged as
            // removed but gone from the world would fail.
            assertTrue(level.entities().contains(entity));
            assertFalse(entity.m_6060_(), "fire-resistant: not set alight");
        }
        for (ItemEntity entity : boxes) {
            assertTrue(entity.m_213877_(), "a plain item is destroyed");
        }
    }
}
