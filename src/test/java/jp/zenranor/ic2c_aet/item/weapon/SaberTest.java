/*
 * Tests the quantum sabers through the player's attack. Energy decides how hard a hit lands and
 * what it costs. A smash mode, kept per stack under smash_active, makes hits knock the target back
 * or, on the RF saber, strike the mobs around it. Charge is read before each action and compared
 * after it.
 */
package jp.zenranor.ic2c_aet.item.weapon;

import static org.junit.jupiter.api.Assertions.*;

import ic2.api.items.electric.ElectricItem;
import ic2.core.platform.player.KeyHelper;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SaberTest extends AETTestBase {

    private boolean smash(ItemStack saber) {
        return saber.m_41784_().m_128471_("smash_active");
    }

    @Test
    void quantumSaberStrikesHardWhileChargedAndPaysPerHit() {
        Mob zombie = zombieAt(0.5D, 0.0D, 1.5D);
        ItemStack saber = hold(charged(itemLoader.QUANTUM_SABER.get()));
        int before = charge(saber);

        player.m_5706_(zombie);

        assertTrue(zombie.m_21224_());
        // A charged hit costs 500.
        assertEquals(before - 500, charge(saber));

        Mob other = zombieAt(0.5D, 0.0D, 1.5D);
        hold(new ItemStack(itemLoader.QUANTUM_SABER.get()));
        player.m_5706_(other);
        // Uncharged, the saber hits for only 5.
        assertEquals(20.0F - 5.0F, other.m_21223_(), 0.01F);
    }

    @Test
    void smashModeSwitchesOnWithUseAndOffWithAltAndKnocksBack() {
        ItemStack saber = hold(charged(itemLoader.QUANTUM_SABER.get()));
        use(saber);
        assertTrue(smash(saber));

        Mob zombie = zombieAt(0.5D, 0.0D, 1.5D);
        int before = charge(saber);
        player.m_5706_(zombie);
        // A smash hit costs 2000 instead of 500.
        assertEquals(before - 2000, charge(saber));
        // The zombie stands on the +z side of the player, so a knockback shows as a z speed above
        // 1.
        assertTrue(zombie.m_20184_().f_82481_ > 1.0D, "thrown far away");

        // Use alone turns smash on, and use with ALT held turns it off.
        useWithKey(saber, KeyHelper.ALT_KEY, 1);
        assertFalse(smash(saber));

        // without the energy for a smash it cannot be switched on
        ItemStack empty = hold(new ItemStack(itemLoader.QUANTUM_SABER.get()));
        use(empty);
        assertFalse(smash(empty));
    }

    @Test
    void rfQuantumSaberSmashSlashesEveryMobAround() {
        Mob target = zombieAt(0.5D, 0.0D, 1.5D);
        // The mob named beside stands about 3.9 blocks from the player and far stands 20 away; the
        // smash reaches the first but not the second.
        Mob beside = zombieAt(3.0D, 0.0D, -2.0D);
        Mob far = zombieAt(0.5D, 0.0D, 20.0D);
        ItemStack saber = hold(charged(itemLoader.RF_QUANTUM_SABER.get()));
        use(saber);
        int before = charge(saber);

        player.m_5706_(target);

        assertTrue(target.m_21224_());
        assertTrue(beside.m_21224_());
        assertEquals(20.0F, far.m_21223_());
        // One smash costs 5000, though it takes two mobs.
        assertEquals(before - 5000, charge(saber));
    }

    @Test
    void quantumSaberDrainsOnceAHitHoweverManySuitPiecesThePlayerWears() {
        ServerPlayer victim = new ServerPlayer(level, "victim");
        victim.m_6034_(0.5D, 0.0D, 1.5D);
        level.m_7967_(victim);
        // two charged pieces of modular armour
        victim.m_8061_(EquipmentSlot.CHEST, itemLoader.RF_QUANTUM_SUIT_CHESTPLATE.get().createDefaultArmor());
        victim.m_8061_(EquipmentSlot.LEGS, itemLoader.RF_QUANTUM_SUIT_LEGGINGS.get().createDefaultArmor());
        // Every worn armour piece is charged fully, so the victim has suit energy that a drain
        // could draw on.
        for (ItemStack piece : victim.m_150109_().f_35975_) {
            ElectricItem.MANAGER.charge(piece, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        }
        ItemStack saber = hold(charged(itemLoader.QUANTUM_SABER.get()));
        int before = charge(saber);

        player.m_5706_(victim);

        // The victim wears two charged pieces, yet only the single 500 for the hit is taken.
        assertEquals(before - 500, charge(saber));
    }

    @Test
    void saberPaysForABlockItCutsAndStacksAlone() {
        ItemStack saber = hold(charged(itemLoader.QUANTUM_SABER.get()));
        int before = charge(saber);
        BlockPos web = set(Blocks.f_50033_, 0, 0, 2);
        // This calls the item's block hook directly for the block placed at (0,0,2).
        saber.m_41720_().m_6813_(saber, level, level.m_8055_(web), web, player);
        assertEquals(before - 500, charge(saber));
        // A stack size of 1 keeps the charge of each saber separate.
        assertEquals(1, saber.m_41741_(), "each saber keeps its own charge");
    }
}
