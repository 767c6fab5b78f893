// Stand-in for IC2 Classic: ic2.core.audio.AudioManager, written for this mod from its call sites.
package ic2.core.audio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

// Nothing is heard: volumes come from a per-type setting, played sounds are recorded.
public class AudioManager {
    public enum SoundType {
        ITEM, BLOCK, AMBIENT
    }

    public record PlayedSound(Object source, ResourceLocation sound, SoundType type) {
    }

    private final Map<SoundType, Float> volumes = new java.util.EnumMap<>(SoundType.class);
    public final List<PlayedSound> played = Collections.synchronizedList(new ArrayList<>());

    public float getVolumeForType(SoundType type) {
        return volumes.getOrDefault(type, 1.0F);
    }

    public void setVolumeForType(SoundType type, float volume) {
        volumes.put(type, volume);
    }

    public void playSound(Object source, ResourceLocation sound, SoundType type) {
        played.add(new PlayedSound(source, sound, type));
    }
}
