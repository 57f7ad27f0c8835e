/*
 * Handles /clearchat: once the sender passes the permission check, a blank line goes to every
 * online player a hundred times so that earlier messages scroll out of view, and then everyone is
 * told who cleared the chat.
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
 * Pushes the old lines out of everyone's chat, then tells everyone who cleared it.
 */
public class clearchat implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("clearchat")) {
            Player player = ((Player) sender);
            // A sender without the node gets only the red action-bar notice, and no blank lines
            // are sent.
            if (!(player.hasPermission("admintools.command.clearchat"))) {
                ActionBarAPI.sendActionBar(player, ChatColor.RED + "no permissions for this command");
                return false;
            }
            // The client keeps the last 100 chat lines.
            for (int i = 0; i < 100; i++) {
                Bukkit.broadcastMessage("");
            }
            Bukkit.broadcastMessage(ChatColor.GOLD + "The chat has been cleared by " + player.getName());
        }
        return false;
    }
}
