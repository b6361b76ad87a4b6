/*
 * Checks the /item command and its completions by dispatching lines as an op, a player who isn't
 * one and the console, then reading inventories and the messages each sender got.
 */
package com.dranorex.mobbattle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dranorex.mobbattle.items.ItemManager;

import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GiveItemsTest extends ServerTest {
    @Test
    void givesTheSenderOrAnotherPlayerItems() {
        Player alex = holding("mobparalyzer");
        // Items are told apart by their lore, as the wands are.
        assertEquals(ItemManager.mobParalyzer.getItemMeta().getLore(), alex.getInventory().getItemInMainHand().getItemMeta().getLore());

        Player bob = server.join("bob", 5, 5, false);
        // An amount of 3 gives three separate wands in slots 0 to 2 and one message for each, so
        // slot 3 stays empty.
        server.dispatchCommand(alex, "/item bob bossmobbattlewand 3");
        ItemStack[] items = bob.getInventory().getContents();
        for (int i = 0; i < 3; i++) {
            assertEquals(ItemManager.bossmobbattlewand.getItemMeta().getLore(), items[i].getItemMeta().getLore());
        }
        assertNull(items[3]);
        // Message 0 is from alex's own /item in holding, so bob's three come at indexes 1 to 3.
        assertEquals(Collections.nCopies(3, "§aGave bob a §6§lBoss Mob Battle Wand"), alex.getMessages().subList(1, 4));
    }

    @Test
    void refusesWithAMessage() {
        Player bob = server.join("bob", 5, 5, false);
        server.dispatchCommand(bob, "/item @s mobparalyzer");
        // Bob joined without op, so he gets the permission message and nothing else.
        assertEquals(List.of("§cYou don't have the permission mobbattle.item!"), bob.getMessages());

        CommandSender console = server.getConsoleSender();
        server.dispatchCommand(console, "/item bob");
        server.dispatchCommand(console, "/item bob mobparalyzer three");
        // The console has no player to stand for @s, so this line sends "Target a player!" and
        // then the usage, giving four messages for three lines; the other two lack an item or give
        // an amount that isn't a number.
        server.dispatchCommand(console, "/item @s mobparalyzer");
        String usage = "§c/item <target player> <item> <amount>";
        assertEquals(List.of(usage, usage, "§cTarget a player!", usage), console.getMessages());
        assertNull(bob.getInventory().getContents()[0]);
    }

    @Test
    void completesPlayersThenItems() {
        Player alex = server.join("alex", 0, 0, true);
        server.join("Bob", 5, 5, false);
        PluginCommand item = server.getPluginCommand("item");
        // An empty first word offers @s, then the online players in join order.
        assertEquals(List.of("@s", "alex", "Bob"), item.tabComplete(alex, "item", new String[] {""}));
        // "b" matches "Bob" because case is ignored.
        assertEquals(List.of("Bob"), item.tabComplete(alex, "item", new String[] {"b"}));
        // "M" keeps the two items that start with it and drops bossmobbattlewand.
        assertEquals(List.of("mobbattlewand", "mobparalyzer"), item.tabComplete(alex, "item", new String[] {"@s", "M"}));
        // The amount, the third word, gets no completions.
        assertEquals(List.of(), item.tabComplete(alex, "item", new String[] {"@s", "mobparalyzer", ""}));
    }
}
