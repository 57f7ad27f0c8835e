// Stand-in for a Minecraft server, not the real thing: console lines in, what each player is shown out.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private record Handler(EventPriority priority, Listener listener, Method method) {
    }

    final Map<String, Player> players = new LinkedHashMap<>();
    final BanList bans = new BanList();
    public final Map<String, Command> commands = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final PrintStream out;

    public Server(PrintStream out) {
        this.out = out;
        Bukkit.server = this;
    }

    public static void main(String[] jars) throws Exception {
        Server server = new Server(System.out);
        for (String jar : jars) {
            server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.console(line);
        }
    }

    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString(), new Command(name.toString()));
        }
        Class<?> main = loader.loadClass((String) description.get("main"));
        ((JavaPlugin) main.getConstructor().newInstance()).onEnable();
    }

    public void print(String line) {
        out.println(line.replaceAll("\u00a7.", ""));
    }

    public void console(String line) {
        String[] words = line.trim().split(" ");
        try {
            if (words[0].equals("join")) {
                join(words[1], words.length > 2 && words[2].equals("op"));
            } else if (words.length > 1 && words[1].startsWith("/")) {
                online(words[0]).performCommand(line.substring(line.indexOf('/') + 1));
            } else if (words[0].equals("move")) {
                PlayerMoveEvent move = new PlayerMoveEvent(online(words[1]));
                call(move);
                print(words[1] + " move: " + (move.isCancelled() ? "held back" : "went through"));
            } else if (words[0].equals("click")) {
                InventoryClickEvent click = new InventoryClickEvent(online(words[1]), Integer.parseInt(words[2]));
                call(click);
                print(words[1] + " click: " + (click.isCancelled() ? "cancelled" : "went through"));
            } else if (words[0].equals("quit")) {
                quit(online(words[1]));
            } else {
                print("unknown console line: " + line);
            }
        } catch (RuntimeException e) {
            print("error: " + e);
        }
    }

    private Player online(String name) {
        return Objects.requireNonNull(Bukkit.getPlayer(name), name + " is not online");
    }

    private void join(String name, boolean op) {
        PlayerPreLoginEvent login = new PlayerPreLoginEvent(name);
        call(login);
        if (login.getResult() != PlayerPreLoginEvent.Result.ALLOWED) {
            print(name + " refused: " + login.getKickMessage());
            return;
        }
        Player player = new Player(name, op);
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        call(join);
        announce(join.getJoinMessage());
    }

    public void quit(Player player) {
        // The player is removed before the quit event runs; on a real Bukkit server the quitting
        // player is still online during PlayerQuitEvent.
        players.remove(player.getName().toLowerCase());
        PlayerQuitEvent quit = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        call(quit);
        announce(quit.getQuitMessage());
    }

    private void announce(String message) {
        if (message != null && !message.isEmpty()) {
            Bukkit.broadcastMessage(message);
        }
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            // The executor's result is only passed back; a real server also shows the command's
            // usage text when the result is false.
            return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    private void call(Object event) {
        for (Handler handler : handlers) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (ReflectiveOperationException e) {
                    print("error: " + e.getCause());
                }
            }
        }
    }

    /**
     * Returns the server itself, unlike Bukkit, whose plugin manager is a separate object.
     */
    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null) {
                handlers.add(new Handler(handler.priority(), listener, method));
            }
        }
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    /**
     * The holder is ignored and any size is accepted, whereas Bukkit requires a multiple of nine.
     */
    public Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }
}
