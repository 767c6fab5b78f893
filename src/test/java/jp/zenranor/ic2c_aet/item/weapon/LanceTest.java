/*
 * Tests the electric lances. The draw helper holds use for a number of ticks and then releases,
 * which throws the lance as an entity that carries the stack; direct hits go through the player's
 * attack. Damage checks compare the target's value against its 20.0F or 100.0F start. For a thrown
 * lance, charge is checked on the stack the entity holds. The terrain flag is set inside
 * try/finally and put back to false.
 */
package jp.zenranor.ic2c_aet.item.weapon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import ic2.api.items.electric.ElectricItem;
import ic2.core.platform.player.KeyHelper;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.entity.base.EntityBaseLance;
import jp.zenranor.ic2c_aet.entity.projectile.lance.EntityNanoLance;
import jp.zenranor.ic2c_aet.entity.projectile.lance.EntityRFQuantumLance;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class LanceTest extends AETTestBase {

    @Test
    void nanoLanceThrownLeavesTheHandAndHitsTheMob() {
        Mob zombie = zombieAt(0.0D, 0.0D, 6.0D);
        ItemStack lance = hold(charged(itemLoader.NANO_LANCE.get()));
        int before = charge(lance);

        // Ten ticks of drawing is enough to throw; five ticks is not, as shortDrawThrowsNothing
        // shows.
        draw(lance, 10);

        assertTrue(player.m_21205_().m_41619_());
        List<EntityNanoLance> thrown = all(EntityNanoLance.class);
        assertEquals(1, thrown.size());
        assertSame(itemLoader.NANO_LANCE.get(), thrown.get(0).getWeaponItem().m_41720_());
        // The hand is empty now, so the 200 for the throw is read from the stack the entity
        // carries.
        assertEquals(before - 200, ElectricItem.MANAGER.getCharge(thrown.get(0).getWeaponItem()));
        tick(5);
        // 20 - 19 leaves 1, so the thrown nano lance deals 19.
        assertEquals(20.0F - 19.0F, zombie.m_21223_(), 0.01F);
    }

    @Test
    void quantumLanceThrownAddsItsSharpnessBonus() {
        // Raising m_21233_ to 100 lets the target survive the quantum lance, so the full hit can
        // be measured.
        Mob zombie = new Mob(EntityType.f_20501_, level) {
            @Override
            public float m_21233_() {
                return 100.0F;
            }
        };
        zombie.m_6034_(0.0D, 0.0D, 6.0D);
        level.m_7967_(zombie);
        ItemStack lance = hold(charged(itemLoader.QUANTUM_LANCE.get()));
        CompoundTag sharpness = new CompoundTag();
        // A Sharpness level 1 entry is built by hand in the stack's Enchantments list.
        sharpness.m_128359_("id", "minecraft:sharpness");
        sharpness.m_128405_("lvl", 1);
        ListTag enchantments = new ListTag();
        enchantments.add(sharpness);
        lance.m_41700_("Enchantments", enchantments);

        draw(lance, 10);
        tick(5);
        // The hit takes 44 of the 100, with the bonus included.
        assertEquals(100.0F - 44.0F, zombie.m_21223_(), 0.01F);
    }

    @Test
    void shortDrawThrowsNothing() {
        ItemStack lance = hold(charged(itemLoader.QUANTUM_LANCE.get()));
        draw(lance, 5);
        // The same stack instance is still in the hand, so nothing left it.
        assertSame(lance, player.m_21205_());
        assertTrue(all(EntityBaseLance.class).isEmpty());
    }

    @Test
    void strikeWithEnergyHitsHardAndPaysWithoutEnergyWeak() {
        Mob zombie = zombieAt(0.0D, 0.0D, 6.0D);
        // The zombie is moved next to the player at (0.5, 1.5) so the attack reaches it.
        zombie.m_6034_(0.5D, 0.0D, 1.5D);
        ItemStack lance = hold(charged(itemLoader.NANO_LANCE.get()));
        int before = charge(lance);
        player.m_5706_(zombie);
        // With energy, the hit deals 2 base plus 19 and costs 200; 21 is enough to finish a
        // 20-point zombie.
        assertTrue(zombie.m_21224_(), "2 + 19 damage");
        assertEquals(before - 200, charge(lance));

        Mob other = zombieAt(0.0D, 0.0D, 6.0D);
        hold(new ItemStack(itemLoader.NANO_LANCE.get()));
        player.m_5706_(other);
        // An uncharged lance still strikes, but only for 5.
        assertEquals(20.0F - 5.0F, other.m_21223_(), 0.01F);
    }

    @Test
    void quantumLanceExplosiveModeBlastsAndRespectsTerrainConfig() {
        ItemStack lance = hold(charged(itemLoader.QUANTUM_LANCE.get()));
        useWithKey(lance, KeyHelper.MODE_KEY, 1);
        // Switching mode with MODE_KEY does not start a draw.
        assertFalse(player.m_6117_());
        // the thrower stands on a block edge (x = 0): a wall on both sides of it
        BlockPos left = new BlockPos(-1, 1, 4);
        BlockPos right = new BlockPos(0, 1, 4);
        level.m_7731_(left, Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(right, Blocks.f_50069_.m_49966_(), 3);

        draw(lance, 10);
        tick(5);
        assertEquals(1, level.explosions.size());
        assertEquals(Explosion.BlockInteraction.NONE, level.explosions.get(0).getBlockInteraction());
        assertFalse(level.m_46859_(left) || level.m_46859_(right));

        IC2CAET_Config.COMMON.lance_terrain_damage.set(true);
        try {
            // Clearing the list keeps index 0 free for the second blast.
            level.explosions.clear();
            // The 100 ticks let the first lance come back to the inventory, where the lines below
            // look for it.
            tick(100);
            player.m_6034_(0.0D, 0.0D, 0.0D); // the first blast pushed the thrower back
            player.m_20334_(0.0D, 0.0D, 0.0D);
            ItemStack back = player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == itemLoader.QUANTUM_LANCE.get()).findFirst().orElseThrow();
            hold(back);
            draw(back, 10);
            tick(5);
            assertEquals(Explosion.BlockInteraction.BREAK, level.explosions.get(0).getBlockInteraction());
            // Either wall block may be the broken one, since the thrower stands on the edge
            // between them.
            assertTrue(level.m_46859_(left) || level.m_46859_(right));
        } finally {
            IC2CAET_Config.COMMON.lance_terrain_damage.set(false);
        }
    }

    @Test
    void rfQuantumLanceReturnsToTheThrower() {
        zombieAt(0.0D, 0.0D, 6.0D);
        ItemStack lance = hold(charged(itemLoader.RF_QUANTUM_LANCE.get()));
        draw(lance, 10);
        assertEquals(1, all(EntityRFQuantumLance.class).size());

        // 80 ticks cover the flight out and back.
        tick(80);

        assertTrue(all(EntityRFQuantumLance.class).isEmpty());
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == itemLoader.RF_QUANTUM_LANCE.get()));
    }
}
