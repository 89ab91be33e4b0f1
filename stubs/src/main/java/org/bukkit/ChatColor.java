// Stand-in for Bukkit's chat colours, which this plain console does not show.
package org.bukkit;

public enum ChatColor {
	RED, AQUA, GREEN, GOLD, YELLOW;

	@Override
	public String toString() {
		return "";
	}
}
