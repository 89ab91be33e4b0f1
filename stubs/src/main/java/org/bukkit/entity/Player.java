// Stand-in for a player on the server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Location location;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public void teleport(Location location) {
		this.location = location;
		System.out.println(getName() + " teleported to " + location.getX() + " " + location.getY() + " " + location.getZ());
	}

	/**
	 * Plays nothing, whereas Bukkit sends the sound to the player.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	public World getWorld() {
		return location.getWorld();
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(getName().getBytes());
	}
}
