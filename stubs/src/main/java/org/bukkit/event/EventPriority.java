/* Stand-in for the Bukkit 1.8 API: the game server cannot be had here. */
package org.bukkit.event;

public enum EventPriority {
	NORMAL, HIGHEST
}
