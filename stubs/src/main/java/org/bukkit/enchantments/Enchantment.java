// Stand-in for the Bukkit API (not served here): what the plug-in and bStats call.
package org.bukkit.enchantments;

public enum Enchantment {
    LUCK
}
