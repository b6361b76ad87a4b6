// Stand-in for the Bukkit API (not served here): what the plug-in and bStats call.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
