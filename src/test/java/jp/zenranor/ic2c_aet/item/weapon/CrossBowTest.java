package jp.zenranor.ic2c_aet.item.weapon;

import static org.junit.jupiter.api.Assertions.*;

import ic2.core.platform.player.KeyHelper;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityNanoArrow;
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityQuantumArrow;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class CrossBowTest extends AETTestBase {

    private void use(ItemStack stack) {
        stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    private void load(ItemStack crossbow, int ticks) {
        use(crossbow);
        tick(ticks);
        player.m_21253_();
    }

    private boolean loaded(ItemStack crossbow) {
        return crossbow.m_41784_().m_128471_("bow_charged");
    }

    private long count(Class<?> type) {
        return level.entities().stream().filter(type::isInstance).count();
    }

    @Test
    void nanoCrossbowLoadsThenShootsOnTheNextUse() {
        Mob zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_6034_(0.5D, 0.0D, 6.0D);
        level.m_7967_(zombie);
        ItemStack crossbow = hold(charged(itemLoader.NANO_CROSSBOW.get()));

        load(crossbow, 30);

        assertTrue(loaded(crossbow));
        assertEquals(0, count(EntityNanoArrow.class));
        int before = charge(crossbow);
        use(crossbow);
        assertFalse(loaded(crossbow));
        assertFalse(player.m_6117_());
        assertEquals(1, count(EntityNanoArrow.class));
        assertEquals(before - 200, charge(crossbow));
        tick(5);
        assertTrue(zombie.m_21223_() < 20.0F);
    }

    @Test
    void shortDrawOrNoEnergyLoadsNothing() {
        ItemStack crossbow = hold(charged(itemLoader.QUANTUM_CROSSBOW.get()));
        load(crossbow, 10);
        assertFalse(loaded(crossbow));

        ItemStack empty = hold(new ItemStack(itemLoader.NANO_CROSSBOW.get()));
        use(empty);
        assertFalse(player.m_6117_());
    }

    @Test
    void nanoBurstModeFiresItsLoadedVolleyTickByTick() {
        ItemStack crossbow = hold(charged(itemLoader.NANO_CROSSBOW.get()));
        key(KeyHelper.MODE_KEY, true);
        use(crossbow);
        key(KeyHelper.MODE_KEY, false);
        load(crossbow, 30);
        assertEquals(20, crossbow.m_41784_().m_128451_("gatling_ammo"));
        use(crossbow);
        int before = charge(crossbow);

        tick(3);

        assertEquals(3, count(EntityNanoArrow.class));
        assertEquals(17, crossbow.m_41784_().m_128451_("gatling_ammo"));
        assertEquals(before - 300, charge(crossbow));
    }

    @Test
    void quantumAndRfQuantumCrossbowsShootTheirArrows() {
        ItemStack quantum = hold(charged(itemLoader.QUANTUM_CROSSBOW.get()));
        load(quantum, 30);
        int before = charge(quantum);
        use(quantum);
        assertEquals(1, count(EntityNanoArrow.class));
        assertEquals(before - 500, charge(quantum));

        ItemStack rf = hold(charged(itemLoader.RF_QUANTUM_CROSSBOW.get()));
        load(rf, 30);
        use(rf);
        assertEquals(1, count(EntityQuantumArrow.class));
        assertFalse(loaded(rf));
    }
}
