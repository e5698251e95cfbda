/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Only a whole name matches here; Bukkit also takes a prefix.
	 */
	public static Player getPlayer(String name) {
		for(Player player: server.getOnlinePlayers()) {
			if(player.getName().equalsIgnoreCase(name)) return player;
		}
		return null;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}
}
