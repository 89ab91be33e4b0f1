// Stand-in for the Minecraft server: loads plug-ins, then runs input lines as commands.
package org.bukkit;

import com.earth2me.essentials.Essentials;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

	public static World world;
	public static final Map<String, Command> commands = new HashMap<>();
	private static final Map<String, Player> players = new ConcurrentHashMap<>();
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	private static final PluginManager pluginManager = new PluginManager();

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static Player getPlayer(String name) {
		return players.get(name);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		world = new World(args[0]);
		for (String arg : Arrays.copyOfRange(args, 1, args.length))
			if (arg.equals("essentials"))
				enable(new Essentials(), "Essentials");
			else
				load(new File(arg));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; idle())
			run(line);
		System.exit(0);
	}

	public static void load(File file) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, Bukkit.class.getClassLoader());
		Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			commands.put((String) name, new Command());
		enable((JavaPlugin) loader.loadClass((String) description.get("main")).newInstance(), (String) description.get("name"));
	}

	public static void enable(JavaPlugin plugin, String name) {
		plugin.dataFolder = new File("plugins", name);
		pluginManager.plugins.put(name, plugin);
		plugin.onEnable();
	}

	public static void run(String line) throws Exception {
		String[] words = line.split(" ");
		scheduler.callSyncMethod(null, Executors.callable(() -> {
			if (words[1].equals("quit")) {
				players.remove(words[0]);
				return;
			}
			CommandSender sender = words[0].equals("console") ? new CommandSender("console")
					: players.computeIfAbsent(words[0], name -> new Player(name, new Location(world, 0, World.GROUND, 0)));
			// A word with no command entry throws here, whereas Bukkit answers with an
			// unknown-command message.
			Command command = commands.get(words[1]);
			// The executor's result is dropped, whereas Bukkit sends the command's plugin.yml
			// usage text when it returns false.
			command.executor.onCommand(sender, command, words[1], Arrays.copyOfRange(words, 2, words.length));
		})).get();
	}

	public static void idle() throws InterruptedException {
		while (!scheduler.tasks.isEmpty())
			Thread.sleep(50);
	}
}
