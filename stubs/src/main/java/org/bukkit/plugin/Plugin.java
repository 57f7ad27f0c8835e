// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {

    Server getServer();
}
