// Stand-in for a world: flat ground below GROUND, biomes from a map, ocean off it.
package org.bukkit;

import org.bukkit.block.Biome;

public class World {

	public static final int GROUND = 64;
	private final String[] rows;

	public World(String map) {
		rows = map.split("/");
	}

	public String getName() {
		return "world";
	}

	public int getHighestBlockYAt(Location location) {
		return GROUND;
	}

	public Biome getBiome(double x, double z) {
		int row = (int) Math.floor(z / 16), column = (int) Math.floor(x / 16);
		if (row < 0 || row >= rows.length || column < 0 || column >= rows[row].length())
			return Biome.OCEAN;
		return Biome.values()["odipf".indexOf(rows[row].charAt(column))];
	}
}
