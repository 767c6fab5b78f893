// Stand-in for Minecraft: net.minecraft.core.Holder, written for this mod from its call sites.
package net.minecraft.core;

public interface Holder<T> {
    T get();

    static <T> Holder<T> m_205709_(T value) {
        return () -> value;
    }
}
