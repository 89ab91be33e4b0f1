package com.ralvarel.thestart;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TheStartPlugin extends JavaPlugin {
	
	//configuration options
	private int searchHomeRadius;
	/**
	 * Static so LocationCaller can read it without a plugin reference.
	 */
	private static int maxDistance;
	
	public int getSearchHomeRadius() {
		return searchHomeRadius;
	}
	
	public static int getMaxDistance() {
		return maxDistance;
	}

	@Override
	public void onEnable() {
		// Save default config if none exists
		saveDefaultConfig();
		// Set plugin main class to be the command executor
		getCommand("start").setExecutor(this);

		//Retrieve user configuration options
		searchHomeRadius = getConfig().getInt("searchHomeRadius");
		// getInt gives 0 for a missing key. A maxDistance of 0 makes every search end in an error,
		// and a searchHomeRadius of 0 never counts a home as near.
		maxDistance = getConfig().getInt("maxDistance");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Logger logger = Logger.getLogger("Minecraft");
		// Only players can run this, since we are dealing with location
		if (!(sender instanceof Player)) {
			logger.info("You silly goose! Only players can run this command");
			return true;
		}
		Player p = (Player) sender;
		// Any other argument only prompts, and each confirm starts a separate search.
		if (args.length > 0 && args[0].equalsIgnoreCase("confirm")) {
			p.sendMessage(ChatColor.GOLD + "Finding an appropriate location for you...");
			StartLocationFinder finder = new StartLocationFinder(this, sender.getName());
			finder.find(p.getWorld());
		} else {
			p.sendMessage(ChatColor.YELLOW + "Type /start confirm to continue...");
		}
		return true;
	}
}
