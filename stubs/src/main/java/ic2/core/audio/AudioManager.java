// Stand-in for IC2 Classic: ic2.core.audio.AudioManager, written for this mod from its call sites.
package ic2.core.audio;

public class AudioManager {

}
