// Stand-in for the Bukkit API, not the real thing.
package org.bukkit;

public enum Material { STAINED_GLASS_PANE, POTION, PAPER, BOOK, ENCHANTED_BOOK }
