package jp.zenranor.ic2c_aet;

import ic2.api.items.electric.ElectricItem;
import ic2.core.platform.player.KeyHelper;
import ic2.core.platform.player.PlayerHandler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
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
        level.m_7967_(player);
    }

    protected static ItemStack charged(Item item) {
        ItemStack stack = new ItemStack(item);
        ElectricItem.MANAGER.charge(stack, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        return stack;
    }

    protected static int charge(ItemStack stack) {
        return ElectricItem.MANAGER.getCharge(stack);
    }

    protected ItemStack hold(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    protected void key(KeyHelper key, boolean down) {
        PlayerHandler.getHandler(player).setKeyDown(key, down);
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
