/*
 * Tests the electric bows by drawing and releasing with the test base's draw helper, then counting
 * arrow entities and the energy taken. Each bow has a cost per shot that changes with the mode.
 * Arrows get a few ticks to reach a zombie placed 6 along z. Cases also cover bows that refuse to
 * draw without energy, ammunition or hotbar activation.
 */
package jp.zenranor.ic2c_aet.item.weapon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import ic2.api.items.electric.ElectricItem;
import ic2.core.platform.player.KeyHelper;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityNanoArrow;
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityQuantumArrow;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;

import org.junit.jupiter.api.Test;

class BowTest extends AETTestBase {

    @Test
    void nanoBowDrawnAndReleasedShootsArrowThatHurtsMob() {
        Mob zombie = zombieAt(0.0D, 0.0D, 6.0D);
        ItemStack bow = hold(charged(itemLoader.NANO_BOW.get()));
        int before = charge(bow);

        draw(bow, 20);

        // After the draw the item is no longer in use, exactly one nano arrow exists, and 200 is
        // spent.
        assertFalse(player.m_6117_());
        assertEquals(1, all(EntityNanoArrow.class).size());
        assertEquals(before - 200, charge(bow));
        tick(5);
        assertTrue(zombie.m_21223_() < 20.0F);
        // Five ticks are enough for the arrow to reach the zombie and be removed.
        assertTrue(all(EntityNanoArrow.class).isEmpty());
    }

    @Test
    void modeKeySwitchesNanoBowToExplosiveAndTheArrowExplodes() {
        zombieAt(0.0D, 0.0D, 6.0D);
        ItemStack bow = hold(charged(itemLoader.NANO_BOW.get()));

        // The mode key with 4 sets bow_mode 4 and does not start a draw.
        useWithKey(bow, KeyHelper.MODE_KEY, 4);
        assertFalse(player.m_6117_());
        assertEquals(4, bow.m_41783_().m_128451_("bow_mode"));
        int before = charge(bow);

        draw(bow, 30);
        tick(5);

        assertEquals(1, level.explosions.size());
        assertEquals(Explosion.BlockInteraction.NONE, level.explosions.get(0).getBlockInteraction());
        // An explosive shot costs 500, and its blast is set not to break blocks.
        assertEquals(before - 500, charge(bow));
    }

    @Test
    void rapidModeReleasesByItselfOnceDrawn() {
        ItemStack bow = hold(charged(itemLoader.QUANTUM_BOW.get()));
        // Mode 1 on the quantum bow releases by itself: one use and 5 ticks fire, with no draw
        // helper.
        useWithKey(bow, KeyHelper.MODE_KEY, 1);
        int before = charge(bow);

        use(bow);
        tick(5);

        assertFalse(player.m_6117_());
        // This bow's rapid shot is a nano arrow.
        assertEquals(1, all(EntityNanoArrow.class).size());
        assertTrue(charge(bow) < before);
    }

    @Test
    void bowWithoutEnergyNeitherDrawsNorShoots() {
        ItemStack bow = hold(new ItemStack(itemLoader.NANO_BOW.get()));
        use(bow);
        assertFalse(player.m_6117_());

        // drained while drawing: the release shoots nothing
        ItemStack quantum = hold(charged(itemLoader.QUANTUM_BOW.get()));
        use(quantum);
        assertTrue(player.m_6117_());
        // Empties the bow mid-draw by discharging the largest amounts the call accepts.
        ElectricItem.MANAGER.discharge(quantum, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false);
        tick(20);
        player.m_21253_();
        assertTrue(all(AbstractArrow.class).isEmpty());
    }

    @Test
    void electricBowShootsInventoryArrowsAndFlameModeCostsEnergy() {
        ItemStack bow = hold(charged(itemLoader.TOOL_ELECTRIC_BOW.get()));
        use(bow);
        // With no arrows in the inventory, the charged electric bow refuses to draw.
        assertFalse(player.m_6117_(), "no arrows, no draw");

        ItemStack arrows = new ItemStack(Items.f_42412_, 2);
        // Puts two arrows in inventory slot 5; the shot must take one of them.
        player.m_150109_().f_35974_.set(5, arrows);
        useWithKey(bow, KeyHelper.MODE_KEY, 1);
        int before = charge(bow);

        draw(bow, 20);

        List<Arrow> shot = all(Arrow.class);
        assertEquals(1, shot.size());
        // In mode 1 the shot arrow is burning, and the shot costs 100.
        assertTrue(shot.get(0).m_6060_());
        assertEquals(1, arrows.m_41613_());
        assertEquals(before - 100, charge(bow));
    }

    @Test
    void rfQuantumBowDrawsOnlyOnceActiveInTheHotbar() {
        ItemStack bow = hold(charged(itemLoader.RF_QUANTUM_BOW.get()));
        use(bow);
        // Before any tick the bow is not active and will not draw.
        assertFalse(player.m_6117_());

        tick(1); // the player's inventory tick makes it active
        int before = charge(bow);
        draw(bow, 10);

        assertEquals(1, all(EntityQuantumArrow.class).size());
        // A 10-tick draw is enough here and costs 2000.
        assertEquals(before - 2000, charge(bow));
    }

    @Test
    void fireExtinguishingBowArrowPutsOutBurningMob() {
        Mob zombie = zombieAt(0.0D, 0.0D, 6.0D);
        zombie.m_20254_(10);
        ItemStack bow = hold(charged(itemLoader.TOOL_FIRE_EXT_BOW.get()));
        useWithKey(bow, KeyHelper.MODE_KEY, 1);
        int before = charge(bow);

        draw(bow, 20);
        tick(5);

        // In mode 1 the arrow puts out the burning zombie, and the shot costs 200.
        assertFalse(zombie.m_6060_());
        assertEquals(before - 200, charge(bow));
    }
}
