// Stand-in for Bukkit's biomes, in the order of their map letters odipf.
package org.bukkit.block;

public enum Biome {
	OCEAN, DEEP_OCEAN, FROZEN_OCEAN, PLAINS, FOREST
}
