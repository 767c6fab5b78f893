/*
 * Tests the Agito railguns through the shared test level. A charged stack fired by use hits a mob
 * in line, or explodes at the end of its range, and spends a fixed energy per shot. Other cases
 * cover an empty weapon, the terrain damage config switch, and mode key changes to saber, crossbow
 * and cooling modes. Explosions are read from the level's recorded list in firing order.
 */
package jp.zenranor.ic2c_aet.item.weapon;

import static org.junit.jupiter.api.Assertions.*;

import ic2.core.platform.player.KeyHelper;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.AET_Sound;
import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityQuantumArrow;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class AgitoTest extends AETTestBase {

    @Test
    void mk1RailgunHitsTheMobInSightAndExplodesThere() {
        Mob zombie = zombieAt(0.5D, 0.0D, 10.5D);
        ItemStack agito = hold(charged(itemLoader.AGITO_MK1.get()));
        int before = charge(agito);

        use(agito);

        assertTrue(zombie.m_21224_());
        assertEquals(1, level.explosions.size());
        // The blast is recorded within 0.5 of z 10, so at the mob rather than at the end of the
        // range.
        assertEquals(10.0D, level.explosions.get(0).getPosition().f_82481_, 0.5D);
        assertEquals(Explosion.BlockInteraction.NONE, level.explosions.get(0).getBlockInteraction());
        // One mk1 shot costs 2000.
        assertEquals(before - 2000, charge(agito));
    }

    @Test
    void railgunsShotAtNothingExplodeAtTheEndOfTheirRangeAndTheSonicBoomPushesAlongTheShot() {
        // Moves the player to x 100, away from anything but the zombie placed beside the line.
        player.m_6034_(100.0D, 0.0D, 0.0D);
        Mob zombie = zombieAt(101.5D, 0.0D, 10.5D); // beside the line of fire, within the sonic boom
        use(hold(charged(itemLoader.AGITO_MK1.get())));
        use(hold(charged(itemLoader.AGITO_MK2.get())));

        // Index 0 is the mk1 shot ending at z 64, and index 1 the mk2 shot ending at z 128.
        assertEquals(64.0D, level.explosions.get(0).getPosition().f_82481_, 1.0E-6);
        assertEquals(128.0D, level.explosions.get(1).getPosition().f_82481_, 1.0E-6);
        assertTrue(zombie.m_20184_().f_82481_ > 1.0D, "pushed along the shot");
    }

    @Test
    void railgunWithoutEnergyOnlyWarns() {
        Mob zombie = zombieAt(0.5D, 0.0D, 10.5D);
        ItemStack agito = hold(new ItemStack(itemLoader.AGITO_MK2.get()));
        use(agito);
        // With no energy the zombie keeps 20 health, no explosion happens, and only the low-energy
        // sound is recorded.
        assertEquals(20.0F, zombie.m_21223_());
        assertTrue(level.explosions.isEmpty());
        assertTrue(level.sounds.contains(AET_Sound.AGITO_LOW_ENERGY.get()));
    }

    @Test
    void railgunTerrainDamageFollowsConfig() {
        BlockPos wall = new BlockPos(0, 1, 8);
        level.m_7731_(wall, Blocks.f_50069_.m_49966_(), 3);
        ItemStack agito = hold(charged(itemLoader.AGITO_MK2.get()));
        use(agito);
        // With terrain damage off, the wall check stays false; the second shot must make it true.
        assertFalse(level.m_46859_(wall));

        // The config value is global, so the finally block restores false for other tests even
        // when an assertion fails.
        IC2CAET_Config.COMMON.agito_terrain_damage.set(true);
        try {
            use(agito);
            // Index 1, because the first shot's explosion is still in the list.
            assertEquals(Explosion.BlockInteraction.BREAK, level.explosions.get(1).getBlockInteraction());
            assertTrue(level.m_46859_(wall));
        } finally {
            IC2CAET_Config.COMMON.agito_terrain_damage.set(false);
        }
    }

    @Test
    void mk2SaberModeStrikesWithTheAgitosEnergy() {
        ItemStack agito = hold(charged(itemLoader.AGITO_MK2.get()));
        useWithKey(agito, KeyHelper.MODE_KEY, 2);
        assertTrue(level.explosions.isEmpty(), "switching does not fire");
        Mob zombie = zombieAt(0.5D, 0.0D, 1.5D);
        int before = charge(agito);

        // Attacks the zombie directly; the kill must cost 500 from the weapon's own charge.
        player.m_5706_(zombie);

        assertTrue(zombie.m_21224_());
        assertEquals(before - 500, charge(agito));
    }

    @Test
    void mk3CrossbowModeLoadsAndShootsAndCoolingModeFreezesWater() {
        ItemStack agito = hold(charged(itemLoader.AGITO_MK3.get()));
        // In crossbow mode, the first use and 30 ticks load the weapon; the use after that fires
        // exactly one quantum arrow.
        useWithKey(agito, KeyHelper.MODE_KEY, 3);
        use(agito);
        tick(30);
        player.m_21253_();
        int before = charge(agito);
        use(agito);
        assertEquals(1, level.entities().stream().filter(e -> e instanceof EntityQuantumArrow).count());
        assertTrue(charge(agito) < before);

        // Mode 2 on mk3 is the cooling mode: a use freezes the water placed in front of the
        // player.
        useWithKey(agito, KeyHelper.MODE_KEY, 2);
        BlockPos water = new BlockPos(0, 1, 3);
        level.m_7731_(water, Blocks.f_49990_.m_49966_(), 3);
        use(agito);
        assertSame(Blocks.f_50126_, level.m_8055_(water).m_60734_());
    }
}
