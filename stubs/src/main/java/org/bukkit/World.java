// Stand-in for the Bukkit API (not served here): what the plug-in and bStats call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

/** Holds the entities in it and keeps every particle and sound played in it, in order. */
public class World {
    private final List<Entity> entities = new ArrayList<>();
    private final List<String> effects = new ArrayList<>();

    public List<Entity> getEntities() {
        return entities;
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        effects.add(particle + " at " + location);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        effects.add(sound + " at " + location);
    }

    /** The stand-in's own: the particles and sounds played so far. */
    public List<String> getEffects() {
        return effects;
    }
}
