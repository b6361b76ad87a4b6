// Stand-in for a Minecraft server with the Bukkit API, which can't be had here. It loads one
// plug-in as a server does (plugin.yml, then its main class, then onEnable), keeps one flat world
// with its players and monsters, dispatches commands, clicks and events, runs scheduled tasks as
// ticks pass, and disables the plug-in at the end. Nothing moves or fights: monsters keep targets.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class Server implements BukkitScheduler {
    private final World world = new World();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<UUID, Player> players = new LinkedHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final File pluginsFolder;
    private JavaPlugin plugin;
    private long currentTick;

    /** Becomes the server that Bukkit answers for; plug-in data goes under the given folder. */
    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
    }

    /** Reads plugin.yml through the loader, creates the main class and its commands, and enables it. */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getName()));
        for (String name : description.getCommands()) {
            commands.put(name.toLowerCase(Locale.ROOT), new PluginCommand());
        }
        plugin.setEnabled(true);
        return plugin;
    }

    public void disable() {
        plugin.setEnabled(false);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public World getWorld() {
        return world;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    /** Runs a line such as "/item @s mobparalyzer" as the sender. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().replaceFirst("^/", "").split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** What the command offers for the line's last word; a line that ends in a space starts one. */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.replaceFirst("^/", "").split(" ", -1);
        PluginCommand command = getPluginCommand(words[0]);
        return command == null ? List.of() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** The stand-in's own: a player joins, standing at X 64 Z and facing +z. */
    public Player join(String name, double x, double z, boolean op) {
        Player player = new Player(name, new Location(world, x, 64, z, 0, 0), op);
        players.put(player.getUniqueId(), player);
        return player;
    }

    /** The stand-in's own: a monster appears, standing at X 64 Z. */
    public Monster spawnMonster(String name, double x, double z) {
        return new Monster(name, new Location(world, x, 64, z, 0, 0));
    }

    /**
     * The stand-in's own: a click with the main hand, reported as a server reports it. On an entity
     * a left click is a hit and a right click an interaction; else it is on a block or the air.
     */
    public Event click(Player player, boolean right, Entity entity, boolean block) {
        Event event;
        if (entity != null) {
            event = right ? new PlayerInteractEntityEvent(player, entity, EquipmentSlot.HAND)
                    : new EntityDamageByEntityEvent(player, entity);
        } else {
            Action action = Action.valueOf((right ? "RIGHT" : "LEFT") + "_CLICK_" + (block ? "BLOCK" : "AIR"));
            ItemStack item = player.getInventory().getItemInMainHand();
            event = new PlayerInteractEvent(player, action, item.getType() == Material.AIR ? null : item, EquipmentSlot.HAND);
        }
        pluginManager.callEvent(event);
        return event;
    }

    /** Players never leave here, so every known player is online. */
    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public Player getPlayerExact(String name) {
        for (Player player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public OfflinePlayer getOfflinePlayer(UUID uuid) {
        return players.get(uuid);
    }

    /** A live entity of this world, or null. */
    public Entity getEntity(UUID uuid) {
        for (Entity entity : world.getEntities()) {
            if (entity.getUniqueId().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    @Override
    public BukkitTask runTask(Plugin owner, Runnable task) {
        return schedule(task, 1, 0);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin owner, Runnable task, long delay, long period) {
        return schedule(task, Math.max(1, delay), period);
    }

    private synchronized Task schedule(Runnable runnable, long delay, long period) {
        Task task = new Task(runnable, new long[] {currentTick + delay}, period);
        tasks.add(task);
        return task;
    }

    /** Lets ticks pass, running on this thread each task that falls due. */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            List<Task> ready = new ArrayList<>();
            synchronized (this) {
                currentTick++;
                for (Task task : tasks) {
                    if (task.due[0] == currentTick) {
                        ready.add(task);
                        task.due[0] += task.period;
                    }
                }
                tasks.removeIf(task -> task.period <= 0 && ready.contains(task));
            }
            ready.forEach(task -> task.runnable().run());
        }
    }

    /** A task falls due at due[0], then every period ticks when period is above 0. */
    private record Task(Runnable runnable, long[] due, long period) implements BukkitTask {
    }
}
