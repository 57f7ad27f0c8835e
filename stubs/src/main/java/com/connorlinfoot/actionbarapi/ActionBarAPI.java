// Stand-in for the action bar plug-in, not the real thing: it prints the text the player's action bar shows.
package com.connorlinfoot.actionbarapi;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ActionBarAPI {

    public static void sendActionBar(Player player, String message) {
        Bukkit.server.print(player.getName() + " action bar: " + message);
    }

    public static void sendActionBar(Player player, String message, int duration) {
        sendActionBar(player, message);
    }
}
