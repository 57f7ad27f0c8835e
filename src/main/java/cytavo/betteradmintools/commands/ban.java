package cytavo.betteradmintools.commands;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPreLoginEvent;

/**
 * Silent Ban Command with BanList When Attempting To Join.
 */
public class ban implements Listener, CommandExecutor {

    Date date = new Date();
    /**
     * Day-month-year with a 24-hour clock, used in both the kick text and the login refusal.
     */
    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if (cmd.getName().equalsIgnoreCase("silentban")) {
            Player player = ((Player) sender);
            if (args.length == 0) {
                return false;
            }
            // args[0] is the player name. The remaining arguments are joined with single spaces to
            // form the reason, so ["Steve", "spam", "bots"] gives "spam bots".
            Player target = Bukkit.getPlayer(args[0]);


            //Ban message
           String reason = args.length > 0 ? StringUtils.join(args, ' ', 1, args.length) : null;

            if (!(player.hasPermission("admintools.command.silentban"))) {
                ActionBarAPI.sendActionBar(player, ChatColor.RED + "no permissions for this command");
                return false;
            }

            //adds them to the banlist so if they are offline when they join it will still add them.
            Bukkit.getBanList(BanList.Type.NAME).addBan(args[0], reason, null, sender.getName());



            // The kick text uses the same layout as the login refusal in onJoin, so a banned
            // player sees a consistent message.
            // Bukkit.getPlayer finds online players only: an offline name is banned, not kicked.
            if (target != null) {
                target.kickPlayer(ChatColor.RED + "You have been banned!" + "\n" + ChatColor.GOLD + "" + "\nBanned By: " + ChatColor.GREEN + player.getName() + ChatColor.GOLD + "\nReason: " + ChatColor.RED + reason + ChatColor.GOLD + "\n\nDate: " + ChatColor.WHITE + format.format(date));
            }

            if (target == null || !target.isOnline()) {
                Bukkit.getBanList(BanList.Type.NAME).addBan(args[0], reason, null, player.getName());
            }
        }


        return false;
    }

    /**
     * HIGHEST priority makes this run after lower-priority listeners. Names that are not banned
     * keep whatever result those listeners gave.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onJoin(PlayerPreLoginEvent event) {

        String reason = null;
        String author = null;

        // Name bans added with a null expiry stay in effect until removed.
        if (Bukkit.getBanList(BanList.Type.NAME).isBanned(event.getName())) {
            //grabs the actual ban reason
            reason = Bukkit.getBanList(BanList.Type.NAME).getBanEntry(event.getName()).getReason();

            //gets the source where the source is the person who banned them.
            author = Bukkit.getBanList(BanList.Type.NAME).getBanEntry(event.getName()).getSource();


            // Reason and source come from the stored ban entry, so a player banned while offline
            // still sees who banned them and why.
            event.disallow(PlayerPreLoginEvent.Result.KICK_BANNED, ChatColor.RED + "You are banned from this server!" + "\n" + ChatColor.GOLD + "" + "\nBanned By: " + ChatColor.GREEN + author + ChatColor.GOLD + "\nReason: " + ChatColor.RED + reason + ChatColor.GOLD + "\n\nDate: " + ChatColor.WHITE + format.format(date));
        }
    }

}
