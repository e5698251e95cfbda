/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** An online player; what the server shows them is printed as [NAME] TEXT. */
public class Player implements CommandSender {

	public final Set<String> permissions = new HashSet<>();
	private final String name;
	private final UUID uuid = UUID.randomUUID();
	private Location location;
	private Inventory open;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Only added nodes count here; Bukkit also grants ops and plugin.yml defaults.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public Inventory getOpenInventory() {
		return open;
	}

	/**
	 * Bukkit fires open and close events; this stub fires none.
	 */
	public void openInventory(Inventory inventory) {
		open = inventory;
		sendMessage("opens " + inventory.getTitle());
		for(int slot = 0; slot < inventory.getSize(); slot++) {
			if(inventory.getItem(slot) != null) sendMessage("  " + slot + " " + inventory.getItem(slot));
		}
	}

	public void closeInventory() {
		if(open != null) sendMessage("closes " + open.getTitle());
		open = null;
	}

	public boolean teleport(Location location) {
		this.location = location;
		sendMessage("teleports to " + location);
		return true;
	}

	public Location getLocation() {
		return location;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("hears " + sound);
	}
}
