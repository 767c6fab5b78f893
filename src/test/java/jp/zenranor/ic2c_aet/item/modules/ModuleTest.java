/*
 * Checks the movement modules in RF quantum leggings and boots. The speed module pushes the player
 * forward and the jump module throws them up, each only with the right keys held and energy
 * stored, and each paid from its piece's charge. Tests equip pieces, press keys through the base's
 * key helper, add a floor when jumping matters, then tick and read the player's motion and the
 * stored energy.
 */
package jp.zenranor.ic2c_aet.item.modules;

import static org.junit.jupiter.api.Assertions.*;

import ic2.api.items.electric.ElectricItem;
import ic2.core.item.wearable.base.IC2ModularElectricArmor;
import ic2.core.platform.player.KeyHelper;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ModuleTest extends AETTestBase {

    // RF quantum leggings/boots as the mod builds them: the EX movement module installed, a PESD-EX battery
    private ItemStack wear(EquipmentSlot slot, IC2ModularElectricArmor item, boolean charged) {
        ItemStack stack = item.createDefaultArmor();
        if (charged) {
            ElectricItem.MANAGER.charge(stack, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        }
        player.m_8061_(slot, stack);
        return stack;
    }

    // a stone floor under the player, who lands on it in the next tick
    private void standOnFloor() {
        // The block goes at y −1, and the small downward speed of 0.1 is what carries the player
        // onto it within the next tick.
        level.m_7731_(new BlockPos(0, -1, 0), Blocks.f_50069_.m_49966_(), 3);
        player.m_20334_(0.0D, -0.1D, 0.0D);
    }

    @Test
    void modulesInArmourBoostRunningAndJumping() {
        ItemStack legs = wear(EquipmentSlot.LEGS, itemLoader.RF_QUANTUM_SUIT_LEGGINGS.get(), true);
        ItemStack boots = wear(EquipmentSlot.FEET, itemLoader.RF_QUANTUM_SUIT_BOOTS.get(), true);
        int legsFull = charge(legs), bootsFull = charge(boots);
        standOnFloor();
        // Boost, forward and jump are all pressed before the first tick, so both modules act on
        // it.
        key(KeyHelper.BOOST_KEY, true);
        key(KeyHelper.FORWARD_KEY, true);
        key(KeyHelper.JUMP_KEY, true);

        tick(1);
        // Both motion components checked here must exceed 0.5 after a single tick.
        assertTrue(player.m_20184_().f_82481_ > 0.5D, "pushed forward: " + player.m_20184_());
        assertTrue(player.m_20184_().f_82480_ > 0.5D, "thrown upward: " + player.m_20184_());
        assertEquals(bootsFull - 500, charge(boots), "a jump costs 500");

        tick(9);
        // After ten ticks in all, the leggings have paid once: 500.
        assertEquals(legsFull - 500, charge(legs), "running costs 500 per 10 ticks");
    }

    @Test
    void speedModuleNeedsKeysAndEnergy() {
        ItemStack legs = wear(EquipmentSlot.LEGS, itemLoader.RF_QUANTUM_SUIT_LEGGINGS.get(), true);
        int full = charge(legs);
        // Ten ticks with no key held leave both the motion and the charge unchanged.
        tick(10);
        assertEquals(0.0D, player.m_20184_().f_82481_, "no keys, no push");
        assertEquals(full, charge(legs));

        // Clears the slot before the uncharged leggings are put on.
        player.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
        wear(EquipmentSlot.LEGS, itemLoader.RF_QUANTUM_SUIT_LEGGINGS.get(), false);
        key(KeyHelper.BOOST_KEY, true);
        key(KeyHelper.FORWARD_KEY, true);
        tick(10);
        assertEquals(0.0D, player.m_20184_().f_82481_, "no energy, no push");
    }

    @Test
    void jumpModuleNeedsEnergyAndTheBoostKey() {
        ItemStack empty = wear(EquipmentSlot.FEET, itemLoader.RF_QUANTUM_SUIT_BOOTS.get(), false);
        key(KeyHelper.BOOST_KEY, true);
        key(KeyHelper.JUMP_KEY, true);
        standOnFloor();
        tick(1);
        assertEquals(0.0D, player.m_20184_().f_82480_, "no energy, no jump");
        assertEquals(0, charge(empty));

        // Charged boots replace the empty ones while the boost and jump keys are both still held
        // from above.
        ItemStack boots = wear(EquipmentSlot.FEET, itemLoader.RF_QUANTUM_SUIT_BOOTS.get(), true);
        int full = charge(boots);
        // Only boost is released, and jump stays pressed.
        key(KeyHelper.BOOST_KEY, false);
        tick(1);
        assertEquals(0.0D, player.m_20184_().f_82480_, "jump key alone");
        assertEquals(full - 500, charge(boots), "on the ground the boost is refilled, paid");
    }
}
