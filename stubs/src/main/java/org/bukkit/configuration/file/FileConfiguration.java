/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file's values; dotted paths reach into sections. */
public class FileConfiguration {

	private Map<String, Object> values = new LinkedHashMap<>();
	private Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	protected void load(Reader reader) {
		Map<String, Object> loaded = new Yaml().load(reader);
		if(loaded != null) values = loaded;
	}

	public void setDefaults(Reader reader) {
		Map<String, Object> loaded = new Yaml().load(reader);
		if(loaded != null) defaults = loaded;
	}

	public boolean getBoolean(String path) {
		Object value = get(values, path);
		return Boolean.TRUE.equals(value != null ? value : get(defaults, path));
	}

	private static Object get(Object section, String path) {
		for(String key: path.split("\\.")) {
			section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
		}
		return section;
	}

	/**
	 * A dotted path becomes one flat key here, whereas Bukkit nests it in sections, so getBoolean
	 * cannot read it back.
	 */
	public void set(String path, Object value) {
		values.put(path, value);
	}

	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> to) {
		for(Map.Entry<String, Object> entry: from.entrySet()) {
			Object mine = to.putIfAbsent(entry.getKey(), entry.getValue());
			if(mine instanceof Map && entry.getValue() instanceof Map) copy((Map<String, Object>) entry.getValue(), (Map<String, Object>) mine);
		}
	}

	/** Writes the values, with the defaults copied in once copyDefaults(true) is set. */
	public void save(File file) throws IOException {
		if(copyDefaults) copy(defaults, values);
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, writer);
		}
	}
}
