// Stand-in for IC2 Classic: ic2.core.platform.player.PlayerHandler, written for this mod from its call sites.
package ic2.core.platform.player;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

// Per-player state: the keys held down (IC2.KEYBOARD reads and sets them) and the movement boosts.
public class PlayerHandler {
    private static final Map<Player, PlayerHandler> HANDLERS = Collections.synchronizedMap(new WeakHashMap<>());

    public boolean modeSwitchKeyDown;
    public boolean altKeyDown;
    public boolean boostKeyDown;
    public boolean sneakKeyDown;
    public boolean hudModeKeyDown;
    public boolean forwardKeyDown;
    public boolean jumpKeyDown;
    public boolean doSpringBoost;
    public float jumpBoost;
    public int speedTicker;

    public static PlayerHandler getHandler(Player player) {
        return HANDLERS.computeIfAbsent(player, p -> new PlayerHandler());
    }

    public void setKeyDown(KeyHelper key, boolean down) {
        switch (key) {
            case MODE_KEY -> modeSwitchKeyDown = down;
            case ALT_KEY -> altKeyDown = down;
            case BOOST_KEY -> boostKeyDown = down;
            case SNEAK_KEY -> sneakKeyDown = down;
            case HUD_KEY -> hudModeKeyDown = down;
            case FORWARD_KEY -> forwardKeyDown = down;
            case JUMP_KEY -> jumpKeyDown = down;
            case RIGHT_CLICK -> { }
        }
    }
}
