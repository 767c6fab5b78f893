// Stand-in for Forge: net.minecraftforge.eventbus.api.Event, written for this mod from its call sites.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        this.canceled = cancel;
    }
}
