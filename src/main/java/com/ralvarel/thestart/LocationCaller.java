/*
 * Picks a random x and z from zero up to, but not including, the configured max distance. It sets
 * y to just above the highest block at that column.
 */
package com.ralvarel.thestart;

import java.util.Random;
import java.util.concurrent.Callable;

import org.bukkit.Location;
import org.bukkit.World;

public class LocationCaller implements Callable<Location> {
	
	private World world;
	
	public LocationCaller(World world) {
		this.world = world;
	}

	@Override
	public Location call() throws Exception {
		Random random = new Random();
		int x = random.nextInt(TheStartPlugin.getMaxDistance());
		int y = 63;
		int z = random.nextInt(TheStartPlugin.getMaxDistance());

		Location loc = new Location(this.world, x, y, z);
		// The 63 is replaced here. A top block at y=70 gives y=70.5, so the spot sits half a block
		// above that column's highest block.
		loc.setY(loc.getWorld().getHighestBlockYAt(loc) + 0.5D);
		return loc;
	}

}
