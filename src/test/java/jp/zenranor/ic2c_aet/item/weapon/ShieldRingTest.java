/*
 * Tests the shields and rings that spend energy to stop blows. Shields work while raised with use.
 * Rings work from hotbar slots and also act on each tick, clearing effects and fall distance from
 * the holder. Health starts at 20.0F, so 15, 10 and 5 mark one, two and three landed blows of 5.
 */
package jp.zenranor.ic2c_aet.item.weapon;

import static org.junit.jupiter.api.Assertions.*;

import ic2.api.items.electric.ElectricItem;
import ic2.core.platform.player.KeyHelper;
import ic2.core.platform.registries.IC2Items;

import java.util.List;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ShieldRingTest extends AETTestBase {

    private Mob zombieNear() {
        return zombieAt(0.5D, 0.0D, 1.5D);
    }

    private boolean zombieHits(Mob zombie, float amount) {
        // Returns the hurt call's result, so false means the blow was cancelled.
        return player.m_6469_(DamageSource.m_19373_(zombie), amount);
    }

    @Test
    void raisedQuantumShieldCancelsTheBlowAndPaysInEnergy() {
        Mob zombie = zombieNear();
        ItemStack shield = hold(charged(itemLoader.QUANTUM_SHIELD.get()));
        use(shield);
        assertTrue(player.m_6117_());
        int before = charge(shield);

        assertFalse(zombieHits(zombie, 5.0F));

        assertEquals(20.0F, player.m_21223_());
        // A blow of 5.0F costs 50 * 6 = 300.
        assertEquals(before - 50 * 6, charge(shield));
        assertEquals(20.0F, zombie.m_21223_(), "the quantum shield does not reflect");
    }

    @Test
    void rfQuantumShieldReflectsTheBlowToTheAttacker() {
        Mob zombie = zombieNear();
        ItemStack shield = hold(charged(itemLoader.RF_QUANTUM_SHIELD.get()));
        use(shield);

        assertFalse(zombieHits(zombie, 5.0F));

        assertEquals(20.0F, player.m_21223_());
        // The RF shield sends the 5.0F back, taking the zombie from 20 to 15.
        assertEquals(15.0F, zombie.m_21223_());
    }

    @Test
    void emptyShieldCannotBeRaisedAndTheBlowLands() {
        Mob zombie = zombieNear();
        ItemStack shield = hold(new ItemStack(itemLoader.QUANTUM_SHIELD.get()));
        use(shield);
        // An empty shield does not even rise.
        assertFalse(player.m_6117_());

        assertTrue(zombieHits(zombie, 5.0F));
        assertEquals(15.0F, player.m_21223_());
    }

    @Test
    void quantumRingInHotbarCancelsDamageAndKnockbackAndCleansTheHolder() {
        Mob zombie = zombieNear();
        ItemStack ring = charged(itemLoader.QUANTUM_RING.get());
        // Slot 4 lies inside the hotbar slots 0 to 8, while slot 12 in the next test does not.
        player.m_150109_().f_35974_.set(4, ring);
        int before = charge(ring);

        zombieHits(zombie, 5.0F);
        assertEquals(20.0F, player.m_21223_());
        // The player's velocity stays exactly zero.
        assertEquals(0.0D, player.m_20184_().m_82553_(), 1.0E-9, "no knockback");
        assertTrue(charge(ring) < before);

        // An effect, low air and a fall distance are set up so that a single tick with the ring
        // can be seen to clear all three.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0, false, false));
        player.m_20301_(10);
        player.f_19789_ = 5.0F;
        tick(1);
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        // Air rises from 10 to above 100 in one tick.
        assertTrue(player.m_20146_() > 100);
        assertEquals(0.0F, player.f_19789_);
    }

    @Test
    void ringOutsideTheHotbarOrEmptyDoesNotProtect() {
        Mob zombie = zombieNear();
        ItemStack ring = charged(itemLoader.QUANTUM_RING.get());
        player.m_150109_().f_35974_.set(12, ring);
        zombieHits(zombie, 5.0F);
        assertEquals(15.0F, player.m_21223_());

        // The charged ring is removed so the uncharged one in slot 2 is tested on its own.
        player.m_150109_().f_35974_.set(12, ItemStack.f_41583_);
        player.m_150109_().f_35974_.set(2, new ItemStack(itemLoader.QUANTUM_RING.get()));
        // Zeroing f_19802_ before each later blow lets it land in full, which gives the 15, 10, 5
        // steps.
        player.f_19802_ = 0;
        zombieHits(zombie, 5.0F);
        assertEquals(10.0F, player.m_21223_());

        // energy for one point of the blow only
        ElectricItem.MANAGER.charge(player.m_150109_().f_35974_.get(2), 50, Integer.MAX_VALUE, true, false);
        player.f_19802_ = 0;
        zombieHits(zombie, 5.0F);
        assertEquals(5.0F, player.m_21223_());
    }

    @Test
    void ringsKeepTheirOtherFunctionsUnderAChargedNightVisionHelmet() {
        // A charged night vision helmet is worn to check that the rings' other functions still
        // work beside it.
        player.m_8061_(EquipmentSlot.HEAD, charged(IC2Items.NIGHT_VISION_HELMET));
        for (Item item : List.<Item>of(itemLoader.QUANTUM_RING.get(), itemLoader.RF_QUANTUM_RING.get())) {
            player.m_150109_().f_35974_.set(1, charged(item));
            // The fall distance is set again on each pass so both rings are checked.
            player.f_19789_ = 5.0F;
            tick(1);
            assertEquals(0.0F, player.f_19789_);
        }
    }

    @Test
    void ringStandsInForEmptySuitPiecesBesideAChargedChestplate() {
        ItemStack chest = itemLoader.RF_QUANTUM_SUIT_CHESTPLATE.get().createDefaultArmor();
        ElectricItem.MANAGER.charge(chest, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        player.m_8061_(EquipmentSlot.CHEST, chest);
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(itemLoader.RF_QUANTUM_SUIT_HELMET.get()));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(itemLoader.RF_QUANTUM_SUIT_LEGGINGS.get()));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(itemLoader.RF_QUANTUM_SUIT_BOOTS.get()));
        // Boost, forward and jump are held so that one tick can show both speed and jump boost.
        key(KeyHelper.BOOST_KEY, true);
        key(KeyHelper.FORWARD_KEY, true);
        key(KeyHelper.JUMP_KEY, true);
        for (Item item : List.<Item>of(itemLoader.QUANTUM_RING.get(), itemLoader.RF_QUANTUM_RING.get())) {
            player.m_150109_().f_35974_.set(1, charged(item));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0, false, false));
            // Velocity is reset and f_19861_ set on each pass, so the checks measure only the tick
            // with this ring.
            player.m_20334_(0.0D, 0.0D, 0.0D);
            player.f_19861_ = true;
            tick(1);
            // Only the chestplate is charged; the ring's energy makes the empty pieces' effects
            // happen.
            assertFalse(player.m_21023_(MobEffects.f_19614_), "helmet functions");
            assertTrue(player.m_20184_().f_82481_ > 0.0D, "speed");
            assertTrue(player.m_20184_().f_82480_ > 0.0D, "jump boost");
        }
    }

    @Test
    void rfQuantumRingReflectsAndLetsTheHolderFly() {
        Mob zombie = zombieNear();
        ItemStack ring = charged(itemLoader.RF_QUANTUM_RING.get());
        player.m_150109_().f_35974_.set(1, ring);

        zombieHits(zombie, 5.0F);
        assertEquals(20.0F, player.m_21223_());
        // Unlike the quantum ring, the RF ring hurts the attacker.
        assertTrue(zombie.m_21223_() < 20.0F);

        tick(1);
        // After one tick, f_35936_ is set in the holder's abilities, which the test name calls
        // flying.
        assertTrue(player.m_150110_().f_35936_);

        // lightning charges the ring instead of hurting
        ElectricItem.MANAGER.discharge(ring, 100000, Integer.MAX_VALUE, true, false, false);
        int before = charge(ring);
        player.f_19802_ = 0;
        player.m_6469_(DamageSource.f_19306_, 5.0F);
        assertEquals(20.0F, player.m_21223_());
        // A 5.0F lightning blow adds 500 charge and takes no health.
        assertEquals(before + 500, charge(ring));
    }
}
