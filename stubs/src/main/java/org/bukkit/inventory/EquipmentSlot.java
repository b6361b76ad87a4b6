// Stand-in for the Bukkit API, which is not served here: only what the plug-in and bStats call.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
