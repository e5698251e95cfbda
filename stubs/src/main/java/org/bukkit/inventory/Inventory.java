/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Puts the item in the first empty slot; it is dropped when every slot is full. */
	public void addItem(ItemStack item) {
		for(int slot = 0; slot < items.length; slot++) {
			if(items[slot] == null) {
				items[slot] = item;
				return;
			}
		}
	}

	public void remove(ItemStack item) {
		for(int slot = 0; slot < items.length; slot++) {
			if(item.equals(items[slot])) items[slot] = null;
		}
	}

	public void clear() {
		for(int slot = 0; slot < items.length; slot++) items[slot] = null;
	}

	public String getTitle() {
		return title;
	}

	public InventoryType getType() {
		return InventoryType.CHEST;
	}
}
