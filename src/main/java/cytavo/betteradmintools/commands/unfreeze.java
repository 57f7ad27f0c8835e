/*
 * Restores a frozen player's walk speed to 0.2, which makes the freeze move listener stop
 * cancelling their moves. It then tells both the target and the sender.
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
 * Unfreeze Command with walkspeed(default is the vanila setting)
 */
public class unfreeze implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

            Player player = (Player) sender;
            Player target = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;

            if(cmd.getName().equalsIgnoreCase("unfreeze")){
                if (!(player.hasPermission("admintools.command.unfreeze"))) {
                    ActionBarAPI.sendActionBar(player, ChatColor.RED + "no permissions for this command");
                    return false;
                }
                if (target == null) {
                    ActionBarAPI.sendActionBar(player, ChatColor.GOLD + "please supply a player.");
                    return false;
                }
                // Any nonzero speed ends the freeze, because the freeze listener treats only
                // exactly 0 as frozen; 0.2 is vanilla's default walking speed.
                target.setWalkSpeed(0.2f);
                target.sendMessage(ChatColor.GREEN + "You have been unfrozen!");
                ActionBarAPI.sendActionBar(player, ChatColor.GREEN + target.getName() + " has unbeen frozen!", 80);
            }
        // Returning true tells Bukkit the command was handled, so its usage text is never shown,
        // even after a permission or player failure.
        return true;
    }

}
