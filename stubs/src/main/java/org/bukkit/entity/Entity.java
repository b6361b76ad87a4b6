// Stand-in for the Bukkit API (not served here): what the plug-in and bStats call.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.BoundingBox;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private final double width;
    private final double height;
    protected Location location;

    /** The stand-in's own: puts a new entity of this size into the location's world. */
    public Entity(String name, Location location, double width, double height) {
        this.name = name;
        this.location = location;
        this.width = width;
        this.height = height;
        getWorld().getEntities().add(this);
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    /** A copy, so moving it leaves the entity where it is. */
    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** The box stands on the entity's feet, centred on its x and z. */
    public BoundingBox getBoundingBox() {
        double x = location.getX();
        double y = location.getY();
        double z = location.getZ();
        return new BoundingBox(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /** An entity is dead once it is no longer in its world. */
    public boolean isDead() {
        return !getWorld().getEntities().contains(this);
    }
}
