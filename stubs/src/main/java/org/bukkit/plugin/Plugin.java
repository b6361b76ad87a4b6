// Stand-in for the Bukkit API (not served here): what the plug-in and bStats call.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
    Logger getLogger();

    PluginDescriptionFile getDescription();
}
