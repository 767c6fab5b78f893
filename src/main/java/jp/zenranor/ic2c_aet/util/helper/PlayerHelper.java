/*
 * Player utilities: a hotbar search with a caller's predicate, and a server-side flight toggle
 * pushed to the client.
 */
package jp.zenranor.ic2c_aet.util.helper;

import java.util.function.Predicate;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PlayerHelper {
    public static final int HOTBAR_SIZE = 9;

    /**
     * ホットバー(0～8)に条件に合うアイテムがあるか
     */
    public static boolean checkHotbar(Player player, Predicate<ItemStack> checker) {
        Inventory inventory = player.m_150109_();
        // Also bounded by the list size, so a shorter list is never read past its end; stops at
        // the first match.
        for (int i = 0; i < HOTBAR_SIZE && i < inventory.f_35974_.size(); i++) {
            if (checker.test(inventory.f_35974_.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 飛行の可否をサーバーで設定し、クライアントに同期する
     */
    public static void updateClientServerFlight(ServerPlayer player, boolean allowFlying) {
        Abilities abilities = player.m_150110_();
        abilities.f_35936_ = allowFlying;
        if (!allowFlying) {
            // Also ends flight in progress; clearing only the permission would leave flying set.
            abilities.f_35935_ = false;
        }
        // Sends the changed abilities to the client, which would otherwise keep its old flight
        // state.
        player.m_6885_();
    }
}
