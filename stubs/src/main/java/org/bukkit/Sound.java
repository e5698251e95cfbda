/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit;

public enum Sound {
	NOTE_PIANO, LEVEL_UP
}
