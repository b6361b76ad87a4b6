// Stand-in for the Bukkit API (not served here): what the plug-in and bStats call.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
    private boolean ai = true;

    public LivingEntity(String name, Location location, double width, double height) {
        super(name, location, width, height);
    }

    public boolean hasAI() {
        return ai;
    }

    public void setAI(boolean ai) {
        this.ai = ai;
    }
}
