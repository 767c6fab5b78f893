/*
 * Tests the electric guns through the shared test base. Each test places zombies and blocks in the
 * level, puts a charged or empty gun in the player's hand, fires it with use, advances time with
 * tick and then checks entities, explosions, ammo and charge. X gun shots spawn explosion bullets
 * that sit on a target for a fuse of 60 to 62 ticks. The X shotgun and Z gun first lock on while
 * the boost key is held and then fire once per locked target. Config flags are changed inside
 * try/finally, so a failing assertion still restores them.
 */
package jp.zenranor.ic2c_aet.item.weapon;

import static org.junit.jupiter.api.Assertions.*;

import ic2.api.items.electric.ElectricItem;
import ic2.core.platform.player.KeyHelper;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.entity.projectile.other.EntityExplosionBullet;
import jp.zenranor.ic2c_aet.entity.projectile.other.EntityGouge;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class GunTest extends AETTestBase {

    @Test
    void xGunPutsABulletOnTheTargetThatExplodesAfterItsCount() {
        // The zombie stands 8 blocks ahead along +z, which is where the player faces at the start.
        Mob zombie = zombieAt(0.5D, 0.0D, 8.5D);
        ItemStack gun = hold(charged(itemLoader.X_GUN.get()));
        // One tick loads the magazine, so the next check sees 3 rounds; the second test shows that
        // a shot before this tick fires nothing.
        tick(1);
        assertEquals(3, gun.m_41783_().m_128451_("ammo"));
        int before = charge(gun);

        use(gun);

        assertEquals(1, count(EntityExplosionBullet.class));
        assertEquals(2, gun.m_41783_().m_128451_("ammo"));
        // Each X gun shot costs 500 charge and one round, taking the magazine from 3 to 2.
        assertEquals(before - 500, charge(gun));
        // The zombie moves after the bullet is on it, so the later position check shows that the
        // bullet tracks its target rather than its landing point.
        zombie.m_6034_(2.5D, 0.0D, 9.5D);
        // At 59 ticks after the shot nothing has exploded, and by 62 ticks one blast has, so the
        // fuse ends in between; the 62-tick waits in the other tests rely on this.
        tick(59);
        assertTrue(level.explosions.isEmpty());
        assertEquals(20.0F, zombie.m_21223_());
        tick(3);
        assertEquals(1, level.explosions.size());
        assertEquals(2.5D, level.explosions.get(0).getPosition().f_82479_, 1.0E-6, "the bullet followed the target");
        assertTrue(zombie.m_21224_());
        assertEquals(0, count(EntityExplosionBullet.class));
    }

    @Test
    void xGunOutOfAmmoOrEnergyDoesNotShoot() {
        ItemStack gun = hold(charged(itemLoader.X_GUN.get()));
        use(gun);
        // No tick(1) has run yet, so the magazine is still empty even though the gun is charged.
        assertEquals(0, count(EntityExplosionBullet.class), "no ammo before the reload");

        // The uncharged gun gets its loading tick but still must not fire, for lack of energy.
        ItemStack empty = hold(new ItemStack(itemLoader.X_GUN.get()));
        tick(1);
        use(empty);
        assertEquals(0, count(EntityExplosionBullet.class));
    }

    @Test
    void xGunBulletOnABlockBreaksTerrainOnlyWhenConfigured() {
        // The stone at (0,1,8) stands in the line of fire, so the bullet lands on a block instead
        // of a mob.
        BlockPos wall = new BlockPos(0, 1, 8);
        level.m_7731_(wall, Blocks.f_50069_.m_49966_(), 3);
        ItemStack gun = hold(charged(itemLoader.X_GUN.get()));
        tick(1);

        IC2CAET_Config.COMMON.xgun_terrain_damage.set(false);
        try {
            use(gun);
            tick(62);
            assertEquals(Explosion.BlockInteraction.NONE, level.explosions.get(0).getBlockInteraction());
            assertFalse(level.m_46859_(wall));
        } finally {
            // The flag is put back to true so that the second shot and later tests see it set.
            IC2CAET_Config.COMMON.xgun_terrain_damage.set(true);
        }
        use(gun);
        tick(62);
        // The explosions list keeps every blast of the test, so index 1 is the second shot.
        assertEquals(Explosion.BlockInteraction.BREAK, level.explosions.get(1).getBlockInteraction());
        assertTrue(level.m_46859_(wall));
    }

    @Test
    void xShotgunLocksOnSeveralTargetsAndShootsThemAll() {
        Mob first = zombieAt(0.5D, 0.0D, 8.5D);
        Mob second = zombieAt(8.5D, 0.0D, 0.5D);
        ItemStack gun = hold(charged(itemLoader.X_SHOTGUN.get()));

        lockOnAheadAndToTheSide(gun);
        assertTrue(first.glowing && second.glowing);
        assertEquals(0, count(EntityExplosionBullet.class));
        int before = charge(gun);

        // Yaw 180 turns the player away from both zombies, so the shots can reach them only
        // through the lock.
        player.m_146922_(180.0F);
        use(gun);

        assertEquals(2, count(EntityExplosionBullet.class));
        // Two locked targets at 1000 each cost 2000 in all.
        assertEquals(before - 2000, charge(gun));
        assertFalse(first.glowing || second.glowing);
        tick(62);
        assertTrue(first.m_21224_() && second.m_21224_());
    }

    @Test
    void xShotgunOutOfEnergyPartwayReleasesTheTargetsItCouldNotShoot() {
        Mob first = zombieAt(0.5D, 0.0D, 8.5D);
        Mob second = zombieAt(8.5D, 0.0D, 0.5D);
        ItemStack gun = hold(new ItemStack(itemLoader.X_SHOTGUN.get()));
        // A charge of 1500 pays for one 1000 shot but not the second; the check shows that the
        // unpaid target is released as well.
        ElectricItem.MANAGER.charge(gun, 1500, Integer.MAX_VALUE, true, false); // one shot

        lockOnAheadAndToTheSide(gun);
        use(gun);

        assertEquals(1, count(EntityExplosionBullet.class));
        assertFalse(first.glowing || second.glowing);
    }

    @Test
    void zGunChargeShotSkipsALostTargetAndPaysForItsRadiusPerShot() {
        Mob lost = zombieAt(0.5D, 0.0D, 8.5D);
        zombieAt(8.5D, 0.0D, 0.5D);
        ItemStack gun = hold(charged(itemLoader.Z_GUN.get()));
        lockOnAheadAndToTheSide(gun);
        // The first locked target is taken away before firing, so only one gouge is made and only
        // one shot is paid for.
        lost.m_146870_();
        int before = charge(gun);

        use(gun);

        assertEquals(1, count(EntityGouge.class));
        // A Z gun shot costs 2000 per unit of radius, so radius 4 costs 2000 * 4 = 8000.
        assertEquals(before - 2000 * 4, charge(gun), "radius 4");
    }

    @Test
    void gunsShotAtNothingAimAtTheEndOfTheirRange() {
        ItemStack xGun = hold(charged(itemLoader.X_GUN.get()));
        tick(1);
        use(xGun);
        // The X gun got its loading tick above, while the Z gun fires at once without one.
        use(hold(charged(itemLoader.Z_GUN.get())));

        // With nothing in sight, each projectile is placed at the end of its range along +z: 512
        // for the Z gun and 48 for the X gun.
        assertEquals(512.0D, all(EntityGouge.class).get(0).m_20189_(), 1.0E-6);
        assertEquals(48.0D, all(EntityExplosionBullet.class).get(0).m_20189_(), 1.0E-6);
    }

    @Test
    void zGunDropsAGougeOnTheTargetThroughWhatIsAbove() {
        Mob zombie = zombieAt(0.5D, 0.0D, 8.5D);
        // Forty stone blocks run from y 6 to 45 in the zombie's column; at 20 blocks a tick, that
        // is two ticks of falling.
        for (int y = 6; y < 46; y++) {
            set(Blocks.f_50069_, 0, y, 8); // a shaft of two falls' length
        }
        ItemStack gun = hold(charged(itemLoader.Z_GUN.get()));
        int before = charge(gun);

        use(gun);

        assertEquals(1, count(EntityGouge.class));
        assertEquals(before - 2000, charge(gun));
        // The gouge starts above the shaft, so the target is still untouched right after firing.
        assertEquals(20.0F, zombie.m_21223_());
        EntityGouge gouge = all(EntityGouge.class).get(0);
        double start = gouge.m_20186_();
        tick(2);
        assertEquals(start - 2 * 20.0D, gouge.m_20186_(), 1.0E-6, "falls its fall speed a tick");
        // This makes 20 ticks in all since the shot.
        tick(18);
        assertTrue(zombie.m_21224_());
        // Each of the 40 positions is checked, so a fall step that skipped blocks would show as a
        // gap.
        for (int y = 6; y < 46; y++) {
            assertTrue(level.m_46859_(new BlockPos(0, y, 8)), "no gap in the shaft at " + y);
        }
        assertEquals(0, count(EntityGouge.class));
    }

    // locks on to what stands ahead (+z), turns to +x and locks on to what stands there
    private void lockOnAheadAndToTheSide(ItemStack gun) {
        // Holding the boost key makes use lock on instead of firing, as the zero bullet count
        // after lock-on shows; releasing it at the end lets the next use fire.
        key(KeyHelper.BOOST_KEY, true);
        use(gun);
        player.m_146922_(-90.0F);
        use(gun);
        key(KeyHelper.BOOST_KEY, false);
    }
}
