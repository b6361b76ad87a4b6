/*
 * Lets a player build a team of monsters and pick one boss monster with the wand whose lore
 * matches ItemManager.bossmobbattlewand, then sets the two sides to attack each other. Two static
 * maps keyed by the player hold the state that every handler reads and changes: the team as entity
 * UUIDs and the boss as a live Monster. Plain hits add a monster to the team and sneaking hits
 * remove it, both from the same damage event. Sneaking left-clicks on a block clear the team,
 * sneaking right-clicks clear the boss, and a plain right-click on a monster sets the boss. When a
 * boss exists, a member joining or a boss being set aims the boss at a random member and the
 * members at the boss.
 */
package com.dranorex.mobbattle.events;

import com.dranorex.mobbattle.items.ItemManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class BossMobBattleStickEvents implements Listener {
    Random rand = new Random();
    /**
     * Team members per player, stored as UUIDs and looked up with Bukkit.getEntity when targets
     * are set, so an entity that is not currently found yields null. A player's list is created on
     * the first add and dropped whole by resetTeam, while removals leave the list in place even
     * when it becomes empty.
     */
    public static HashMap<Player, List<UUID>> team = new HashMap<Player, List<UUID>>();
    /**
     * At most one boss per player; a new one is accepted only after rightClickWithTeamBattleStick
     * has removed the old entry.
     */
    public static Map<Player, Monster> boss = new HashMap<Player, Monster>();

    @EventHandler
    public void addEntityToTeam(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player)) {
            return;
        }
        Player player = (Player) event.getDamager();
        if (player.getInventory().getItemInMainHand().getItemMeta() == null) {
            return;
        }
        if (!player.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
            return;
        }
        // The wand is recognised only by its lore being equal to the template's lore; name and
        // material are not compared.
        if (!player.getInventory().getItemInMainHand().getItemMeta().getLore().equals(ItemManager.bossmobbattlewand.getItemMeta().getLore())) {
            return;
        }
        // Sneaking hits are left to removeEntityFromTeam, which listens to the same event.
        if (player.isSneaking()) return;
        // Cancelling the damage lets a wand hit pick a monster without hurting it; hits on
        // non-monsters are cancelled too, since this runs before the type check.
        event.setCancelled(true);

        Entity entity = event.getEntity();
        if (!entity.isDead()) {
            if (entity instanceof Monster monster) {
                if (team.containsKey(player)) {
                    // A repeated hit on a member only prints help, so the list never holds a UUID
                    // twice.
                    if (!team.get(player).contains(monster.getUniqueId())) {
                        player.sendMessage("§eAdded " + monster.getName() + "§r§e to the team!");
                        List<UUID> monsters = team.get(player);
                        monsters.add(monster.getUniqueId());
                        team.put(player, monsters);
                        if (boss.get(player) != null) {
                            List<UUID> team1 = team.get(player);
                            Monster boss1 = boss.get(player);
                            // The list has just gained an entry, so its size is at least 1 and the
                            // bound is valid; with 3 members the index is 0, 1 or 2.
                            int random = rand.nextInt(team1.size());
                            boss1.setTarget((LivingEntity) Bukkit.getEntity(team.get(player).get(random)));
                            for (int i = 0; i < team1.size(); i++) {
                                Monster member = (Monster) Bukkit.getEntity(team1.get(i));
                                // A member that died or was unloaded is not found and is skipped.
                                if (member != null) member.setTarget(boss1);
                            }
                        }
                    } else {
                        player.sendMessage("§cThis entity is already in the team!");
                        player.sendMessage("§cPress §eSHIFT §c+ §eLEFT CLICK §c on a block to reset the team!");
                        player.sendMessage("§cPress §eSHIFT §c+ §eLEFT CLICK §c on an entity to remove it from the team!");
                    }
                } else {
                    // On the first member a fresh list is stored and the boss is not retargeted;
                    // the boss is only aimed at the team when a later member joins or when the
                    // boss is set.
                    List<UUID> monsters = new ArrayList<UUID>();
                    player.sendMessage("§eAdded " + monster.getName() + "§r§e to the team!");
                    monsters.add(monster.getUniqueId());
                    team.put(player, monsters);
                }
                // Whichever branch ran, the hit monster is aimed at the current boss if one is
                // set.
                if (boss.containsKey(player)) {
                    monster.setTarget(boss.get(player));
                }
            }
        }
    }

    @EventHandler
    public void removeEntityFromTeam(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player)) {
            return;
        }
        Player player = (Player) event.getDamager();

        // Only sneaking hits remove members. Non-sneaking hits go to addEntityToTeam.
        if (!player.isSneaking()) return;
        if (!player.getInventory().getItemInMainHand().hasItemMeta()) return;
        if (!player.getInventory().getItemInMainHand().getItemMeta().hasLore()) return;
        if (!player.getInventory().getItemInMainHand().getItemMeta().getLore().equals(ItemManager.bossmobbattlewand.getItemMeta().getLore())) return;
        if (event.getEntity().isDead()) return;
        if (!(event.getEntity() instanceof Monster)) return;

        // Cancelled only after all checks pass, so sneaking hits with other items or on
        // non-monsters keep their normal damage.
        event.setCancelled(true);

        Monster monster = (Monster) event.getEntity();
        if (team.containsKey(player)) {
            if (team.get(player).contains(monster.getUniqueId())) {
                // Only the UUID is dropped; the monster keeps whatever target it was given
                // earlier.
                team.get(player).remove(monster.getUniqueId());
                player.sendMessage(monster.getName() + " §ewas removed from the team!");
            } else player.sendMessage(monster.getName() + " §cwas never in the team!");
        } else player.sendMessage("§cThe team is empty!");

    }

    @EventHandler
    public void resetTeam(PlayerInteractEvent event) {
        // Only the main-hand event is handled, so one click is not acted on a second time for the
        // off hand.
        if (event.getHand() != EquipmentSlot.HAND) return;

        if (!event.getAction().equals(Action.LEFT_CLICK_BLOCK)) return;
        if (!event.getPlayer().isSneaking()) return;
        if (!event.getPlayer().getInventory().getItemInMainHand().hasItemMeta()) return;
        if (!event.getPlayer().getInventory().getItemInMainHand().getItemMeta().hasLore()) return;
        if (!event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getLore().equals(ItemManager.bossmobbattlewand.getItemMeta().getLore())) return;

        event.setCancelled(true);

        Player player = event.getPlayer();
        if (team.containsKey(player)) {
            // The whole list is dropped while the boss entry is kept, and the monsters keep their
            // current targets.
            team.remove(player);
            player.sendMessage("§eThe team was reset!");
        } else {
            player.sendMessage("§eThere were no entities in the team!");
        }

    }

    @EventHandler
    public void rightClickWithTeamBattleStick(PlayerInteractEvent event) {
        if (event.getHand() != EquipmentSlot.HAND) return;

        // Sneaking right-clicks in the air or on a block clear the boss; this event is not
        // cancelled.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if (!event.getPlayer().isSneaking()) return;
        if (!event.getPlayer().getInventory().getItemInMainHand().hasItemMeta()) return;
        if (!event.getPlayer().getInventory().getItemInMainHand().getItemMeta().hasLore()) return;
        if (!event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getLore().equals(ItemManager.bossmobbattlewand.getItemMeta().getLore())) return;

        Player player = event.getPlayer();
        if (boss.containsKey(player)) {
            boss.remove(player);
            player.sendMessage("§eThe boss was reset!");
        } else {
            player.sendMessage("§eThe boss wasn't set!");
        }
    }

    @EventHandler
    public void onInteractMobWithTeamBattleStick(PlayerInteractEntityEvent event) {
        Player player = event.getPlayer();
        if (event.getHand() != EquipmentSlot.HAND) return;
        if (player.getInventory().getItemInMainHand().getItemMeta() == null) return;
        if (!player.getInventory().getItemInMainHand().getItemMeta().hasLore()) return;
        if (!player.getInventory().getItemInMainHand().getItemMeta().getLore().equals(ItemManager.bossmobbattlewand.getItemMeta().getLore())) return;
        // Cancelled before the sneaking check, so a sneaking right-click on an entity with the
        // wand is blocked but changes nothing.
        event.setCancelled(true);
        if (player.isSneaking()) return;

        Entity entity = event.getRightClicked();
        if (!entity.isDead()) {
            if (entity instanceof Monster monster) {
                // An existing boss must be cleared with a sneaking right-click before another one
                // can be set.
                if (boss.containsKey(player)) {
                    player.sendMessage("§cThe boss is already set!");
                    player.sendMessage("§cPress §eSHIFT §c+ §eRIGHT CLICK §cto reset the boss!");
                } else {
                    player.sendMessage("§eSet " + monster.getName() + "§r§e as the boss!");
                    boss.put(event.getPlayer(), monster);
                    // If the team has members, the new boss is aimed at one random member and
                    // every member at the boss.
                    if (team.get(player) != null && !team.get(player).isEmpty()) {
                        List<UUID> team1 = team.get(player);
                        Monster boss1 = boss.get(player);
                        int random = rand.nextInt(team1.size());
                        boss1.setTarget((LivingEntity) Bukkit.getEntity(team.get(player).get(random)));
                        for (int i = 0; i < team1.size(); i++) {
                            Monster member = (Monster) Bukkit.getEntity(team1.get(i));
                            if (member != null) member.setTarget(boss1);
                        }
                    }
                }
            }
        }
    }
}
