// Stand-in for the Bukkit API, not the real thing.
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BanList {

    public enum Type { NAME }

    private final Map<String, BanEntry> entries = new HashMap<>();

    /**
     * The expiry date is ignored, so every ban here is permanent.
     */
    public BanEntry addBan(String target, String reason, Date expires, String source) {
        BanEntry entry = new BanEntry(reason, source);
        entries.put(target.toLowerCase(), entry);
        return entry;
    }

    public boolean isBanned(String target) {
        return entries.containsKey(target.toLowerCase());
    }

    public BanEntry getBanEntry(String target) {
        return entries.get(target.toLowerCase());
    }
}
