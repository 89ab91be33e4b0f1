// Stand-in for a command that a plug-in's plugin.yml names.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {

	public JavaPlugin executor;

	public void setExecutor(JavaPlugin executor) {
		this.executor = executor;
	}
}
