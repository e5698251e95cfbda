/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<JavaPlugin> enabled = new ArrayList<>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	/** Calls every @EventHandler of an enabled plug-in that takes this event, in priority order. */
	public void callEvent(Object event, BooleanSupplier cancelled) throws Exception {
		// Only NORMAL then HIGHEST exist here; Bukkit runs LOWEST through MONITOR.
		for(EventPriority priority: EventPriority.values()) {
			for(Map.Entry<Listener, JavaPlugin> listener: listeners.entrySet()) {
				for(Method method: listener.getKey().getClass().getDeclaredMethods()) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if(handler != null && handler.priority() == priority && isPluginEnabled(listener.getValue())
							&& method.getParameterTypes()[0].isInstance(event) && !(handler.ignoreCancelled() && cancelled.getAsBoolean())) {
						method.setAccessible(true);
						method.invoke(listener.getKey(), event);
					}
				}
			}
		}
	}

	public boolean isPluginEnabled(JavaPlugin plugin) {
		return enabled.contains(plugin);
	}

	public void enablePlugin(JavaPlugin plugin) {
		enabled.add(plugin);
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		if(enabled.remove(plugin)) {
			plugin.onDisable();
			Bukkit.getServer().getConsoleSender().sendMessage(plugin.getDescription().getName() + " is disabled");
		}
	}
}
