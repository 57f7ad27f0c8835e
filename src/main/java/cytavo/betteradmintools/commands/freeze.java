/*
 * Freezes a player by setting their walk speed to 0, and the move listener cancels every move
 * event for any player whose walk speed is exactly 0. The walk speed is the only record of being
 * frozen, so any code that changes it also ends the freeze. The unfreeze command ends it by
 * restoring 0.2.
 */
package cytavo.betteradmintools.commands;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * The method used in this plugin is called Walkspeed 0 So if you have a setWalkSpeed executible source in your plugin this might not work.
 */

public class freeze implements Listener, CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("freeze")) {
            Player player = ((Player) sender);
            // Without an argument the target is null and the call falls into the "please supply a
            // player" notice.
            Player target = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;
            if (!(player.hasPermission("admintools.command.freeze"))) {
                ActionBarAPI.sendActionBar(player, ChatColor.RED + "no permissions for this command");
                return false;
            }
            if (target == null) {
                ActionBarAPI.sendActionBar(player, ChatColor.GOLD + "please supply a player.");
                return false;
            }
            // Zero is what onWalk tests for; any other speed, even a tiny one, leaves the player
            // free to move.
            target.setWalkSpeed(0);
            target.sendMessage(ChatColor.GOLD + "You have been " + ChatColor.AQUA + "Frozen " + ChatColor.GOLD + "by " + player.getName());
            ActionBarAPI.sendActionBar(player, ChatColor.GREEN + target.getName() + " has been frozen!", 80);
        } else {
            Player player = ((Player) sender);
            Player target = Bukkit.getPlayer(args[0]);
            // Any other command routed to this executor sets the speed to 1, the top of Bukkit's
            // walk-speed range.
            target.setWalkSpeed(1);
        }

        return false;
    }

    @EventHandler
    public void onWalk(PlayerMoveEvent event) {

        Player player = event.getPlayer();

        // Boxed Float equals compares exact values, so only a speed of exactly 0f counts as
        // frozen.
        Float walkSpeed = player.getWalkSpeed();
        Float disabledWalkSpeed = 0f;

        if (walkSpeed.equals(disabledWalkSpeed)) {
            // The warning is sent on every move event while frozen, so a player who keeps trying
            // to move receives it repeatedly.
            player.sendMessage(ChatColor.RED + "You are currently frozen you cant move!");
            event.setCancelled(true);
        }

    }


}
