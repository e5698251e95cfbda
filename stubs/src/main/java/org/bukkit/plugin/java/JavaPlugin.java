/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private PluginDescriptionFile description;
	private URLClassLoader loader;
	private FileConfiguration config;

	/** Creates the main class that the jar's plugin.yml names, through a class loader over the jar. */
	public static JavaPlugin load(File jar) throws Exception {
		// Bukkit's JavaPlugin has no such static method; its plugin loader creates plugins.
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.loader = loader;
		for(String name: description.getCommands().keySet()) plugin.commands.put(name, new PluginCommand(name));
		return plugin;
	}

	public void onLoad() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	private File getConfigFile() {
		// Relative to the working directory, unlike Bukkit, which uses the plugin's data folder
		// inside the server's plugins folder.
		return new File("plugins/" + description.getName() + "/config.yml");
	}

	/** plugins/NAME/config.yml, with the jar's config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if(config == null) {
			config = YamlConfiguration.loadConfiguration(getConfigFile());
			URL defaults = loader.findResource("config.yml");
			if(defaults != null) {
				try(Reader reader = new InputStreamReader(defaults.openStream(), StandardCharsets.UTF_8)) {
					config.setDefaults(reader);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(getConfigFile());
		} catch (IOException e) {
			// Bukkit logs this failure through the plugin's logger instead.
			e.printStackTrace();
		}
	}
}
