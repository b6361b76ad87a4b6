// Stand-in for the Bukkit API (not served here): what the plug-in and bStats call.
package org.bukkit.event;

/** Every event here can be cancelled, which tells the server not to do what the event stands for. */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
