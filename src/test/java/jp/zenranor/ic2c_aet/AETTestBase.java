/*
 * Shared JUnit base for the mod tests. The @BeforeAll step loads the mod once per test class with
 * Dist.CLIENT. Before each test a new ServerLevel is built with one ServerPlayer named tester
 * added to it. Subclasses drive the game only through these two fields: charging stacks, putting
 * them in the main hand, setting IC2 keys, ticking the level, placing blocks, spawning zombies and
 * filtering level entities by class.
 */
package jp.zenranor.ic2c_aet;

import ic2.api.items.electric.ElectricItem;
import ic2.core.platform.player.KeyHelper;
import ic2.core.platform.player.PlayerHandler;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** The mod loaded by the start (client side, as in single player), and a fresh server world with one player per test. */
public abstract class AETTestBase {
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeAll
    static void start() {
        StandInLoader.load(AdvancedElectricTools.class.getName(), Dist.CLIENT);
    }

    @BeforeEach
    void world() {
        level = new ServerLevel();
        player = new ServerPlayer(level, "tester");
        // The player is added to the level the same way zombieAt adds its mob.
        level.m_7967_(player);
    }

    protected static ItemStack charged(Item item) {
        ItemStack stack = new ItemStack(item);
        // Both amount and tier are Integer.MAX_VALUE and the limit flag is true, so one call fills
        // the stack as far as the item accepts.
        ElectricItem.MANAGER.charge(stack, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        return stack;
    }

    protected static int charge(ItemStack stack) {
        return ElectricItem.MANAGER.getCharge(stack);
    }

    protected ItemStack hold(ItemStack stack) {
        // Replaces whatever the main hand held. Returning the same stack allows chaining such as
        // hold(charged(item)).
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    protected void key(KeyHelper key, boolean down) {
        // The key is set on the player's IC2 handler and stays down until key is called again with
        // false.
        PlayerHandler.getHandler(player).setKeyDown(key, down);
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    protected Mob zombieAt(double x, double y, double z) {
        Mob zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_6034_(x, y, z);
        level.m_7967_(zombie);
        return zombie;
    }

    protected BlockPos set(Block block, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        level.m_7731_(pos, block.m_49966_(), 3);
        return pos;
    }

    protected void use(ItemStack stack) {
        // Calls the stack's item directly for the main hand, even if the hand holds a different
        // stack.
        stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    // right click, hold for the given ticks (the level ticks the player's use), let go
    protected void draw(ItemStack stack, int ticks) {
        use(stack);
        tick(ticks);
        player.m_21253_();
    }

    protected void useWithKey(ItemStack stack, KeyHelper key, int times) {
        key(key, true);
        // Every use in the loop sees the key held. The key is released afterwards even when times
        // is 0.
        for (int i = 0; i < times; i++) {
            use(stack);
        }
        key(key, false);
    }

    protected <T> List<T> all(Class<T> type) {
        // isInstance also matches subclasses of type, and Stream.toList returns an unmodifiable
        // list.
        return level.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    protected long count(Class<?> type) {
        return level.entities().stream().filter(type::isInstance).count();
    }
}
