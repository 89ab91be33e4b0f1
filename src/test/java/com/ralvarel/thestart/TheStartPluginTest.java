/*
 * Drives the plug-in end to end on the stub server: each test writes a config, loads the built
 * classes, feeds lines of the form "player command args", then checks the captured console output,
 * the player's final location and the homes kept in Essentials.
 */
package com.ralvarel.thestart;

import static org.junit.Assert.*;

import com.earth2me.essentials.Essentials;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.block.Biome;
import org.junit.*;

public class TheStartPluginTest {

	/**
	 * Collects each sendMessage line as "name: text" and each "teleported" line, which the
	 * assertions search.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Essentials essentials = new Essentials();

	private void start(String map, int maxDistance, int searchHomeRadius) throws Exception {
		System.setOut(new PrintStream(out, true));
		Bukkit.world = new World(map);
		Files.createDirectories(Paths.get("plugins/TheStart"));
		// Written before loading, so saveDefaultConfig finds the file and keeps these values.
		Files.write(Paths.get("plugins/TheStart/config.yml"), ("maxDistance: " + maxDistance + "\nsearchHomeRadius: " + searchHomeRadius).getBytes());
		Bukkit.enable(essentials, "Essentials");
		Bukkit.load(new File("target/classes"));
	}

	private void run(String... lines) throws Exception {
		for (String line : lines)
			Bukkit.run(line);
		Bukkit.idle();
	}

	@Test
	public void confirmSendsThePlayerOntoLandAndSetsTheStarterHome() throws Exception {
		// Row 1, column 1 holds the only p, so a plains spot has both x and z in [16, 32).
		start("odi/fpf/dfo", 48, 8);
		run("alice start confirm");
		Location spot = Bukkit.getPlayer("alice").location;
		assertEquals(Biome.PLAINS, spot.getBlock().getBiome());
		assertEquals(World.GROUND + 0.5, spot.getY(), 0);
		assertTrue(out.toString().contains("alice: X: " + spot.getX()));
		assertSame(spot, essentials.getUserMap().getUser(Bukkit.getPlayer("alice").getUniqueId()).getHome("starterHome"));
	}

	@Test
	public void noSpotIsTakenWithinSearchHomeRadiusOfAHome() throws Exception {
		start("p", 16, 20);
		// Creates carol as a player, so getPlayer below does not return null.
		run("carol start");
		Location home = new Location(Bukkit.world, 0, World.GROUND + 0.5, 0);
		essentials.getUserMap().getUser(Bukkit.getPlayer("carol").getUniqueId()).setHome("home", home);
		run("dave start confirm");
		// At equal height, a spot at x = z = 15 is 21.2 from the home at (0, 0) and counts; one at
		// 10, 10 is 14.1 away and does not.
		assertTrue(Bukkit.getPlayer("dave").location.distance(home) >= 20);
	}

	@Test
	public void onlyConfirmFromAPlayerStartsASearch() throws Exception {
		start("p", 16, 0);
		run("erin start", "console start");
		assertTrue(out.toString().contains("erin: Type /start confirm"));
		assertFalse(out.toString().contains("teleported"));
	}

	@Test
	public void aFailedSearchTellsThePlayerAndStops() throws Exception {
		start("p", 0, 0);
		run("frank start confirm");
		assertTrue(out.toString().contains("frank: An error has occurred!"));
		assertFalse(out.toString().contains("teleported"));
	}

	@Test
	public void aPlayerWhoLeftIsNotTeleported() throws Exception {
		start("p", 16, 0);
		run("gina start confirm", "gina quit");
		assertFalse(out.toString().contains("teleported"));
	}
}
