// Stand-in for the Bukkit API, which is not served here: only what the plug-in and bStats call.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
