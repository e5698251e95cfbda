/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit.event;

public enum EventPriority {
	NORMAL, HIGHEST
}
