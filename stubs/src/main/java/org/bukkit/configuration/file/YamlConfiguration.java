/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class YamlConfiguration extends FileConfiguration {

	/** The file's values, or none when it does not exist yet. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if(file.exists()) {
			try(Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				config.load(reader);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}
}
