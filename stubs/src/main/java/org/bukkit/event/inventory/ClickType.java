// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.event.inventory;

public enum ClickType { LEFT }
