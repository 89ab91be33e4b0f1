// Stand-in for a point in a world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setY(double y) {
		this.y = y;
	}

	/**
	 * Reading from the Async thread throws here; Bukkit itself makes no such thread check.
	 */
	public Block getBlock() {
		if (Thread.currentThread().getName().equals("Async"))
			throw new IllegalStateException("Asynchronous block read");
		return new Block(clone());
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public double distance(Location other) {
		return Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z);
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z);
	}
}
