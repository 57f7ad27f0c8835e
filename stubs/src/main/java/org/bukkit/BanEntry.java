// Stand-in for the Bukkit API, not the real thing.
package org.bukkit;

public class BanEntry {

    private final String reason;
    private final String source;

    BanEntry(String reason, String source) {
        this.reason = reason;
        this.source = source;
    }

    public String getReason() {
        return reason;
    }

    public String getSource() {
        return source;
    }
}
