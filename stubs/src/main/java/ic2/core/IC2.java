// Stand-in for IC2 Classic: ic2.core.IC2, written for this mod from its call sites.
package ic2.core;

import ic2.api.addons.IModule;
import ic2.core.audio.AudioManager;
import ic2.core.platform.player.PlayerHandler;

import net.minecraft.world.entity.player.Player;

public class IC2 {
    public static final Platform PLATFORM = new Platform();
    public static final Keyboard KEYBOARD = new Keyboard();
    public static final AudioManager AUDIO = new AudioManager();
    public static final Plugins PLUGINS = new Plugins();

    // Side and server settings: the server logic runs here (simulating), PvP is on, there is no client player.
    public static class Platform {
        /**
         * Always true here, unlike IC2, where this depends on the running side.
         */
        public boolean isSimulating() {
            return true;
        }

        public boolean isRendering() {
            return false;
        }

        public boolean isPVP() {
            return true;
        }

        public Player getClientPlayerInstance() {
            return null;
        }
    }

    // Keys held down, per player (kept in the player's PlayerHandler).
    public static class Keyboard {
        public boolean isModeSwitchKeyDown(Player player) {
            return PlayerHandler.getHandler(player).modeSwitchKeyDown;
        }

        public boolean isAltKeyDown(Player player) {
            return PlayerHandler.getHandler(player).altKeyDown;
        }

        public boolean isBoostKeyDown(Player player) {
            return PlayerHandler.getHandler(player).boostKeyDown;
        }

        public boolean isSneakKeyDown(Player player) {
            return PlayerHandler.getHandler(player).sneakKeyDown;
        }

        public boolean isHudModeKeyDown(Player player) {
            return PlayerHandler.getHandler(player).hudModeKeyDown;
        }
    }

    // Plug-in modules IC2 loaded for other mods; none is loaded here.
    public static class Plugins {
        public IModule getModule(String id) {
            return null;
        }
    }
}
