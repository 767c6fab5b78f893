/*
 * Checks the RF quantum armour pieces on the test player: flight that the chestplate grants and
 * charges for, charging from the solar helmet, and damage absorption paid in energy. Each test
 * builds pieces with suit, equips them with wear, runs ticks, and compares the stored energy read
 * with charge against the value taken right after equipping.
 */
package jp.zenranor.ic2c_aet.item.armor;

import static org.junit.jupiter.api.Assertions.*;

import ic2.api.items.electric.ElectricItem;
import ic2.core.item.wearable.base.IC2ModularElectricArmor;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.item.itemLoader;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class RFQuantumSuitTest extends AETTestBase {

    // the armour as the game hands it out: with its default modules (PESD-EX battery and the rest), charged full
    private static ItemStack suit(IC2ModularElectricArmor item, boolean charged) {
        ItemStack stack = item.createDefaultArmor();
        if (charged) {
            // Offers Integer.MAX_VALUE at the highest tier with the transfer limit ignored, so
            // this one call fills the piece whatever its capacity.
            ElectricItem.MANAGER.charge(stack, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        }
        return stack;
    }

    private ItemStack wear(EquipmentSlot slot, ItemStack stack) {
        // The stack goes straight into the slot, and its effects only begin on the next tick, as
        // the first test's check before ticking shows.
        player.m_8061_(slot, stack);
        return stack;
    }

    @Test
    void wornChestplateLetsThePlayerFlyPaidInEnergy() {
        ItemStack chest = wear(EquipmentSlot.CHEST, suit(itemLoader.RF_QUANTUM_SUIT_CHESTPLATE.get(), true));
        int full = charge(chest);
        assertTrue(full > 0);
        // Before any tick the player may not fly yet, even though the charged chestplate is worn.
        assertFalse(player.m_150110_().f_35936_);

        tick(1);
        assertTrue(player.m_150110_().f_35936_, "may fly");
        assertEquals(full, charge(chest), "standing costs nothing");

        player.m_150110_().f_35935_ = true;
        tick(1);
        // Once the flying flag is set, a single tick drains 100.
        assertEquals(full - 100, charge(chest), "flying costs 100 a tick");

        player.m_6858_(true);
        tick(1);
        // The third tick costs 200 on top of the 100 already spent: full minus 300, which is
        // double the plain flying rate.
        assertEquals(full - 300, charge(chest), "sprint-flying costs double");
    }

    @Test
    void emptyChestplateGroundsThePlayerAndCreativeFliesFree() {
        ItemStack chest = wear(EquipmentSlot.CHEST, suit(itemLoader.RF_QUANTUM_SUIT_CHESTPLATE.get(), false));
        player.m_150110_().f_35936_ = true;
        player.m_150110_().f_35935_ = true;
        tick(1);
        // An uncharged chestplate clears both flags within one tick, even though the test set them
        // by hand.
        assertFalse(player.m_150110_().f_35936_);
        assertFalse(player.m_150110_().f_35935_);

        // The chestplate is recharged while worn, so the same stack stays in its slot.
        ElectricItem.MANAGER.charge(chest, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        int full = charge(chest);
        player.m_150110_().f_35937_ = true; // creative
        player.m_150110_().f_35935_ = true;
        player.m_6858_(true);
        tick(5);
        assertTrue(player.m_150110_().f_35936_);
        // Five ticks of sprint flying in creative leave the charge exactly as it was.
        assertEquals(full, charge(chest));
    }

    @Test
    void solarHelmetChargesTheWornSuitUnderTheSun() {
        ItemStack helmet = wear(EquipmentSlot.HEAD, suit(itemLoader.RF_QUANTUM_SUIT_HELMET_SOLAR.get(), true));
        ItemStack legs = wear(EquipmentSlot.LEGS, suit(itemLoader.RF_QUANTUM_SUIT_LEGGINGS.get(), false));

        // The helmet starts full, so what its panels produce in these two ticks can only end up in
        // the empty leggings.
        tick(2);
        // the full helmet passes its 6 HV panels' output to the other worn piece
        assertEquals(2 * 512 * 6, charge(legs));
    }

    @Test
    void solarHelmetNeedsAVisibleSun() {
        ItemStack helmet = wear(EquipmentSlot.HEAD, suit(itemLoader.RF_QUANTUM_SUIT_HELMET_SOLAR.get(), false));

        level.setDayTime(18000); // midnight
        tick(1);
        assertEquals(0, charge(helmet), "night");

        // A day time of 6000 gives the sun, and turning rain on at the same moment hides it.
        level.setDayTime(6000);
        level.setRaining(true);
        tick(1);
        assertEquals(0, charge(helmet), "rain");

        level.setRaining(false);
        // A block at y 5 above the player's column acts as the roof for this check.
        level.m_7731_(new BlockPos(0, 5, 0), Blocks.f_50069_.m_49966_(), 3);
        tick(1);
        assertEquals(0, charge(helmet), "roof overhead");

        // Replacing that block opens the sky again, and one tick then gives 512 × 6 = 3072.
        level.m_7731_(new BlockPos(0, 5, 0), Blocks.f_50016_.m_49966_(), 3);
        tick(1);
        assertEquals(512 * 6, charge(helmet), "open sky at noon");
    }

    @Test
    void wornSuitBlocksDamagePaidInEnergy() {
        ItemStack head = wear(EquipmentSlot.HEAD, suit(itemLoader.RF_QUANTUM_SUIT_HELMET.get(), true));
        ItemStack chest = wear(EquipmentSlot.CHEST, suit(itemLoader.RF_QUANTUM_SUIT_CHESTPLATE.get(), true));
        ItemStack legs = wear(EquipmentSlot.LEGS, suit(itemLoader.RF_QUANTUM_SUIT_LEGGINGS.get(), true));
        ItemStack feet = wear(EquipmentSlot.FEET, suit(itemLoader.RF_QUANTUM_SUIT_BOOTS.get(), true));
        int full = charge(chest);

        // All four pieces are charged, so each one pays part of this 10-point hit, and health
        // stays at 20.
        assertTrue(player.m_6469_(DamageSource.f_19321_, 10.0F));
        assertEquals(20.0F, player.m_21223_(), "the whole hit is absorbed");
        assertTrue(charge(head) < full && charge(chest) < full && charge(legs) < full && charge(feet) < full);

        // Zeroed before each further hit, so the health checks see that hit applied.
        player.f_19802_ = 0;
        player.m_6469_(DamageSource.f_19312_, 4.0F);
        assertEquals(20.0F, player.m_21223_(), "blocks even damage that bypasses armour");

        player.f_19802_ = 0;
        // Drains every piece fully, so the final 4-point hit goes through: 20 − 4 = 16.
        for (ItemStack piece : List.of(head, chest, legs, feet)) {
            ElectricItem.MANAGER.discharge(piece, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false);
        }
        player.m_6469_(DamageSource.f_19321_, 4.0F);
        assertEquals(16.0F, player.m_21223_(), "an empty suit absorbs nothing");
    }
}
