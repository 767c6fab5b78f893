// Stand-in for IC2 Classic: ic2.core.utils.tooltips.ILangHelper, written for this mod from its call sites.
package ic2.core.utils.tooltips;

import ic2.core.platform.player.KeyHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public interface ILangHelper {
    default MutableComponent translate(String key, Object... args) {
        return Component.m_237110_(key, args);
    }

    default Component buildKeyDescription(KeyHelper key, String translationKey, Object... args) {
        return buildKeyDescription(new KeyHelper[] {key}, translationKey, args);
    }

    default Component buildKeyDescription(KeyHelper first, KeyHelper second, String translationKey, Object... args) {
        return buildKeyDescription(new KeyHelper[] {first, second}, translationKey, args);
    }

    // "Key + Key: <description>"
    default Component buildKeyDescription(KeyHelper[] keys, String translationKey, Object... args) {
        StringBuilder names = new StringBuilder();
        for (KeyHelper key : keys) {
            if (names.length() > 0) {
                names.append(" + ");
            }
            names.append(key.getDisplayName());
        }
        return Component.m_237113_(names + ": ").m_7220_(Component.m_237110_(translationKey, args));
    }
}
