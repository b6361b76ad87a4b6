/*
 * Plugin entry point: on enable it starts a repeating task, registers the item command with its
 * tab completer and three event listeners, builds the items and starts bStats metrics. The static
 * map is the shared state: every half second the task marks each mapped target with a cloud
 * particle and switches its AI off, and on disable each target that can still be found gets its AI
 * back.
 */
package com.dranorex.mobbattle;

import org.bstats.bukkit.Metrics;
import org.bstats.charts.SimplePie;
import com.dranorex.mobbattle.commands.GiveItems;
import com.dranorex.mobbattle.commands.GiveItemsTabCompleter;
import com.dranorex.mobbattle.events.BossMobBattleStickEvents;
import com.dranorex.mobbattle.events.MobBattleStickEvents;
import com.dranorex.mobbattle.events.MobParalyzerEvents;
import com.dranorex.mobbattle.items.ItemManager;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin {
    public static Main plugin;
    /**
     * Keyed by player UUID, with the UUID of the entity mapped to that player as value; this class
     * only reads it.
     */
    public static HashMap<UUID,UUID> playertotargetentity = new HashMap<>();

    @Override
    public void onEnable() {
        // Delay and period are in ticks, so at 20 ticks per second the task first runs after half
        // a second and then every half second.
        particlespawn.runTaskTimer(this, 10, 10);
        plugin = this;

        getCommand("item").setExecutor(new GiveItems());
        getCommand("item").setTabCompleter(new GiveItemsTabCompleter());
        getServer().getPluginManager().registerEvents(new MobBattleStickEvents(),this);
        getServer().getPluginManager().registerEvents(new MobParalyzerEvents(),this);
        getServer().getPluginManager().registerEvents(new BossMobBattleStickEvents(), this);
        ItemManager.init();

        int pluginId = 14677;
        Metrics metrics = new Metrics(this, pluginId);

        metrics.addCustomChart(new SimplePie("chart_id", () -> "My value"));
    }

    @Override
    public void onDisable() {
        for(UUID uuid : playertotargetentity.keySet()) {
            // Bukkit.getEntity returns null for an unloaded or removed entity, which fails the
            // instanceof check, so such entries are skipped.
            Entity target = Bukkit.getEntity(playertotargetentity.get(uuid));
            if(target instanceof LivingEntity livingtarget) {
                livingtarget.setAI(true);
            }
        }

    }

    BukkitRunnable particlespawn = new BukkitRunnable() {
        @Override
        public void run() {
            for (UUID uuid : playertotargetentity.keySet()) {
                Bukkit.getOfflinePlayer(uuid);
                Entity target = Bukkit.getEntity(playertotargetentity.get(uuid));
                // the target entity may have died or been unloaded
                if (target == null) continue;
                // The bounding box height is added to the feet location so the particle sits on
                // top of the entity; for a mob 1.95 blocks tall it spawns 1.95 above its feet.
                target.getWorld().spawnParticle(Particle.CLOUD, target.getLocation().add(0,target.getBoundingBox().getMaxY() - target.getBoundingBox().getMinY(),0), 0);
                if(target instanceof LivingEntity livingtarget) {
                    // Reapplied on every run, so the entity stays frozen for as long as its entry
                    // remains in the map.
                    livingtarget.setAI(false);
                }
            }
        }
    };
}
