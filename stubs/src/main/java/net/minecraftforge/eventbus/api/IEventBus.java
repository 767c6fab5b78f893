// Stand-in for Forge: net.minecraftforge.eventbus.api.IEventBus, written for this mod from its call sites.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** An object: its instance @SubscribeEvent methods; a Class: its static @SubscribeEvent methods. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    /** Returns true when the event was cancelled. */
    boolean post(Event event);
}
