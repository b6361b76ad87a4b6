/*
 * Handles the item-giving command: after a permission check, two arguments give one item and three
 * arguments give it a parsed number of times. The first argument is either "@s" for the sender,
 * who must then be a player, or an exact online player name; the second picks one of three items
 * ignoring case. Each gift calls the matching ItemManager builder, adds the static stack to the
 * target's inventory, then sends messages and plays a pickup sound. Any exception inside either
 * form is turned into the usage message.
 */
package com.dranorex.mobbattle.commands;

import com.dranorex.mobbattle.items.ItemManager;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GiveItems implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command cmd, String label, String[] args) {
        // Checked before the argument count, so a sender without the node gets the refusal
        // whatever the arguments.
        if (commandSender.hasPermission("mobbattle.item")) {
            if (args.length == 2) {
                try {
                    Player target = null;
                    // The "@s" match is case-sensitive, so "@S" is looked up as a player name
                    // instead.
                    if (args[0].equals("@s")) {
                        if (commandSender instanceof Player) {
                            target = (Player) commandSender;
                        } else {
                            // The target stays null here; if the item name matches, dereferencing
                            // it throws, so the console also receives the usage message from the
                            // catch block.
                            commandSender.sendMessage("§cTarget a player!");
                        }
                    } else {
                        // getPlayerExact returns null when no online player has exactly this name,
                        // and the first inventory call then throws into the catch, so an unknown
                        // name yields the usage message.
                        target = Bukkit.getPlayerExact(args[0]);
                    }
                    // Item names are compared ignoring case, so "MobParalyzer" and "mobparalyzer"
                    // both match; a name matching none of the three gives nothing and sends no
                    // message.
                    if (args[1].equalsIgnoreCase("mobbattlewand")) {
                        // The builder runs before each read of the static field on the next lines.
                        ItemManager.makemobbattlewand();
                        target.getInventory().addItem(ItemManager.mobbattlewand);
                        // Message choice: a named recipient other than the sender gets a notice
                        // and the sender a confirmation; naming yourself or using "@s" sends only
                        // the recipient notice and sound.
                        if (!args[0].equals("@s")) {
                            if (!commandSender.getName().equals(target.getName())) {
                                // The display name comes from the item's meta, so the messages
                                // show whatever name the builder set.
                                commandSender.sendMessage("§aGave " + target.getName() + " a " + ItemManager.mobbattlewand.getItemMeta().getDisplayName());
                                target.sendMessage("§aYou received a " + ItemManager.mobbattlewand.getItemMeta().getDisplayName());
                                // Played at the target's location in its world, so nearby players
                                // hear it too; volume and pitch are both 1.
                                target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                            } else {
                                target.sendMessage("§aYou received a " + ItemManager.mobbattlewand.getItemMeta().getDisplayName());
                                target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                            }
                        } else {
                            target.sendMessage("§aYou received a " + ItemManager.mobbattlewand.getItemMeta().getDisplayName());
                            target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                        }
                    } else if (args[1].equalsIgnoreCase("bossmobbattlewand")) {
                        ItemManager.makebossmobbattlewand();
                        assert target != null;
                        target.getInventory().addItem(ItemManager.bossmobbattlewand);
                        if (!args[0].equals("@s")) {
                            if (!commandSender.getName().equals(target.getName())) {
                                commandSender.sendMessage("§aGave " + target.getName() + " a " + ItemManager.bossmobbattlewand.getItemMeta().getDisplayName());
                                target.sendMessage("§aYou received a " + ItemManager.bossmobbattlewand.getItemMeta().getDisplayName());
                                target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                            } else {
                                target.sendMessage("§aYou received a " + ItemManager.bossmobbattlewand.getItemMeta().getDisplayName());
                                target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                            }
                        } else {
                            target.sendMessage("§aYou received a " + ItemManager.bossmobbattlewand.getItemMeta().getDisplayName());
                            target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                        }
                    } else if (args[1].equalsIgnoreCase("mobparalyzer")) {
                        ItemManager.makeMobParalyzer();
                        assert target != null;
                        target.getInventory().addItem(ItemManager.mobParalyzer);
                        if (!args[0].equals("@s")) {
                            if (!commandSender.getName().equals(target.getName())) {
                                commandSender.sendMessage("§aGave " + target.getName() + " a " + ItemManager.mobParalyzer.getItemMeta().getDisplayName());
                                target.sendMessage("§aYou received a " + ItemManager.mobParalyzer.getItemMeta().getDisplayName());
                                target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                            } else {
                                target.sendMessage("§aYou received a " + ItemManager.mobParalyzer.getItemMeta().getDisplayName());
                                target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                            }
                        } else {
                            target.sendMessage("§aYou received a " + ItemManager.mobParalyzer.getItemMeta().getDisplayName());
                            target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                        }
                    }
                } catch (Exception e) {
                    // Reached on any exception in the two-argument form, such as an unknown player
                    // name; the usage line lists the amount, which this form leaves out.
                    commandSender.sendMessage("§c/item <target player> <item> <amount>");
                }
            } else if (args.length == 3) {
                try {
                    // Parsed first, so a non-numeric amount such as "ten" throws
                    // NumberFormatException before any target lookup and lands in the usage
                    // message.
                    int amount = Integer.parseInt(args[2]);
                    Player target = null;
                    if (args[0].equals("@s")) {
                        if (commandSender instanceof Player) {
                            target = (Player) commandSender;
                        } else {
                            // As in the two-argument form, target stays null and the first loop
                            // iteration with a known item throws into the catch.
                            commandSender.sendMessage("§cTarget a player!");
                        }
                    } else {
                        target = Bukkit.getPlayerExact(args[0]);
                    }
                    // Each iteration gives a single item and repeats messages and sound: an amount
                    // of 3 means three addItem calls, three notices and three sounds; zero or a
                    // negative amount skips the loop, giving nothing and sending no message.
                    for (int i = 0; i < amount; i++) {
                        // The item name is tested again on every iteration, though it never
                        // changes inside the loop.
                        if (args[1].equalsIgnoreCase("mobbattlewand")) {
                            ItemManager.makemobbattlewand();
                            // With a null target this throws on the first iteration, so nothing is
                            // given before the usage message.
                            target.getInventory().addItem(ItemManager.mobbattlewand);
                            if (!args[0].equals("@s")) {
                                if (!commandSender.getName().equals(target.getName())) {
                                    commandSender.sendMessage("§aGave " + target.getName() + " a " + ItemManager.mobbattlewand.getItemMeta().getDisplayName());
                                    target.sendMessage("§aYou received a " + ItemManager.mobbattlewand.getItemMeta().getDisplayName());
                                    target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                                } else {
                                    target.sendMessage("§aYou received a " + ItemManager.mobbattlewand.getItemMeta().getDisplayName());
                                    target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                                }
                            } else {
                                target.sendMessage("§aYou received a " + ItemManager.mobbattlewand.getItemMeta().getDisplayName());
                                target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                            }
                        } else if (args[1].equalsIgnoreCase("bossmobbattlewand")) {
                            ItemManager.makebossmobbattlewand();
                            target.getInventory().addItem(ItemManager.bossmobbattlewand);
                            if (!args[0].equals("@s")) {
                                if (!commandSender.getName().equals(target.getName())) {
                                    commandSender.sendMessage("§aGave " + target.getName() + " a " + ItemManager.bossmobbattlewand.getItemMeta().getDisplayName());
                                    target.sendMessage("§aYou received a " + ItemManager.bossmobbattlewand.getItemMeta().getDisplayName());
                                    target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                                } else {
                                    target.sendMessage("§aYou received a " + ItemManager.bossmobbattlewand.getItemMeta().getDisplayName());
                                    target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                                }
                            } else {
                                target.sendMessage("§aYou received a " + ItemManager.bossmobbattlewand.getItemMeta().getDisplayName());
                                target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                            }
                        } else if (args[1].equalsIgnoreCase("mobparalyzer")) {
                            ItemManager.makeMobParalyzer();
                            target.getInventory().addItem(ItemManager.mobParalyzer);
                            if (!args[0].equals("@s")) {
                                if (!commandSender.getName().equals(target.getName())) {
                                    commandSender.sendMessage("§aGave " + target.getName() + " a " + ItemManager.mobParalyzer.getItemMeta().getDisplayName());
                                    target.sendMessage("§aYou received a " + ItemManager.mobParalyzer.getItemMeta().getDisplayName());
                                    target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                                } else {
                                    target.sendMessage("§aYou received a " + ItemManager.mobParalyzer.getItemMeta().getDisplayName());
                                    target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                                }
                            } else {
                                target.sendMessage("§aYou received a " + ItemManager.mobParalyzer.getItemMeta().getDisplayName());
                                target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Catches both a failed amount parse and a null-target failure of the
                    // three-argument form.
                    commandSender.sendMessage("§c/item <target player> <item> <amount>");
                }

            } else {
                // Any argument count other than two or three, including none, only gets the usage
                // line.
                commandSender.sendMessage("§c/item <target player> <item> <amount>");
            }

        }else {
            // Names the missing node so the sender knows which permission is needed.
            commandSender.sendMessage("§cYou don't have the permission mobbattle.item!");
        }
        // Returning true in every path stops Bukkit from sending the command's own usage message
        // on top of these replies.
        return true;
    }
}
