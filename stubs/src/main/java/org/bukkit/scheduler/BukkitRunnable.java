/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	/** Runs once that many ticks have passed on the console's tick lines. */
	public void runTaskLater(JavaPlugin plugin, long delay) {
		Bukkit.getServer().runTaskLater(this, delay);
	}
}
