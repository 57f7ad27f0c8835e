/*
 * Kicks an online player with a red "You were kicked" screen showing a reason built from the
 * remaining arguments. Kicking needs the permission, and the reason needs no extra argument.
 */
package cytavo.betteradmintools.commands;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Provides a way to Silently kick players instead of normal kick message 
 */

public class silentkick implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if (cmd.getName().equalsIgnoreCase("silentkick")) {
            Player player = (Player) sender;
            // Bukkit.getPlayer only finds online players, so a name that is offline or missing
            // gets the "please supply a player" notice instead.
            Player target = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;
            // Words after the name become the reason: for example, "/silentkick Steve spam bot"
            // gives "spam bot", while "/silentkick Steve" joins an empty range and leaves the
            // reason blank.
            String reason = args.length > 0 ? StringUtils.join(args, ' ', 1, args.length) : null;


            if (!(player.hasPermission("admintools.command.silentkick"))) {
                ActionBarAPI.sendActionBar(player, ChatColor.RED + "no permissions for this command");
                return false;
            }
            if (target != null) {
                // The kick text goes only to the kicked player; this code broadcasts nothing to
                // anyone else.
                target.kickPlayer(ChatColor.RED + "You were kicked" + "\n" + " \nReason: " + ChatColor.GOLD + reason);

            }else {
                ActionBarAPI.sendActionBar(player, ChatColor.GOLD + "please supply a player.");        }
        }
        return false;
        }

  }
