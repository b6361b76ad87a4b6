package com.dranorex.mobbattle.helpers;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.BoundingBox;

/**
 * Finds the entity that a player is looking at.
 */
public class Targeter {
    /**
     * How far the line of sight reaches, in blocks.
     */
    private static final double RANGE = 50;

    /**
     * Returns the nearest entity other than the player whose bounding box the line of sight from
     * the player's eyes meets within RANGE, or null when it meets none.
     */
    public static Entity getTargetEntity(Player player) {
        Location eye = player.getEyeLocation();
        double yaw = Math.toRadians(eye.getYaw());
        double pitch = Math.toRadians(eye.getPitch());
        // Yaw 0 looks along +z and turns towards -x; pitch 90 looks straight down.
        double[] origin = {eye.getX(), eye.getY(), eye.getZ()};
        double[] direction = {-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)};

        Entity nearest = null;
        double nearestDistance = RANGE;
        for (Entity entity : player.getWorld().getEntities()) {
            if (entity.getUniqueId().equals(player.getUniqueId())) continue;
            BoundingBox box = entity.getBoundingBox();
            double[] min = {box.getMinX(), box.getMinY(), box.getMinZ()};
            double[] max = {box.getMaxX(), box.getMaxY(), box.getMaxZ()};
            // On each axis the line is between the box's two faces for one stretch of its length.
            // It meets the box where the three stretches overlap: from the last entry to the first
            // exit.
            double entry = 0;
            double exit = nearestDistance;
            for (int axis = 0; axis < 3; axis++) {
                if (direction[axis] == 0) {
                    if (origin[axis] < min[axis] || origin[axis] > max[axis]) entry = Double.POSITIVE_INFINITY;
                    continue;
                }
                double face1 = (min[axis] - origin[axis]) / direction[axis];
                double face2 = (max[axis] - origin[axis]) / direction[axis];
                entry = Math.max(entry, Math.min(face1, face2));
                exit = Math.min(exit, Math.max(face1, face2));
            }
            if (entry <= exit) {
                nearest = entity;
                nearestDistance = entry;
            }
        }
        return nearest;
    }
}
