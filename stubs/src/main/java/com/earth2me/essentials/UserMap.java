// Stand-in for Essentials' users, made on first use.
package com.earth2me.essentials;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class UserMap {

	private final Map<UUID, User> users = new ConcurrentHashMap<>();

	public User getUser(UUID id) {
		return users.computeIfAbsent(id, key -> new User());
	}

	public Set<UUID> getAllUniqueUsers() {
		return users.keySet();
	}
}
