// Stand-in for IC2 Classic: ic2.core.platform.player.KeyHelper, written for this mod from its call sites.
package ic2.core.platform.player;

public class KeyHelper {

}
