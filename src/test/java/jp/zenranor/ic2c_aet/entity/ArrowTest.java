/*
 * Exercises the nano arrow's optional behaviours by firing arrows with different settings from the
 * shared test player and ticking the level until they land. Each test first builds a target,
 * either a block from wallAt or a mob from zombieAt. It then calls shoot with a lambda that
 * configures the arrow, advances time with tick, and checks the world, the mob or the player. The
 * level, the player and the tick and zombieAt helpers come from AETTestBase.
 */
package jp.zenranor.ic2c_aet.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Consumer;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.entity.projectile.arrow.EntityNanoArrow;
import jp.zenranor.ic2c_aet.entity.projectile.other.TechLightningBolt;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** Nano arrows shot by the player straight ahead (+z), with the settings the bows give them. */
class ArrowTest extends AETTestBase {

    /**
     * Places one block at x 0, y 1 on the given z and returns its position, so a test can check
     * afterwards whether the block is still there.
     */
    private BlockPos wallAt(int z) {
        BlockPos pos = new BlockPos(0, 1, z);
        level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
        return pos;
    }

    /**
     * The callback runs before the arrow is aimed and added to the level, so every flag it sets is
     * already in place on the first tick. Aiming uses the player's two rotation values, a 3.0
     * factor and zeros.
     */
    private EntityNanoArrow shoot(Consumer<EntityNanoArrow> settings) {
        EntityNanoArrow arrow = new EntityNanoArrow(level, player);
        settings.accept(arrow);
        arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 3.0F, 0.0F);
        level.m_7967_(arrow);
        return arrow;
    }

    @Test
    void stuckArrowDespawnsAfterTheConfiguredTime() {
        wallAt(9);
        EntityNanoArrow stuck = shoot(a -> {});
        EntityNanoArrow light = shoot(a -> a.setLight(true));
        // Five ticks let both arrows reach the block at z 9 and stick there, and neither has been
        // removed yet.
        tick(5);
        assertFalse(stuck.m_213877_());
        // The config value is multiplied by 20 to give ticks; for example, a setting of 60 waits
        // 1200 ticks.
        tick(IC2CAET_Config.COMMON.arrow_despawn_tick.get() * 20);
        assertTrue(stuck.m_213877_());
        assertFalse(light.m_213877_(), "a light arrow stays longer");
        // Waits only for the difference between the two settings, because the first wait already
        // counted toward the light arrow's total.
        tick((IC2CAET_Config.COMMON.arrow_despawn_tick_light.get() - IC2CAET_Config.COMMON.arrow_despawn_tick.get()) * 20);
        assertTrue(light.m_213877_());
    }

    @Test
    void explosiveArrowBreaksTerrainWhenSetAndProximityFuzeGoesOffBesideAMob() {
        BlockPos wall = wallAt(6);
        shoot(a -> {
            a.setExplosive(true);
            a.setExplosionPower(6.0F);
            a.setExplosionTerrainDamage(true);
        });
        // Three ticks carry this arrow from the player to the block at z 6.
        tick(3);
        // Terrain damage was switched on, so the first recorded explosion must be one that breaks
        // blocks.
        assertEquals(Explosion.BlockInteraction.BREAK, level.explosions.get(0).getBlockInteraction());
        assertTrue(level.m_46859_(wall));

        // proximity fuze: goes off beside a mob it would miss (from where the shooter stood before the blast)
        player.m_6034_(0.0D, 0.0D, 0.0D);
        // Motion is zeroed as well as position, so the first blast leaves no push on the second
        // shot.
        player.m_20334_(0.0D, 0.0D, 0.0D);
        // At x 2.5 the zombie is off the straight line, so a plain arrow would fly past it and
        // only the fuze can set off a blast near it.
        Mob zombie = zombieAt(2.5D, 0.0D, 12.0D);
        shoot(a -> {
            a.setExplosive(true);
            a.setProximityFuze(true);
        });
        tick(6);
        // One blast from each of the two shots, so two in all.
        assertEquals(2, level.explosions.size());
        assertTrue(zombie.m_21223_() < 20.0F);
    }

    @Test
    void flameArrowSetsTheMobAlightAndIgnitesBlocks() {
        Mob zombie = zombieAt(0.5D, 0.0D, 6.0D);
        shoot(a -> {
            a.setFlame(true);
            a.setFlameTicks(8);
        });
        tick(3);
        assertTrue(zombie.m_6060_());

        // Removes the burning zombie so that the second shot reaches the block at z 9.
        zombie.m_146870_();
        wallAt(9);
        shoot(a -> {
            a.setFlame(true);
            a.setFlameIgniteBlock(true);
        });
        tick(8);
        // The expected block is at z 8, the air cell in front of the wall that was hit at z 9.
        assertSame(Blocks.f_50083_, level.m_8055_(new BlockPos(0, 1, 8)).m_60734_());
    }

    @Test
    void frozenArrowFreezesWaterAndMobs() {
        wallAt(6);
        // The water sits one block to the side and one below the flight line, so only an effect
        // around the impact can reach it.
        BlockPos water = new BlockPos(1, 0, 5);
        level.m_7731_(water, Blocks.f_49990_.m_49966_(), 3);
        Mob zombie = zombieAt(0.5D, 0.0D, 4.0D);
        // Moving the zombie to x 2.5 takes it off the line, so the arrow reaches the wall and the
        // zombie is touched only by an effect around the impact.
        zombie.m_6034_(2.5D, 0.0D, 4.0D);
        // The same check the flame test uses to show a mob alight is asserted false at the end, so
        // this earlier setting shows that the freeze undoes it.
        zombie.m_20254_(5);
        shoot(a -> a.setFrozen(true));
        tick(3);
        assertSame(Blocks.f_50126_, level.m_8055_(water).m_60734_());
        assertTrue(zombie.m_21023_(MobEffects.f_19597_));
        assertTrue(zombie.m_146888_() > 0);
        assertFalse(zombie.m_6060_());
    }

    @Test
    void lightningArrowCallsDownBoltsThatHurtTheMob() {
        Mob zombie = zombieAt(0.5D, 0.0D, 6.0D);
        shoot(a -> {
            a.setLightning(true);
            a.setLightningNum(2);
            // This value is zero, so any health the zombie loses is owed to the bolts.
            a.m_36781_(0.0D);
        });
        // The bolts must exist after two ticks, and three more ticks give them time to strike.
        tick(2);
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof TechLightningBolt));
        tick(3);
        assertTrue(zombie.m_21223_() < 20.0F);
    }

    @Test
    void teleportArrowMovesTheShooterToWhereItLands() {
        wallAt(8);
        EntityNanoArrow arrow = shoot(a -> a.setTeleport(true));
        tick(4);
        assertTrue(arrow.m_213877_());
        // The block is at z 8, and the player must end within 0.2 of it.
        assertEquals(8.0D, player.m_20189_(), 0.2D);
    }

    @Test
    void vanishArrowRemovesMobsButOnlyHurtsPlayers() {
        Mob zombie = zombieAt(0.5D, 0.0D, 6.0D);
        shoot(a -> {
            a.setVanish(true);
            a.setVanishDamage(7.0F);
        });
        tick(3);
        assertTrue(zombie.m_213877_());
        assertEquals(Entity.RemovalReason.DISCARDED, zombie.m_146911_());

        // The second player stands where the zombie stood, so an identical shot hits it.
        ServerPlayer other = new ServerPlayer(level, "other");
        other.m_6034_(0.5D, 0.0D, 6.0D);
        level.m_7967_(other);
        // Vanish damage stays at its default here, so the test only checks that health fell below
        // 20.
        shoot(a -> a.setVanish(true));
        tick(3);
        assertFalse(other.m_213877_());
        assertTrue(other.m_21223_() < 20.0F);
    }

    @Test
    void penetrationAddsDamageThroughTheHitCooldown() {
        Mob plain = zombieAt(0.5D, 0.0D, 6.0D);
        shoot(a -> {});
        tick(3);
        // A fresh zombie at the same spot takes an identical shot with penetration added. If the
        // plain zombie ends at 14, this one must end at 9.
        Mob pierced = zombieAt(0.5D, 0.0D, 6.0D);
        shoot(a -> {
            a.setPenetration(true);
            a.setPenetrationDamage(5.0F);
        });
        tick(3);
        assertEquals(plain.m_21223_() - 5.0F, pierced.m_21223_(), 0.01F);
    }
}
