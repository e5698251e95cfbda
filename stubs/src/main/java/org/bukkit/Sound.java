/* Stand-in for the Bukkit 1.8 API: the game server cannot be had here. */
package org.bukkit;

public enum Sound {
	NOTE_PIANO, LEVEL_UP
}
