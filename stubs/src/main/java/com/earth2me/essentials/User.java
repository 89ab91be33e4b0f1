// Stand-in for an Essentials user and its named homes.
package com.earth2me.essentials;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;

public class User {

	private final Map<String, Location> homes = new ConcurrentHashMap<>();

	public void setHome(String name, Location location) {
		homes.put(name, location);
	}

	public Set<String> getHomes() {
		return homes.keySet();
	}

	public Location getHome(String name) {
		return homes.get(name);
	}
}
