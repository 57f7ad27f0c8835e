/*
 * Broadcasts a "joined the game" line for any name given as the first argument and sends an admin
 * log line to holders of "admintools.notify.fakejoin". The permission check runs before the
 * argument check.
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
 * Broadcasts a fake join message for the given name and notifies admins.
 */
public class fakejoin implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("fakejoin")) {
            Player player = ((Player) sender);
            if (!(player.hasPermission("admintools.command.fakejoin"))) {
                ActionBarAPI.sendActionBar(player, ChatColor.RED + "no permissions for this command");
                return false;
            }
            // With no name argument nothing is broadcast.
            if (args.length == 0) {
                return false;
            }
            // The name is printed as typed, with no check that such a player exists; for example,
            // "/fakejoin Steve" shows "Steve joined the game" in yellow.
            Bukkit.broadcastMessage(ChatColor.YELLOW + args[0] + " " + "joined the game");
            // The two-argument broadcast reaches only online players with the given permission, so
            // ordinary players never see who used the command.
            Bukkit.broadcast(ChatColor.WHITE + "[" + ChatColor.DARK_RED + "ADMIN" + ChatColor.WHITE + "] " + ChatColor.AQUA +
                    "Log " + ChatColor.DARK_GRAY + "»" + " " + ChatColor.GREEN + player.getName() + " has just used fakejoin for the name " + args[0], "admintools.notify.fakejoin");
        }


        return false;
    }
}
