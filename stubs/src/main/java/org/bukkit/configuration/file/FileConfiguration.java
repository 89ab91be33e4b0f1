// Stand-in for Bukkit's configuration: the keys of a YAML file.
package org.bukkit.configuration.file;

import java.util.HashMap;

public class FileConfiguration extends HashMap<String, Object> {

	public int getInt(String path) {
		return ((Number) getOrDefault(path, 0)).intValue();
	}
}
