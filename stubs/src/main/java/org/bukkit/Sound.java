// Stand-in for the Bukkit API (not served here): what the plug-in and bStats call.
package org.bukkit;

public enum Sound {
    ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_ENDER_PEARL_THROW
}
