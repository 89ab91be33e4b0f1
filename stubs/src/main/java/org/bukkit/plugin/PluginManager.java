// Stand-in for Bukkit's plug-in manager.
package org.bukkit.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginManager {

	public final Map<String, Plugin> plugins = new ConcurrentHashMap<>();

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}
}
