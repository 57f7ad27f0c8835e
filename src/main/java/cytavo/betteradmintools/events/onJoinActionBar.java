/*
 * Greets every joining player, with no permission check, with a dark aqua action-bar line naming
 * them, sent through ActionBarAPI.
 */
package cytavo.betteradmintools.events;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onJoinActionBar implements Listener {

    @EventHandler
    public void onJoinActionBar(PlayerJoinEvent event){

        Player p = event.getPlayer();

        // The final argument sets how long the bar stays shown, in ticks.
        ActionBarAPI.sendActionBar(p, ChatColor.DARK_AQUA + "Welcome back to the server " + p.getName(), 80);
    }
}
