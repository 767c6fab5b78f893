/*
 * Tests the crossbows' two-step firing: a long enough draw sets the bow_charged flag without
 * shooting, and the next use fires and clears it. Burst mode instead loads gatling_ammo and fires
 * one round per tick while the crossbow stays selected. Energy is checked per shot and per round.
 */
package jp.zenranor.ic2c_aet.item.weapon;

import static org.junit.jupiter.api.Assertions.*;

import ic2.core.platform.player.KeyHelper;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityNanoArrow;
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityQuantumArrow;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class CrossBowTest extends AETTestBase {

    /**
     * Reads the bow_charged flag from the stack's tag.
     */
    private boolean loaded(ItemStack crossbow) {
        return crossbow.m_41784_().m_128471_("bow_charged");
    }

    @Test
    void nanoCrossbowLoadsThenShootsOnTheNextUse() {
        Mob zombie = zombieAt(0.0D, 0.0D, 6.0D);
        ItemStack crossbow = hold(charged(itemLoader.NANO_CROSSBOW.get()));

        draw(crossbow, 30);

        // A 30-tick draw loads the crossbow but shoots nothing.
        assertTrue(loaded(crossbow));
        assertEquals(0, count(EntityNanoArrow.class));
        int before = charge(crossbow);
        use(crossbow);
        assertFalse(loaded(crossbow));
        assertFalse(player.m_6117_());
        assertEquals(1, count(EntityNanoArrow.class));
        // Firing costs 200.
        assertEquals(before - 200, charge(crossbow));
        tick(5);
        assertTrue(zombie.m_21223_() < 20.0F);
    }

    @Test
    void shortDrawOrNoEnergyLoadsNothing() {
        ItemStack crossbow = hold(charged(itemLoader.QUANTUM_CROSSBOW.get()));
        // A 10-tick draw is too short to load the quantum crossbow.
        draw(crossbow, 10);
        assertFalse(loaded(crossbow));

        ItemStack empty = hold(new ItemStack(itemLoader.NANO_CROSSBOW.get()));
        // An empty crossbow does not even start a draw.
        use(empty);
        assertFalse(player.m_6117_());
    }

    @Test
    void nanoBurstModeFiresItsLoadedVolleyTickByTick() {
        ItemStack crossbow = hold(charged(itemLoader.NANO_CROSSBOW.get()));
        useWithKey(crossbow, KeyHelper.MODE_KEY, 1);
        draw(crossbow, 30);
        // A draw in burst mode loads 20 rounds.
        assertEquals(20, crossbow.m_41784_().m_128451_("gatling_ammo"));
        use(crossbow);
        int before = charge(crossbow);

        // After the starting use, each tick fires one arrow at 100. Three ticks give 3 arrows, 20
        // - 3 = 17 rounds left and before - 300.
        tick(3);

        assertEquals(3, count(EntityNanoArrow.class));
        assertEquals(17, crossbow.m_41784_().m_128451_("gatling_ammo"));
        assertEquals(before - 300, charge(crossbow));

        // Selects another hotbar slot; the burst then fires nothing more and the remaining 17
        // rounds drop to 0.
        player.m_150109_().f_35977_ = 1;
        tick(3);
        assertEquals(3, count(EntityNanoArrow.class), "another hotbar slot: the burst stops");
        assertEquals(0, crossbow.m_41784_().m_128451_("gatling_ammo"));
    }

    @Test
    void quantumAndRfQuantumCrossbowsShootTheirArrows() {
        ItemStack quantum = hold(charged(itemLoader.QUANTUM_CROSSBOW.get()));
        draw(quantum, 30);
        int before = charge(quantum);
        use(quantum);
        assertEquals(1, count(EntityNanoArrow.class));
        // The quantum crossbow fires a nano arrow for 500.
        assertEquals(before - 500, charge(quantum));

        ItemStack rf = hold(charged(itemLoader.RF_QUANTUM_CROSSBOW.get()));
        draw(rf, 30);
        use(rf);
        assertEquals(1, count(EntityQuantumArrow.class));
        // The RF crossbow fires a quantum arrow and is unloaded afterwards.
        assertFalse(loaded(rf));
    }

    @Test
    void rfQuantumExplosiveModeFiresNoVolleyWithSpreadOff() {
        ItemStack rf = hold(charged(itemLoader.RF_QUANTUM_CROSSBOW.get()));
        // Sets mode 3 by tag; the shot must be a single arrow, with no volley.
        rf.m_41784_().m_128405_("bow_mode", 3);
        draw(rf, 30);
        use(rf);
        assertEquals(1, count(EntityQuantumArrow.class));
    }
}
