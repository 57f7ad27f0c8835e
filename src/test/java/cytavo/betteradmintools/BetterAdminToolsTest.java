/*
 * Runs the plugin end to end on the stub server and checks the exact text that players are shown.
 * Each test loads the plugin from plugin.yml and joins Alice as an op and Bob as a non-op. Because
 * the stub grants every permission to ops and none to anyone else, Alice can use every command and
 * Bob can use none.
 */
package cytavo.betteradmintools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPreLoginEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BetterAdminToolsTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Building the server also points the static Bukkit.server at it, and JUnit creates a fresh
     * test instance for each method, so every test starts with a new server.
     */
    private final Server server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8));

    @BeforeEach
    void start() throws Exception {
        server.load(getClass().getClassLoader());
        run("join Alice op", "join Bob");
    }

    private String run(String... lines) {
        // The buffer is cleared first, so the result holds only the output of these lines and the
        // setup joins never appear in an assertion.
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void menuOpensForAnOpAndCancelsEveryClick() {
        assertEquals("Alice opened BetterAdminTools: [1] Vanish [2] Vanish List [3] ClearChat"
                + " [4] FakeJoin (Only your name when using gui) [5] FakeQuit (Only your name when using gui)\n",
                run("Alice /betteradmintools"));
        // Slot 0 is not listed in the menu above, yet a click on it is still cancelled.
        assertEquals("Alice click: cancelled\n", run("click Alice 0"));
    }

    @Test
    void eachMenuButtonClosesTheMenuAndActsForTheClicker() {
        // These are the expected outputs for slots 1 to 5, indexed by slot - 1. Slot 3 clears the
        // chat, so its first blank line shows as "Alice chat: ". Slot 2 lists Alice because slot 1
        // vanished her earlier in the same loop.
        String[] actions = {"Bob no longer sees Alice", "Alice chat: Vanished players: Alice", "Alice chat: ",
                "Alice chat: Alice joined the game", "Alice chat: Alice left the game"};
        for (int slot = 1; slot <= 5; slot++) {
            String clicked = run("Alice /betteradmintools", "click Alice " + slot);
            // contains is used because other lines surround the action, and the click result that
            // the console prints always comes last.
            assertTrue(clicked.contains("Alice closed the inventory\n" + actions[slot - 1] + "\n"), clicked);
            assertTrue(clicked.endsWith("Alice click: cancelled\n"), clicked);
        }
    }

    @Test
    void silentbanKicksTheTargetAndItsNameIsRefusedAtJoin() {
        assertTrue(run("Alice /silentban Bob spam bots").startsWith(
                "Bob kicked: You have been banned!\n\nBanned By: Alice\nReason: spam bots\n"));
        assertTrue(run("join Bob").startsWith(
                "Bob refused: You are banned from this server!\n\nBanned By: Alice\nReason: spam bots\n"));
        assertTrue(run("join Carol").contains("Alice chat: Carol joined the game\n"));
        // This listener is registered with no plugin. The exact match on the next line requires
        // that the plugin's pre-login handling leaves another listener's refusal alone for a name
        // the plugin has not banned.
        server.registerEvents(new OtherBans(), null);
        assertEquals("Erin refused: banned elsewhere\n", run("join Erin"));
    }

    @Test
    void silentbanOfAnOfflineNameBansItWithoutAnError() {
        // Dave has never joined, so the command prints nothing, yet his later join is still
        // refused with the ban message.
        assertEquals("", run("Alice /silentban Dave griefing"));
        assertTrue(run("join Dave").startsWith("Dave refused: You are banned from this server!\n\nBanned By: Alice\nReason: griefing\n"));
    }

    @Test
    void silentkickKicksWithTheReasonAndNeedsAnOnlinePlayer() {
        // The stub removes Bob before the quit line goes out, so only Alice gets "Bob left the
        // game". The second call finds Bob offline and gets the notice.
        assertEquals("Bob kicked: You were kicked\n \nReason: afk now\nAlice chat: Bob left the game\n",
                run("Alice /silentkick Bob afk now"));
        assertEquals("Alice action bar: please supply a player.\n", run("Alice /silentkick Bob afk"));
    }

    @Test
    void fakejoinBroadcastsAJoinLineAndLogsItToOpsOnly() {
        // Players are kept in join order, so Alice gets each line before Bob does, and the log
        // reaches only Alice.
        assertEquals("Alice chat: Steve joined the game\nBob chat: Steve joined the game\n"
                + "Alice chat: [ADMIN] Log » Alice has just used fakejoin for the name Steve\n",
                run("Alice /fakejoin Steve"));
    }

    @Test
    void fakequitBroadcastsAQuitLineAndLogsItToOpsOnly() {
        assertEquals("Alice chat: Steve left the game\nBob chat: Steve left the game\n"
                + "Alice chat: [ADMIN] Log » Alice has just used fakequit for the name Steve\n",
                run("Alice /fakequit Steve"));
    }

    @Test
    void vanishHidesAPlayerFromOthersAndShowsThemAgain() {
        assertEquals("Alice no longer sees Bob\nAlice chat: Bob is now vanished\n", run("Alice /vanish Bob"));
        assertEquals("Alice sees Bob again\nAlice chat: Bob is visible again\n", run("Alice /vanish Bob"));
        assertEquals("Alice action bar: please supply a player.\n", run("Alice /vanish Dave"));
    }

    @Test
    void clearchatPushesOutEveryonesChatAndSaysWhoClearedIt() {
        // 100 blank lines go to each of the two players, and then the cleared notice goes to both
        // of them.
        assertEquals("Alice chat: \nBob chat: \n".repeat(100) + "Alice chat: The chat has been cleared by Alice\n"
                + "Bob chat: The chat has been cleared by Alice\n", run("Alice /clearchat"));
    }

    @Test
    void freezeHoldsEveryMoveUntilUnfreeze() {
        run("Alice /freeze Bob");
        assertEquals("Bob chat: You are currently frozen you cant move!\nBob move: held back\n", run("move Bob"));
        run("Alice /unfreeze Bob");
        assertEquals("Bob move: went through\n", run("move Bob"));
        // Dave is offline and the last /unfreeze has no name, and all three calls give the same
        // notice.
        assertEquals("Alice action bar: please supply a player.\n".repeat(3), run("Alice /freeze Dave", "Alice /unfreeze Dave", "Alice /unfreeze"));
    }

    @Test
    void opsJoinAndQuitSilentlyAndOthersWithTheUsualLines() {
        // Dan is an op, so no join or quit line is shown for him, while Bob's quit line still
        // reaches Alice.
        assertFalse(run("join Dan op").contains("joined the game"));
        assertEquals("", run("quit Dan"));
        assertEquals("Alice chat: Bob left the game\n", run("quit Bob"));
        assertTrue(run("join Bob").contains("Alice chat: Bob joined the game\n"));
    }

    @Test
    void everyJoinShowsTheWelcomeActionBar() {
        // The welcome bar is the first output of a join and comes before any join line.
        assertTrue(run("join Carol").startsWith("Carol action bar: Welcome back to the server Carol\n"));
    }

    @Test
    void aNonOpGetsTheNoPermissionBarAndNothingChanges() {
        for (String command : new String[] {"betteradmintools", "silentban Alice x", "silentkick Alice x",
                "fakejoin Steve", "fakequit Steve", "freeze Alice", "unfreeze Alice", "vanish Alice", "vanish list", "clearchat"}) {
            assertEquals("Bob action bar: no permissions for this command\n", run("Bob /" + command), command);
        }
        // Bob's attempts changed nothing: Alice can still move and can rejoin without being
        // refused.
        assertEquals("Alice move: went through\n", run("move Alice"));
        assertFalse(run("quit Alice", "join Alice").contains("refused"));
    }

    public static class OtherBans implements Listener {
        @EventHandler
        public void refuse(PlayerPreLoginEvent login) {
            login.disallow(PlayerPreLoginEvent.Result.KICK_BANNED, "banned elsewhere");
        }
    }
}
