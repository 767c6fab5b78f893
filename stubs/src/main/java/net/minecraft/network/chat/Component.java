// Stand-in for Minecraft: net.minecraft.network.chat.Component, written for this mod from its call sites.
package net.minecraft.network.chat;

public interface Component {
    // The text as shown (translation keys are shown as they are, no language files here)
    String getString();

    // literal
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    // translatable
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, new Object[0]);
    }

    // translatable with arguments
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }
}
