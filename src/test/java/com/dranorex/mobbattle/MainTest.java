/*
 * Checks what enabling the plug-in sets up (the item command's executor and completer, the three
 * listeners in registration order, the items and the bStats config) and that disabling gives AI
 * back to a monster it froze.
 */
package com.dranorex.mobbattle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranorex.mobbattle.commands.GiveItems;
import com.dranorex.mobbattle.commands.GiveItemsTabCompleter;
import com.dranorex.mobbattle.events.BossMobBattleStickEvents;
import com.dranorex.mobbattle.events.MobBattleStickEvents;
import com.dranorex.mobbattle.events.MobParalyzerEvents;
import com.dranorex.mobbattle.items.ItemManager;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Monster;
import org.junit.jupiter.api.Test;

class MainTest extends ServerTest {
    @Test
    void startsThenGivesAiBackWhenDisabled() {
        PluginCommand item = server.getPluginCommand("item");
        assertInstanceOf(GiveItems.class, item.getExecutor());
        assertInstanceOf(GiveItemsTabCompleter.class, item.getTabCompleter());
        assertEquals(List.of(MobBattleStickEvents.class, MobParalyzerEvents.class, BossMobBattleStickEvents.class),
                server.getPluginManager().getListeners().stream().map(Object::getClass).toList());
        assertEquals("§6§lMOB PARALYZER", ItemManager.mobParalyzer.getItemMeta().getDisplayName());
        // bStats writes its config, holding a server UUID, under the plugins folder.
        assertNotNull(YamlConfiguration.loadConfiguration(new File(plugins, "bStats/config.yml")).getString("serverUuid"));

        Monster zombie = server.spawnMonster("Zombie", 0, 5);
        // The key is a random UUID with no player behind it, yet the mapped zombie must lose its
        // AI within ten ticks.
        Main.playertotargetentity.put(UUID.randomUUID(), zombie.getUniqueId());
        server.tick(10);
        assertFalse(zombie.hasAI());
        // Disabling must turn AI back on for a monster that is still in the map.
        server.disable();
        assertTrue(zombie.hasAI());
    }
}
