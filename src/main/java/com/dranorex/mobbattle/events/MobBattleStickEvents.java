package com.dranorex.mobbattle.events;

import com.dranorex.mobbattle.items.ItemManager;

import java.util.HashMap;

import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles the mob battle wand. A left click picks the player's entity 1, and a right click on
 * another monster picks entity 2 and sets the two monsters to target each other.
 */
public class MobBattleStickEvents implements Listener {
    /**
     * Each player's entity 1, keyed by Player like the boss wand's maps.
     */
    public static HashMap<Player, Monster> entity1 = new HashMap<Player, Monster>();

    @EventHandler
    public void onSelectEntity1(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player)) {
            return;
        }
        Player player = (Player) event.getDamager();
        if (!holdsWand(player)) {
            return;
        }
        // Cancelled so a wand hit never damages the monster it picks.
        event.setCancelled(true);

        if (!event.getEntity().isDead() && event.getEntity() instanceof Monster monster) {
            entity1.put(player, monster);
            player.sendMessage("§eSelected " + monster.getName() + "§r§e as entity 1!");
        }
    }

    @EventHandler
    public void onSelectEntity2(PlayerInteractEntityEvent event) {
        Player player = event.getPlayer();
        if (event.getHand() != EquipmentSlot.HAND) return;
        if (!holdsWand(player)) return;
        event.setCancelled(true);

        if (event.getRightClicked().isDead() || !(event.getRightClicked() instanceof Monster monster)) return;
        Monster first = entity1.get(player);
        if (first == null) {
            player.sendMessage("§cLEFT CLICK a monster to select entity 1 first!");
        } else if (first.getUniqueId().equals(monster.getUniqueId())) {
            player.sendMessage("§cThis entity is already entity 1!");
            player.sendMessage("§cRIGHT CLICK another monster to select entity 2!");
        } else {
            player.sendMessage("§eSelected " + monster.getName() + "§r§e as entity 2!");
            // The two monsters are aimed at each other, so they fight.
            first.setTarget(monster);
            monster.setTarget(first);
        }
    }

    /**
     * The wand is recognised only by main-hand lore equal to ItemManager.mobbattlewand's lore.
     */
    private boolean holdsWand(Player player) {
        ItemMeta meta = player.getInventory().getItemInMainHand().getItemMeta();
        return meta != null && meta.hasLore() && meta.getLore().equals(ItemManager.mobbattlewand.getItemMeta().getLore());
    }
}
