package com.dranorex.mobbattle.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class GiveItemsTabCompleter implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command cmd, String alias, String[] args) {
        List<String> options = new ArrayList<String>();
        // The first argument is "@s" or a player and the second an item GiveItems gives. The
        // amount and anything after it get no completions.
        if (args.length == 1) {
            options.add("@s");
            for (Player player : Bukkit.getOnlinePlayers()) {
                options.add(player.getName());
            }
        } else if (args.length == 2) {
            options.add("mobbattlewand");
            options.add("bossmobbattlewand");
            options.add("mobparalyzer");
        }
        // Only the options that start with what is typed so far, ignoring case, are offered.
        options.removeIf(option -> !option.toLowerCase().startsWith(args[args.length - 1].toLowerCase()));
        return options;
    }
}
