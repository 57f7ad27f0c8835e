/*
 * Hides the quit broadcast for players holding the silent-quit permission; everyone else's
 * departure is announced as usual.
 */
package cytavo.betteradmintools.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class SilentQuit implements Listener {

    @EventHandler
    public void SilentQuit(PlayerQuitEvent event){

        Player p = event.getPlayer();

        // This is checked separately from the silent-join permission, so a player may be silent on
        // one event but not the other.
        if(p.hasPermission("admintools.event.silentquit")){
            event.setQuitMessage("");
        }
    }
}
