/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public boolean equals(Object other) {
		// No amount is kept; Bukkit's equals also compares amounts.
		return other instanceof ItemStack && ((ItemStack) other).type == type && ((ItemStack) other).meta.equals(meta);
	}

	@Override
	public int hashCode() {
		return type.hashCode() * 31 + meta.hashCode();
	}

	@Override
	public String toString() {
		return type + " | " + meta;
	}
}
