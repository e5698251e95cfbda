/* Stand-in for the game server: loads the plug-in jars named on the command line, then plays the server from console lines. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = message -> System.out.println("[console] " + message);
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long ticks;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = Bukkit.server = new Server();
		for(String jar: args) {
			JavaPlugin plugin = JavaPlugin.load(new File(jar));
			server.plugins.add(plugin);
			plugin.onLoad();
		}
		for(JavaPlugin plugin: server.plugins) server.pluginManager.enablePlugin(plugin);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			try {
				server.run(line.split(" ", 3));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for(JavaPlugin plugin: server.plugins) server.pluginManager.disablePlugin(plugin);
	}

	/** One console line: join NAME, quit NAME, perm NAME NODE, tick N, NAME /COMMAND ARGS, NAME click SLOT, NAME say TEXT. */
	private void run(String[] words) throws Exception {
		if(words[0].equals("join")) {
			Player player = new Player(words[1], new Location(100 * players.size(), 64, -50 * players.size()));
			players.put(words[1], player);
			player.sendMessage("joins at " + player.getLocation());
		} else if(words[0].equals("quit")) {
			players.remove(words[1]);
		} else if(words[0].equals("perm")) {
			players.get(words[1]).permissions.add(words[2]);
		} else if(words[0].equals("tick")) {
			for(int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
				ticks++;
				for(Map.Entry<Runnable, Long> task: new ArrayList<>(tasks.entrySet())) {
					if(task.getValue() <= ticks) {
						tasks.remove(task.getKey());
						task.getKey().run();
					}
				}
			}
		} else if(words[1].startsWith("/")) {
			Player player = players.get(words[0]);
			String[] args = words.length > 2 ? words[2].split(" ") : new String[0];
			for(JavaPlugin plugin: plugins) {
				PluginCommand command = plugin.getCommand(words[1].substring(1));
				// Commands match by name only: plugin.yml permissions and aliases go unchecked,
				// and a false return sends no usage text, unlike Bukkit.
				if(command != null && command.getExecutor() != null && pluginManager.isPluginEnabled(plugin)) {
					command.getExecutor().onCommand(player, command, words[1].substring(1), args);
					return;
				}
			}
			player.sendMessage("Unknown command");
		} else if(words[1].equals("click")) {
			Player player = players.get(words[0]);
			Inventory open = player.getOpenInventory();
			InventoryClickEvent event = new InventoryClickEvent(player, open, open == null ? null : open.getItem(Integer.parseInt(words[2])));
			pluginManager.callEvent(event, event::isCancelled);
		} else if(words[1].equals("say")) {
			// Fired synchronously here, while Bukkit fires player chat off the main thread; the
			// broadcast uses a fixed <name> text.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(players.get(words[0]), words[2]);
			pluginManager.callEvent(event, event::isCancelled);
			if(!event.isCancelled()) {
				for(Player them: players.values()) them.sendMessage("<" + words[0] + "> " + words[2]);
			}
		} else {
			console.sendMessage("Unknown line: " + String.join(" ", words));
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Bukkit schedules through BukkitScheduler with a plug-in; here tasks run only as tick lines
	 * advance, and one Runnable keeps only its last delay.
	 */
	public void runTaskLater(Runnable task, long delay) {
		tasks.put(task, ticks + delay);
	}
}
