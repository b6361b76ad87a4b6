package com.dranorex.mobbattle;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in into a new stand-in server before each test, as a server does, and disables it after. */
abstract class ServerTest {
    @TempDir
    File plugins;
    Server server;

    @BeforeEach
    void enable() throws Exception {
        server = new Server(plugins);
        server.load(getClass().getClassLoader());
    }

    @AfterEach
    void disable() {
        server.disable();
    }

    /** An op who was given the item with /item and holds it. */
    Player holding(String item) {
        Player player = server.join("alex", 0, 0, true);
        server.dispatchCommand(player, "/item @s " + item);
        return player;
    }

    static String last(Player player) {
        List<String> messages = player.getMessages();
        return messages.get(messages.size() - 1);
    }
}
