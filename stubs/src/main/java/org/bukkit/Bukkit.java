// Stand-in for the Bukkit API (not served here): what the plug-in and bStats call.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

/** Static access to the one running server. */
public final class Bukkit {
    static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server;
    }

    public static Entity getEntity(UUID uuid) {
        return server.getEntity(uuid);
    }

    public static OfflinePlayer getOfflinePlayer(UUID uuid) {
        return server.getOfflinePlayer(uuid);
    }

    public static Player getPlayerExact(String name) {
        return server.getPlayerExact(name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    /** False: the stand-in signs no one in. */
    public static boolean getOnlineMode() {
        return false;
    }

    public static String getVersion() {
        return "1.0-standin";
    }

    public static String getName() {
        return "StandIn";
    }
}
