// Stand-in for the Bukkit API, which is not served here: only what the plug-in and bStats call.
package org.bukkit;

public interface OfflinePlayer {
    String getName();
}
