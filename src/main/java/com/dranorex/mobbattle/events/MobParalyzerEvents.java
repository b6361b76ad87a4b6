/*
 * Handles the mob paralyzer item, recognised by its lore matching ItemManager.mobParalyzer: a
 * plain right-click selects the entity the player is aiming at, a sneaking right-click toggles
 * that entity's AI, and a left-click clears the selection and turns the selected entity's AI back
 * on. Selections live in Main.playertotargetentity, which maps a player UUID to one entity UUID.
 * An entity already in that map can be neither selected again nor toggled, even by the player
 * holding it. Targeter.getTargetEntity supplies the aimed entity and is called again at each step
 * rather than stored, and getKeyByValue finds which player holds a selection for the refusal
 * message.
 */
package com.dranorex.mobbattle.events;

import com.dranorex.mobbattle.Main;
import com.dranorex.mobbattle.helpers.Targeter;
import com.dranorex.mobbattle.items.ItemManager;

import java.util.Map;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class MobParalyzerEvents implements Listener {

    @EventHandler
    public void rightClickMobParalyzer(PlayerInteractEvent event) {
        if (event.getItem() == null) return;
        if (!event.getItem().hasItemMeta()) return;
        if (!event.getItem().getItemMeta().hasLore()) return;
        if (!event.getItem().getItemMeta().getLore().equals(ItemManager.mobParalyzer.getItemMeta().getLore())) return;
        // Every event with the paralyzer is cancelled, whatever the hand or action, before the
        // hand check; only main-hand events go on to act.
        event.setCancelled(true);

        if (event.getHand() == EquipmentSlot.HAND) {
            if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                if (Targeter.getTargetEntity(event.getPlayer()) == null) {
                    event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou have not targeted an entity!"));
                    return;
                }
                if (Targeter.getTargetEntity(event.getPlayer()) instanceof Player) {
                    event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cannot target a player!"));
                    event.getPlayer().getWorld().playSound(event.getPlayer().getLocation(), Sound.ENTITY_ENDER_PEARL_THROW, 1.0F, 1.0F);
                    return;
                }
                if (!event.getPlayer().isSneaking()) {
                    Entity target = Targeter.getTargetEntity(event.getPlayer());
                    // containsValue also matches the player's own selection, so re-selecting the
                    // same mob reports the player's own name.
                    if (Main.playertotargetentity.containsValue(target.getUniqueId())) {
                        event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c" + Bukkit.getOfflinePlayer(getKeyByValue(Main.playertotargetentity, target.getUniqueId())).getName() + " has targeted this mob!"));
                        return;
                    }
                    // The particle sits above the target's location by its bounding-box height; a
                    // box from y 64.0 to 65.95 lifts it 1.95 blocks.
                    Location particleloc = Targeter.getTargetEntity(event.getPlayer()).getLocation().add(0, (Targeter.getTargetEntity(event.getPlayer()).getBoundingBox().getMaxY()-Targeter.getTargetEntity(event.getPlayer()).getBoundingBox().getMinY()), 0);
                    event.getPlayer().getWorld().spawnParticle(Particle.CLOUD, particleloc, 0);
                    // put replaces any earlier selection of this player, and the entity dropped
                    // from the map keeps its current AI state.
                    Main.playertotargetentity.put(event.getPlayer().getUniqueId(), target.getUniqueId());
                    event.getPlayer().getWorld().playSound(event.getPlayer().getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0F, 1.0F);
                    event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&aSelected &e" + Bukkit.getEntity(Main.playertotargetentity.get(event.getPlayer().getUniqueId())).getName() + "&a!"));
                } else {
                    Entity target = Targeter.getTargetEntity(event.getPlayer());
                    // A selected mob cannot have its AI toggled, by its holder or anyone else,
                    // until it is deselected.
                    if (Main.playertotargetentity.containsValue(target.getUniqueId())) {
                        event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c" + Bukkit.getOfflinePlayer(getKeyByValue(Main.playertotargetentity, target.getUniqueId())).getName() + " has targeted this mob!"));
                        return;
                    }
                    if (target instanceof LivingEntity livingtarget) {
                        // hasAI decides the direction, so each sneaking right-click flips the
                        // flag: a mob with AI is frozen and a frozen one is released.
                        if (livingtarget.hasAI()) {
                            livingtarget.setAI(false);
                            event.getPlayer().getWorld().playSound(event.getPlayer().getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0F, 1.0F);
                            event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&aSet " + livingtarget.getName() + "'s AI to false!"));
                        } else {
                            livingtarget.setAI(true);
                            event.getPlayer().getWorld().playSound(event.getPlayer().getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0F, 1.0F);
                            event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&aSet " + livingtarget.getName() + "'s AI to true!"));
                        }
                    } else {
                        event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cPlease select a living entity!"));
                    }
                }
            } else if (event.getAction() == Action.LEFT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_AIR) {
                if (Main.playertotargetentity.containsKey(event.getPlayer().getUniqueId())) {
                    // The selected entity may no longer be found, giving null; then no AI is
                    // restored and the message falls back to "the mob".
                    Entity target = Bukkit.getEntity(Main.playertotargetentity.get(event.getPlayer().getUniqueId()));
                    if (target instanceof LivingEntity livingtarget) {
                        livingtarget.setAI(true);
                    }
                    event.getPlayer().getWorld().playSound(event.getPlayer().getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0F, 1.0F);
                    event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&aDeselected &e" + (target == null ? "the mob" : target.getName()) + "&a!"));
                    Main.playertotargetentity.remove(event.getPlayer().getUniqueId());
                } else {
                    event.getPlayer().getWorld().playSound(event.getPlayer().getLocation(), Sound.ENTITY_ENDER_PEARL_THROW, 1.0F, 1.0F);
                    event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have any entity selected!"));
                }
            }
        }
    }

    /**
     * Linear scan that returns the first key whose value equals the given one, or null if none;
     * when several keys match, the map's iteration order decides which one is returned.
     */
    private <T, E> T getKeyByValue(Map<T, E> map, E value) {
        for (Map.Entry<T, E> entry : map.entrySet()) {
            if (Objects.equals(value, entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }
}
