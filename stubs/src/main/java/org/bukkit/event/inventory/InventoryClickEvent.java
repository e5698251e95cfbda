/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private final Player whoClicked;
	private final Inventory clicked;
	private final ItemStack current;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory clicked, ItemStack current) {
		this.whoClicked = whoClicked;
		this.clicked = clicked;
		this.current = current;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	/**
	 * Always the open inventory here; Bukkit may give the player's own.
	 */
	public Inventory getClickedInventory() {
		return clicked;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
