// Stand-in server's console (a Minecraft server can't be had here), through which a person plays
// the plug-in: java -jar bukkit-standin-1.0.jar PLUGIN.jar, then one action a line, as the README
// lists them. After each line it prints what each sender was told and the particles and sounds
// played. End of input disables the plug-in.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class Console {
    private final Server server;
    private final Map<CommandSender, Integer> told = new HashMap<>();
    private int played;

    private Console(Server server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Console.class.getClassLoader()));
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                console.act(line);
            } catch (Exception e) {
                System.out.println("error: " + e + (e.getCause() == null ? "" : " caused by " + e.getCause()));
            }
            console.report();
        }
        server.disable();
        System.out.println("plug-in disabled");
        System.exit(0); // bStats keeps a thread of its own running
    }

    private void act(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "player" -> server.join(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    words.length > 4 && words[4].equals("op"));
            case "mob" -> server.spawnMonster(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            case "kill" -> server.getWorld().getEntities().remove(entity(words[1]));
            case "tick" -> server.tick(Integer.parseInt(words[1]));
            case "list" -> list();
            default -> {
                CommandSender sender = words[0].equals("console") ? server.getConsoleSender() : server.getPlayerExact(words[0]);
                if (sender == null) {
                    throw new IllegalArgumentException("no player " + words[0]);
                }
                String rest = line.stripLeading().split("\\s+", 2)[1];
                if (words[1].startsWith("/")) {
                    server.dispatchCommand(sender, rest);
                } else if (words[1].equals("tab")) {
                    System.out.println(server.tabComplete(sender, rest.split("\\s+", 2)[1]));
                } else {
                    play((Player) sender, words);
                }
            }
        }
    }

    private void play(Player player, String[] words) {
        switch (words[1]) {
            case "look" -> player.lookAt(entity(words[2]));
            case "left", "right" -> {
                boolean block = words.length > 2 && words[2].equals("block");
                Entity entity = words.length > 2 && !block ? entity(words[2]) : null;
                if (server.click(player, words[1].equals("right"), entity, block).isCancelled()) {
                    System.out.println("(the click was cancelled)");
                }
            }
            case "sneak", "stand" -> player.setSneaking(words[1].equals("sneak"));
            case "slot" -> player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
            default -> throw new IllegalArgumentException("unknown action " + words[1]);
        }
    }

    private Entity entity(String name) {
        for (Entity entity : server.getWorld().getEntities()) {
            if (entity.getName().equals(name)) {
                return entity;
            }
        }
        throw new IllegalArgumentException("no entity " + name);
    }

    private void list() {
        for (Entity entity : server.getWorld().getEntities()) {
            StringBuilder line = new StringBuilder(entity.getName() + " at " + entity.getLocation());
            if (entity instanceof Monster monster) {
                line.append(monster.hasAI() ? ", AI on" : ", AI off").append(", target ")
                        .append(monster.getTarget() == null ? "none" : monster.getTarget().getName());
            }
            if (entity instanceof Player player) {
                ItemStack[] items = player.getInventory().getContents();
                for (int i = 0; i < items.length; i++) {
                    if (items[i] != null) {
                        line.append(", slot ").append(i).append(": ").append(items[i]);
                    }
                }
            }
            System.out.println(plain(line.toString()));
        }
    }

    private void report() {
        List<CommandSender> senders = new ArrayList<>(server.getOnlinePlayers());
        senders.add(0, server.getConsoleSender());
        for (CommandSender sender : senders) {
            List<String> messages = sender.getMessages();
            for (int i = told.getOrDefault(sender, 0); i < messages.size(); i++) {
                System.out.println("[" + sender.getName() + "] " + plain(messages.get(i)));
            }
            told.put(sender, messages.size());
        }
        List<String> effects = server.getWorld().getEffects();
        for (; played < effects.size(); played++) {
            System.out.println("  * " + effects.get(played));
        }
    }

    /** Drops the colour and format codes that a game client would show as colours. */
    private static String plain(String text) {
        return text.replaceAll("§.", "");
    }
}
