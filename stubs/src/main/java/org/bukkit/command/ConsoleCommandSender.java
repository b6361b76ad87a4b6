// Stand-in for the Bukkit API (not served here): what the plug-in and bStats call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** The server's console, which holds every permission. */
public class ConsoleCommandSender implements CommandSender {
    private final List<String> messages = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public List<String> getMessages() {
        return messages;
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }
}
