// Stand-in for the Bukkit API (not served here): what the plug-in and bStats call.
package org.bukkit.entity;

import org.bukkit.Location;

public class Monster extends LivingEntity {
    private LivingEntity target;

    /** The stand-in's own: a monster with a zombie's box, 0.6 wide and 1.95 high. */
    public Monster(String name, Location location) {
        super(name, location, 0.6, 1.95);
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }
}
