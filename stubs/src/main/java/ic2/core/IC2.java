// Stand-in for IC2 Classic: ic2.core.IC2, written for this mod from its call sites.
package ic2.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ic2.api.addons.IModule;
import ic2.core.audio.AudioManager;
import ic2.core.platform.player.KeyHelper;
import ic2.core.platform.player.PlayerHandler;

import net.minecraft.world.entity.player.Player;

public class IC2 {
    public static final Platform PLATFORM = new Platform();
    public static final Keyboard KEYBOARD = new Keyboard();
    public static final AudioManager AUDIO = new AudioManager();
    public static final Plugins PLUGINS = new Plugins();

    // Side and server settings. Simulating (server logic) unless a caller switches to rendering (client).
    public static class Platform {
        private volatile boolean simulating = true;
        private volatile boolean pvp = true;
        private volatile Player clientPlayer;

        public boolean isSimulating() {
            return simulating;
        }

        public boolean isRendering() {
            return !simulating;
        }

        public void setSimulating(boolean simulating) {
            this.simulating = simulating;
        }

        public boolean isPVP() {
            return pvp;
        }

        public void setPVP(boolean pvp) {
            this.pvp = pvp;
        }

        public Player getClientPlayerInstance() {
            return clientPlayer;
        }

        public void setClientPlayerInstance(Player player) {
            this.clientPlayer = player;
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

        public void setKeyDown(Player player, KeyHelper key, boolean down) {
            PlayerHandler.getHandler(player).setKeyDown(key, down);
        }
    }

    // Plug-in modules IC2 loaded for other mods; none is here unless a caller adds one.
    public static class Plugins {
        private final Map<String, IModule> modules = new ConcurrentHashMap<>();

        public IModule getModule(String id) {
            return modules.get(id);
        }

        public void addModule(IModule module) {
            modules.put(module.getId(), module);
        }
    }
}
