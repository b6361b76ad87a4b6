// Stand-in for the Bukkit API (not served here): what the plug-in and bStats call.
package org.bukkit.command;

import java.util.List;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();

    /** The stand-in's own: every message sent to this sender, in order. */
    List<String> getMessages();
}
