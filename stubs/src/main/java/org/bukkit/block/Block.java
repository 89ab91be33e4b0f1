// Stand-in for a block; in a forest, leaves stand two blocks over the ground.
package org.bukkit.block;

import org.bukkit.*;

public class Block {

	private final Location location;

	public Block(Location location) {
		this.location = location;
	}

	public Biome getBiome() {
		return location.getWorld().getBiome(location.getX(), location.getZ());
	}

	public Material getType() {
		double y = Math.floor(location.getY());
		if (y < World.GROUND)
			return Material.GRASS;
		return y == World.GROUND + 2 && getBiome() == Biome.FOREST ? Material.LEAVES : Material.AIR;
	}
}
