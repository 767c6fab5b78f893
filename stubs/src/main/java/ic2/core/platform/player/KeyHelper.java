// Stand-in for IC2 Classic: ic2.core.platform.player.KeyHelper, written for this mod from its call sites.
package ic2.core.platform.player;

// The keys IC2 tracks per player (IC2.KEYBOARD) and names in key tooltips.
public enum KeyHelper {
    MODE_KEY("Mode Switch Key"),
    ALT_KEY("Alt Key"),
    BOOST_KEY("Boost Key"),
    SNEAK_KEY("Sneak Key"),
    HUD_KEY("HUD Key"),
    FORWARD_KEY("Forward Key"),
    JUMP_KEY("Jump Key"),
    RIGHT_CLICK("Right Click");

    private final String displayName;

    KeyHelper(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
