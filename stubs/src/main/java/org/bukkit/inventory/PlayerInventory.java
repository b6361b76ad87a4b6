// Stand-in for the Bukkit API (not served here): what the plug-in and bStats call.
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 slots; the held one is the main hand. */
public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36];
    private int held;

    /** Stores a copy of the item in the first empty slot; a full inventory takes nothing. */
    public void addItem(ItemStack item) {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null) {
                contents[i] = item.clone();
                return;
            }
        }
    }

    /** An empty main hand holds AIR. */
    public ItemStack getItemInMainHand() {
        return contents[held] == null ? new ItemStack(Material.AIR) : contents[held];
    }

    public void setHeldItemSlot(int slot) {
        held = slot;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }
}
