// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

    private final String name;
    private final boolean op;
    private float walkSpeed = 0.2f;
    private Inventory open;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        // The node is ignored: ops pass every check and everyone else fails all of them, with no
        // per-permission settings.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.server.print(name + " chat: " + message);
    }

    public boolean isOnline() {
        return Bukkit.getPlayer(name) == this;
    }

    public void kickPlayer(String message) {
        Bukkit.server.print(name + " kicked: " + message);
        Bukkit.server.quit(this);
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float walkSpeed) {
        this.walkSpeed = walkSpeed;
    }

    public boolean performCommand(String command) {
        return Bukkit.server.dispatchCommand(this, command);
    }

    public Inventory getOpenInventory() {
        return open;
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        StringBuilder shown = new StringBuilder(name + " opened " + inventory.getName() + ":");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null && item.hasItemMeta() && !item.getItemMeta().getDisplayName().isBlank()) {
                shown.append(" [").append(slot).append("] ").append(item.getItemMeta().getDisplayName());
            }
        }
        Bukkit.server.print(shown.toString());
    }

    public void closeInventory() {
        open = null;
        Bukkit.server.print(name + " closed the inventory");
    }

    public void hidePlayer(Player player) {
        // This stub only prints a line and hides nothing from the viewer.
        Bukkit.server.print(name + " no longer sees " + player.name);
    }

    public void showPlayer(Player player) {
        Bukkit.server.print(name + " sees " + player.name + " again");
    }
}
