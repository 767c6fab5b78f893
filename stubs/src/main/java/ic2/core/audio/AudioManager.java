// Stand-in for IC2 Classic: ic2.core.audio.AudioManager, written for this mod from its call sites.
package ic2.core.audio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

// Nothing is heard: every type plays at full volume, played sounds are recorded.
public class AudioManager {
    public enum SoundType {
        ITEM, BLOCK, AMBIENT
    }

    public record PlayedSound(Object source, ResourceLocation sound, SoundType type) {
    }

    public final List<PlayedSound> played = Collections.synchronizedList(new ArrayList<>());

    public float getVolumeForType(SoundType type) {
        return 1.0F;
    }

    public void playSound(Object source, ResourceLocation sound, SoundType type) {
        played.add(new PlayedSound(source, sound, type));
    }
}
