// Stand-in for the Bukkit API, not the real thing.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

    public static Server server;

    public static Player getPlayer(String name) {
        // This stub matches only the exact name, ignoring case; Bukkit's getPlayer also matches a
        // name prefix.
        return server.players.get(name.toLowerCase());
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static BanList getBanList(BanList.Type type) {
        return server.bans;
    }

    public static void broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
        }
    }

    public static void broadcast(String message, String permission) {
        for (Player player : getOnlinePlayers()) {
            if (player.hasPermission(permission)) {
                player.sendMessage(message);
            }
        }
    }
}
