// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private ItemMeta meta;

    /**
     * The type, amount and damage are dropped; only the item meta is kept.
     */
    public ItemStack(Material type, int amount, short damage) {
    }

    public ItemStack(Material type, int amount) {
    }

    public ItemStack(Material type) {
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        return meta != null ? meta : new ItemMeta();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }
}
