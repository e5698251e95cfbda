/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit.event;

public class EventException extends Exception {

	private static final long serialVersionUID = 1L;
}
