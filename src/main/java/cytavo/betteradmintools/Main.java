/*
 * Sets the plugin up when the server enables it: each command name is bound to an executor, then
 * six objects are registered with the plugin manager as event listeners. The GUI, ban and freeze
 * objects are created once and serve both as executors and as listeners. Any field one of them
 * sets while running a command is therefore the same field its event handlers read.
 */
package cytavo.betteradmintools;

import cytavo.betteradmintools.commands.GUI;
import cytavo.betteradmintools.commands.ban;
import cytavo.betteradmintools.commands.clearchat;
import cytavo.betteradmintools.commands.fakejoin;
import cytavo.betteradmintools.commands.fakequit;
import cytavo.betteradmintools.commands.freeze;
import cytavo.betteradmintools.commands.silentkick;
import cytavo.betteradmintools.commands.unfreeze;
import cytavo.betteradmintools.commands.vanish;
import cytavo.betteradmintools.events.SilentJoin;
import cytavo.betteradmintools.events.SilentQuit;
import cytavo.betteradmintools.events.onJoinActionBar;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class the server starts: registers every command executor and listener.
 */
public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        GUI menu = new GUI();
        ban silentban = new ban();
        freeze freezer = new freeze();

        // Each name must be declared under commands in plugin.yml, because getCommand gives null
        // for an undeclared name and setExecutor would then throw a NullPointerException.
        getCommand("betteradmintools").setExecutor(menu);
        getCommand("silentban").setExecutor(silentban);
        getCommand("silentkick").setExecutor(new silentkick());
        getCommand("fakejoin").setExecutor(new fakejoin());
        getCommand("fakequit").setExecutor(new fakequit());
        getCommand("freeze").setExecutor(freezer);
        getCommand("unfreeze").setExecutor(new unfreeze());
        getCommand("vanish").setExecutor(new vanish());
        getCommand("clearchat").setExecutor(new clearchat());

        for (Listener listener : new Listener[] {menu, silentban, freezer, new SilentJoin(), new SilentQuit(), new onJoinActionBar()}) {
            getServer().getPluginManager().registerEvents(listener, this);
        }
    }
}
