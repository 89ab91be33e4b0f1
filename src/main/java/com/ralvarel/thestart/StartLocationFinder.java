/*
 * Finds a random land spot for a player, teleports them there and sets an Essentials home at it.
 * The constructor starts a main-thread task that checks each second whether a result is ready.
 * find runs an async loop that has the main thread make candidates with LocationCaller and test
 * them with checkLocation. Once a candidate passes, the loop publishes it through foundLocation. A
 * candidate is rejected in the three ocean biomes, when the block two above is not air, or when it
 * lies within searchHomeRadius of any Essentials home.
 */
package com.ralvarel.thestart;

import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.User;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class StartLocationFinder {

	private String playername;
	private TheStartPlugin plugin;
	/**
	 * Volatile because the async search writes it and the main-thread polling task reads it.
	 */
	private volatile Location foundLocation;
	private int taskID;

	public StartLocationFinder(TheStartPlugin plugin, String playername) {
		this.plugin = plugin;
		this.playername = playername;

		// A delay and period of 20 ticks make the first check after about one second, then one
		// each second.
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				Player player = Bukkit.getPlayer(playername);
				// If the player has gone offline, polling stops, so the result is never delivered.
				if (player == null) {
					Bukkit.getScheduler().cancelTask(taskID);
					return;
				}

				if (foundLocation != null) {
					player.teleport(foundLocation);
					player.playSound(foundLocation, Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
					//Send messages
					player.sendMessage(ChatColor.RED + "Found land: ");
					player.sendMessage(ChatColor.RED + "X: " + ChatColor.AQUA + foundLocation.getX());
					player.sendMessage(ChatColor.RED + "Y: " + ChatColor.AQUA + foundLocation.getY());
					player.sendMessage(ChatColor.RED + "Z: " + ChatColor.AQUA + foundLocation.getZ());
					player.sendMessage(ChatColor.RED + "World: " + ChatColor.AQUA + player.getWorld().getName());
					//Attempt to add starter home
					Essentials ess = getEssentials();
					// A home is only set when Essentials is loaded and has a user record for this
					// player.
					User user = ess == null ? null : ess.getUserMap().getUser(player.getUniqueId());
					if (user != null) {
						user.setHome("starterHome", foundLocation);
						player.sendMessage(ChatColor.GREEN + "A home was automatically set for you!");
					}
					// Cancelling after delivery makes the teleport and messages happen once.
					Bukkit.getScheduler().cancelTask(taskID);
				}
			}
		}, 20L, 20L);
	}

	public void find(final World world) {

		Bukkit.getScheduler().runTaskAsynchronously(plugin, new Runnable() {
			public void run() {
				LocationCaller locationFinderCaller = new LocationCaller(world);
				
				Location loc = null;
				try {
					// callSyncMethod runs the caller on the main thread, and get blocks this async
					// thread until it finishes. If get fails, loc stays null.
					loc = Bukkit.getScheduler().callSyncMethod(plugin, locationFinderCaller).get();
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				}

				try {
					while (!checkLocation(loc)) {
						try {
							loc = Bukkit.getScheduler().callSyncMethod(plugin, locationFinderCaller).get();
						} catch (InterruptedException e) {
							e.printStackTrace();
						} catch (ExecutionException e) {
							e.printStackTrace();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (Bukkit.getPlayer(playername) != null) {
						Bukkit.getPlayer(playername).sendMessage(ChatColor.RED + "An error has occurred!");
					}
					Bukkit.getScheduler().cancelTask(taskID);
					return;
				}
				
				foundLocation = loc;
				
			}
		});
	}

	private boolean checkLocation(Location loc) throws Exception {
		// The block and biome reads run inside the main-thread call, and the async thread waits on
		// get for the answer.
		return Bukkit.getScheduler().callSyncMethod(plugin, () -> {
			Biome biome = loc.getBlock().getBiome();
			switch (biome) {
			case OCEAN:
				return false;
			case DEEP_OCEAN:
				return false;
			case FROZEN_OCEAN:
				return false;
			default:
				// For a spot at y=64.5, the block at y=66.5 must be air before the home-distance
				// check runs.
				return loc.clone().add(0, 2, 0).getBlock().getType().equals(Material.AIR) && !isNearbyHome(loc);
			}
		}).get();
	}

	private boolean isNearbyHome(Location loc) throws Exception {
		Set<Location> homeLocations = getAllUserHomeLocations();
		for (Location home : homeLocations) {
			// The first home closer than the radius rejects the spot. With a radius of 100, a home
			// 80 blocks away rejects it.
			if (loc.distance(home) < plugin.getSearchHomeRadius()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Every known user's homes are rebuilt for each candidate. If Essentials is absent, the set is
	 * empty and no spot is rejected for nearby homes.
	 */
	private Set<Location> getAllUserHomeLocations() throws Exception {
		Set<Location> homeLocations = new HashSet<Location>();
		Essentials ess = getEssentials();
		if (ess == null)
			return homeLocations;
		for (UUID u : ess.getUserMap().getAllUniqueUsers()) {
			User user = ess.getUserMap().getUser(u);
			if (user == null)
				continue;
			for (String homeName : user.getHomes()) {
				homeLocations.add(user.getHome(homeName));
			}
		}
		return homeLocations;
	}

	/**
	 * Returns null when no plugin named Essentials is loaded or it is not an Essentials instance.
	 */
	private Essentials getEssentials() {
		final Plugin plugin = Bukkit.getPluginManager().getPlugin("Essentials");
		if (plugin instanceof Essentials)
			return (Essentials) plugin;
		else
			return null;
	}
}
