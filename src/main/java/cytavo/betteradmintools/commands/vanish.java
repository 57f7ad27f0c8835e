/*
 * Handles /vanish: given a player name, it switches that player between hidden and shown for
 * everyone else online; given "list", it tells the sender which names are vanished. The list is
 * the only state, and it lives in this executor instance.
 */
package cytavo.betteradmintools.commands;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Hides a player from every other online player, or shows them again; "vanish list" names the vanished.
 */
public class vanish implements CommandExecutor {

    /**
     * Holds names exactly as getName returned them, in the order in which they were hidden.
     */
    List<String> vanished = new ArrayList<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("vanish")) {
            Player player = ((Player) sender);
            if (!(player.hasPermission("admintools.command.vanish"))) {
                ActionBarAPI.sendActionBar(player, ChatColor.RED + "no permissions for this command");
                return false;
            }
            if (args.length == 0) {
                return false;
            }
            // "list" is checked before any player lookup, so a player named list cannot be toggled
            // here. For example, with Bob and Eve hidden the sender reads "Vanished players: Bob,
            // Eve".
            if (args[0].equalsIgnoreCase("list")) {
                player.sendMessage(ChatColor.GOLD + "Vanished players: " + ChatColor.AQUA + String.join(", ", vanished));
                return false;
            }
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                ActionBarAPI.sendActionBar(player, ChatColor.GOLD + "please supply a player.");
                return false;
            }
            // A name already in the list is shown again and leaves it.
            boolean hide = !vanished.remove(target.getName());
            if (hide) {
                vanished.add(target.getName());
            }
            for (Player online : Bukkit.getOnlinePlayers()) {
                // The target is skipped so it never hides from itself, and only players who are
                // online at this moment are told.
                if (online != target) {
                    if (hide) {
                        online.hidePlayer(target);
                    } else {
                        online.showPlayer(target);
                    }
                }
            }
            player.sendMessage(ChatColor.GREEN + target.getName() + (hide ? " is now vanished" : " is visible again"));
        }
        return false;
    }
}
