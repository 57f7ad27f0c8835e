/*
 * Hides the join broadcast for players holding the silent-join permission; everyone else's join is
 * announced as usual.
 */
package cytavo.betteradmintools.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SilentJoin implements Listener {

    @EventHandler
    public void SilentJoin(PlayerJoinEvent event){

        Player p = event.getPlayer();

        // The permission is checked at each join, so granting or revoking it applies from the next
        // login.
        if(p.hasPermission("admintools.event.silentjoin")){
            event.setJoinMessage("");
        }
    }
}
