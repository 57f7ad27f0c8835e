/*
 * Builds an 18-slot chest menu of named items and turns clicks on it into commands run as the
 * clicking player. The command opens the menu through newInventory, and the Click listener
 * recognises the menu only by its gold "BetterAdminTools" title. It then matches the clicked item
 * by its exact coloured display name. So the title and every display name built in newInventory
 * must stay identical to the strings compared in Click, or the matching button silently does
 * nothing.
 */
package cytavo.betteradmintools.commands;

import com.connorlinfoot.actionbarapi.ActionBarAPI;
import cytavo.betteradmintools.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * Custom Main Menu Executable Commands
 */

public class GUI implements Listener, CommandExecutor {

    /**
     * The plugin instance is looked up from Main's class and is used here only to reach the server
     * for createInventory.
     */
    private Plugin plugin = Main.getPlugin(Main.class);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        Player player = (Player) sender;
    // Only holders of this permission get the menu; anyone else just sees a red action-bar notice.
    if(player.hasPermission("admintools.command.betteradmintools")){
       newInventory(player);
        } else {
            ActionBarAPI.sendActionBar(player, ChatColor.RED + "no permissions for this command");
        }

        return false;
    }

    public void newInventory(Player player){
        // 18 slots is two rows of 9, and the null owner means no block or entity holds the
        // inventory; the title text is also what Click uses to tell this menu from every other
        // inventory.
        Inventory inventory = plugin.getServer().createInventory(null, 18, ChatColor.GOLD + "" + "BetterAdminTools");

        //filler item
        ItemStack empty = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
        ItemMeta emptyMeta = empty.getItemMeta();
        // A single space hides the pane's name, but the pane still counts as having a display
        // name, so Click runs past its early return, matches none of the action names, and only
        // cancels the click.
        emptyMeta.setDisplayName(" ");
        empty.setItemMeta(emptyMeta);

        //Vanish item
        ItemStack vanish = new ItemStack(Material.POTION, 1);
        ItemMeta vmeta = vanish.getItemMeta();
        vmeta.setDisplayName(ChatColor.AQUA + "Vanish");
        vanish.setItemMeta(vmeta);

        //vanishlist item
        ItemStack vanishList = new ItemStack(Material.PAPER);
        ItemMeta vlmeta = vanishList.getItemMeta();
        vlmeta.setDisplayName(ChatColor.AQUA + "Vanish List");
        vanishList.setItemMeta(vlmeta);

        ItemStack clearchat = new ItemStack(Material.BOOK);
        ItemMeta clearchatMeta = clearchat.getItemMeta();
        clearchatMeta.setDisplayName(ChatColor.AQUA + "ClearChat");
        clearchat.setItemMeta(clearchatMeta);

        ItemStack fakejoin = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta fakejoinMeta = fakejoin.getItemMeta();
        fakejoinMeta.setDisplayName(ChatColor.AQUA + "FakeJoin (Only your name when using gui)");
        fakejoin.setItemMeta(fakejoinMeta);

        ItemStack fakequit = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta fakequitMeta = fakequit.getItemMeta();
        fakequitMeta.setDisplayName(ChatColor.AQUA + "FakeQuit (Only your name when using gui)");
        fakequit.setItemMeta(fakequitMeta);



        //inventoy setting
        inventory.setItem(0, empty);
        // Action items fill slots 1 to 5, and the same filler stack covers slot 0 and slots 6 to
        // 17, so all 18 slots are occupied.
        inventory.setItem(1, vanish);
        inventory.setItem(2, vanishList);
        inventory.setItem(3, clearchat);
        inventory.setItem(4, fakejoin);
        inventory.setItem(5, fakequit);
        inventory.setItem(6, empty);
        inventory.setItem(7, empty);
        inventory.setItem(8, empty);
        inventory.setItem(9, empty);
        inventory.setItem(10, empty);
        inventory.setItem(11, empty);
        inventory.setItem(12, empty);
        inventory.setItem(13, empty);
        inventory.setItem(14, empty);
        inventory.setItem(15, empty);
        inventory.setItem(16, empty);
        inventory.setItem(17, empty);
        player.openInventory(inventory);

    }

    /**
     * The listener receives every inventory click on the server, so the title check below is what
     * limits it to this menu.
     */
    @EventHandler
    public void Click(InventoryClickEvent event) {

        Player player = (Player) event.getWhoClicked();
        // For a click event this is the top inventory of the open view, so clicks in the player's
        // own lower inventory while the menu is open are cancelled too.
        Inventory open = event.getInventory();
        ItemStack item = event.getCurrentItem();

        if ((open.getName().equals(ChatColor.GOLD + "" + "BetterAdminTools"))) {


            // Cancelling before any name check stops items from being taken or moved, even filler
            // panes and empty slots.
            event.setCancelled(true);

            // empty slots and unnamed items have no menu action
            if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName()) {
                return;
            }

            // The names are all distinct, so at most one branch fires per click; each branch
            // closes the menu before running its command.
            if (item.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Vanish")) {

                player.closeInventory();
                // Vanish, FakeJoin and FakeQuit always pass the clicker's own name, which is why
                // the menu labels say only your name works from the GUI.
                player.performCommand("vanish " + player.getName());
            }
            if (item.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Vanish List")) {

                player.closeInventory();
                player.performCommand("vanish list");
            }
            if (item.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "ClearChat")) {
                player.closeInventory();
                player.performCommand("clearchat");
            }
            if (item.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "FakeJoin (Only your name when using gui)")) {
                player.closeInventory();
                player.performCommand("fakejoin " + player.getName());
            }
            if (item.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "FakeQuit (Only your name when using gui)")) {
                player.closeInventory();
                player.performCommand("fakequit " + player.getName());
            }

        }

    }

}
