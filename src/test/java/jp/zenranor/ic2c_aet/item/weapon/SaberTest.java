package jp.zenranor.ic2c_aet.item.weapon;

import static org.junit.jupiter.api.Assertions.*;

import ic2.core.platform.player.KeyHelper;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class SaberTest extends AETTestBase {

    private Mob zombieAt(double x, double z) {
        Mob zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_6034_(x, 0.0D, z);
        level.m_7967_(zombie);
        return zombie;
    }

    private boolean smash(ItemStack saber) {
        return saber.m_41784_().m_128471_("smash_active");
    }

    @Test
    void quantumSaberStrikesHardWhileChargedAndPaysPerHit() {
        Mob zombie = zombieAt(0.5D, 1.5D);
        ItemStack saber = hold(charged(itemLoader.QUANTUM_SABER.get()));
        int before = charge(saber);

        player.m_5706_(zombie);

        assertTrue(zombie.m_21224_());
        assertEquals(before - 500, charge(saber));

        Mob other = zombieAt(0.5D, 1.5D);
        hold(new ItemStack(itemLoader.QUANTUM_SABER.get()));
        player.m_5706_(other);
        assertEquals(20.0F - 5.0F, other.m_21223_(), 0.01F);
    }

    @Test
    void smashModeSwitchesOnWithUseAndOffWithAltAndKnocksBack() {
        ItemStack saber = hold(charged(itemLoader.QUANTUM_SABER.get()));
        saber.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(smash(saber));

        Mob zombie = zombieAt(0.5D, 1.5D);
        int before = charge(saber);
        player.m_5706_(zombie);
        assertEquals(before - 2000, charge(saber));
        assertTrue(zombie.m_20184_().f_82481_ > 1.0D, "thrown far away");

        key(KeyHelper.ALT_KEY, true);
        saber.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        key(KeyHelper.ALT_KEY, false);
        assertFalse(smash(saber));

        // without the energy for a smash it cannot be switched on
        ItemStack empty = hold(new ItemStack(itemLoader.QUANTUM_SABER.get()));
        empty.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertFalse(smash(empty));
    }

    @Test
    void rfQuantumSaberSmashSlashesEveryMobAround() {
        Mob target = zombieAt(0.5D, 1.5D);
        Mob beside = zombieAt(3.0D, -2.0D);
        Mob far = zombieAt(0.5D, 20.0D);
        ItemStack saber = hold(charged(itemLoader.RF_QUANTUM_SABER.get()));
        saber.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        int before = charge(saber);

        player.m_5706_(target);

        assertTrue(target.m_21224_());
        assertTrue(beside.m_21224_());
        assertEquals(20.0F, far.m_21223_());
        assertEquals(before - 5000, charge(saber));
    }
}
