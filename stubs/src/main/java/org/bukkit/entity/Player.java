// Stand-in for the Bukkit API (not served here): what the plug-in and bStats call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.BoundingBox;

/** A player 0.6 wide and 1.8 high with eyes at 1.62; an op holds every permission, others none. */
public class Player extends LivingEntity implements CommandSender, OfflinePlayer {
    private final boolean op;
    private boolean sneaking;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();

    public Player(String name, Location location, boolean op) {
        super(name, location, 0.6, 1.8);
        this.op = op;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public List<String> getMessages() {
        return messages;
    }

    @Override
    public boolean hasPermission(String name) {
        return op;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneak) {
        sneaking = sneak;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    /** The stand-in's own: turns the player's eyes to the middle of the entity's box. */
    public void lookAt(Entity entity) {
        BoundingBox box = entity.getBoundingBox();
        Location eye = getEyeLocation();
        double dx = (box.getMinX() + box.getMaxX()) / 2 - eye.getX();
        double dy = (box.getMinY() + box.getMaxY()) / 2 - eye.getY();
        double dz = (box.getMinZ() + box.getMaxZ()) / 2 - eye.getZ();
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        float pitch = (float) Math.toDegrees(-Math.atan2(dy, Math.hypot(dx, dz)));
        location = new Location(getWorld(), location.getX(), location.getY(), location.getZ(), yaw, pitch);
    }
}
