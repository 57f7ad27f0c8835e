// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.event.player;

public class PlayerPreLoginEvent {

    /**
     * Only two results; Bukkit's Result also has KICK_FULL, KICK_WHITELIST and KICK_OTHER.
     */
    public enum Result { ALLOWED, KICK_BANNED }

    private final String name;
    private Result result = Result.ALLOWED;
    private String kickMessage = "";

    public PlayerPreLoginEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Result getResult() {
        return result;
    }

    public String getKickMessage() {
        return kickMessage;
    }

    public void allow() {
        result = Result.ALLOWED;
        kickMessage = "";
    }

    public void disallow(Result result, String message) {
        this.result = result;
        kickMessage = message;
    }
}
