/*
 * Handles /fakequit <name>: after the permission check, every online player gets a yellow "<name>
 * left the game" line that looks like a real quit. Then an admin log line naming the sender and
 * the given name goes only to players who hold admintools.notify.fakequit.
 */
package cytavo.betteradmintools.commands;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Broadcasts a fake quit message for the given name and notifies admins.
 */
public class fakequit implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("fakequit")) {
            Player player = ((Player) sender);
            if (!(player.hasPermission("admintools.command.fakequit"))) {
                ActionBarAPI.sendActionBar(player, ChatColor.RED + "no permissions for this command");
                return false;
            }
            // With no argument nothing is broadcast. Only args[0] is used, so any further words
            // are dropped, and the name does not have to belong to an online player.
            if (args.length == 0) {
                return false;
            }
            Bukkit.broadcastMessage(ChatColor.YELLOW + args[0] + " " + "left the game");
            Bukkit.broadcast(ChatColor.WHITE + "[" + ChatColor.DARK_RED + "ADMIN" + ChatColor.WHITE + "] " + ChatColor.AQUA +
                    "Log " + ChatColor.DARK_GRAY + "»" + " " + ChatColor.GREEN + player.getName() + " has just used fakequit for the name " + args[0], "admintools.notify.fakequit");
        }
        return false;
    }
}
