/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** The plug-in's plugin.yml. */
public class PluginDescriptionFile {

	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream) {
		yaml = new Yaml().load(stream);
	}

	public String getName() {
		return String.valueOf(yaml.get("name"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	@SuppressWarnings("unchecked")
	public List<String> getAuthors() {
		// Null without an authors list; Bukkit gives a list, adding any single author key.
		return (List<String>) yaml.get("authors");
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		return yaml.containsKey("commands") ? (Map<String, Object>) yaml.get("commands") : Collections.<String, Object>emptyMap();
	}
}
