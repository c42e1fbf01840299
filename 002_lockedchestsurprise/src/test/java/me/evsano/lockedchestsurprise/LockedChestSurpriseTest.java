/*
 * Drives the plugin through the host and checks what it prints. run swaps System.out for a buffer
 * around a job. click runs Example.main with Alex right-clicking the first chest. enable loads the
 * plugin into a fresh server and keeps the server, world and chest in static fields for tests that
 * fire events themselves. The tests cover the saved default config, the prank's effects and
 * messages, the bypass permission, land damage, real lightning with an item drop and the #location
 * placeholder, and clicks on other blocks.
 */
package me.evsano.lockedchestsurprise;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.Test;

import host.Example;

/**
 * The jobs both parts share, run on the part's own classes as the host loads them from plugin.yml.
 * Part 001 holds this file through a symbolic link.
 */
public class LockedChestSurpriseTest {
	/**
	 * This is the path JavaPlugin.getConfig reads when plugin.yml names the plugin
	 * LockedChestSurprise, since loadPlugin uses plugins/<name>/ as the data folder.
	 */
	static final File CONFIG = new File("plugins/LockedChestSurprise/config.yml");
	/**
	 * Set only by enable; these stay null until a test calls it and keep the last run's objects
	 * afterwards.
	 */
	static Server server;
	static World world;
	static Block chest;

	interface Job {
		void run() throws Exception;
	}

	/** What the job prints, with config.yml holding the given YAML first (no file when null). */
	static String run(String config, Job job) throws Exception {
		// Deleting first keeps one test's saved config from leaking into the next.
		CONFIG.delete();
		if (config != null) {
			CONFIG.getParentFile().mkdirs();
			Files.writeString(CONFIG.toPath(), config);
		}
		final PrintStream console = System.out;
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Encoding as UTF-8 matches the decode at the end, so the § colour prefix in messages
		// survives the round trip.
		System.setOut(new PrintStream(out, true, UTF_8));
		try {
			job.run();
		} finally {
			// Restored in finally so a failing job does not leave the console redirected for later
			// tests.
			System.setOut(console);
		}
		return out.toString(UTF_8);
	}

	/** The example's run, in which Alex right-clicks a locked chest. */
	static String click(String config, String flag) throws Exception {
		// target/classes goes where Example expects a plugin jar, and loadPlugin accepts a classes
		// folder there. Any flag other than "--bypass", such as "", grants no permission.
		return run(config, () -> Example.main(new String[] {"target/classes", "Alex", flag}));
	}

	/** Enables the part and builds a locked chest in stone. */
	static void enable() throws Exception {
		server = new Server();
		server.getPluginManager().loadPlugin(new File("target/classes"));
		world = new World(server);
		chest = Example.chest(world, 0);
	}

	@Test
	public void enablingWritesEveryDefaultAndKeepsTheFilesValues() throws Exception {
		run("Messages:\n  PlayerMessage:\n    Message: Boo\n", LockedChestSurpriseTest::enable);
		final String saved = Files.readString(CONFIG.toPath());
		assertTrue(saved.startsWith("# LockedChestSurprise Config\n"));
		for (String line : new String[] {"Message: Boo", "Message: '#player has been pranked.'", "ChestDespawnOnRightClick: true", "Radius: 0", "LandDamage: false", "EffectOnly: true", "Item: 266", "Amount: 1"}) {
			assertTrue(line, saved.contains(line));
		}
	}

	@Test
	public void rightClickPlaysThePrank() throws Exception {
		final String out = click(null, "");
		assertTrue(out.contains("Explosion at 0, 64, 0 with power 0.0 destroyed 0 blocks\nLightning effect (no damage) at 0, 64, 0\n"));
		assertTrue(out.contains("To Alex: \u00a7aYou have been pranked!\nBroadcast: \u00a7aAlex has been pranked.\n"));
		// The chest ends as AIR, as expected with ChestDespawnOnRightClick defaulting to true.
		assertTrue(out.endsWith("right-click: AIR\n"));
	}

	@Test
	public void bypassSparesThePlayer() throws Exception {
		final String out = click(null, "--bypass");
		// The two lines are Example.main's own: the second chest's fade line and the final state
		// line, so the plugin printed nothing.
		assertEquals(2, out.lines().count());
		assertTrue(out.endsWith("right-click: LOCKED_CHEST\n"));
	}

	@Test
	public void landDamage() throws Exception {
		// Seven is the chest plus its six face neighbours, the only non-air blocks with
		// dx²+dy²+dz² <= 1 in World.createExplosion at power 1.
		assertTrue(click("Options:\n  Explosion:\n    Radius: 1\n    LandDamage: true\n", "").contains("destroyed 7 blocks"));
		// With LandDamage false, an explosion that is not the plugin's.
		assertTrue(run(null, () -> {
			enable();
			world.createExplosion(chest.getLocation(), 1);
		}).contains("destroyed 7 blocks"));
	}

	@Test
	public void realLightningItemDropAndLocation() throws Exception {
		final String out = click("Messages:\n  Broadcast:\n    Message: '#player at #location'\nOptions:\n  Lightning:\n    EffectOnly: false\n  Item:\n    Enabled: true\n", "");
		assertTrue(out.contains("Lightning strikes at 0, 64, 0\n"));
		assertTrue(out.contains("Dropped 1 x item 266 at 0, 64, 0\n"));
		// #location is expected as the player's position 2, 64, 0 from Example.main, not the
		// chest's 0, 64, 0.
		assertTrue(out.contains("Broadcast: \u00a7aAlex at 2, 64, 0\n"));
	}

	@Test
	public void rightClickOnAnotherBlockDoesNothing() throws Exception {
		assertEquals("", run(null, () -> {
			enable();
			final Block stone = world.getBlockAt(1, 64, 0);
			// The clicked block is stone from the cube around the chest, so the expected output is
			// empty.
			server.getPluginManager().callEvent(new PlayerInteractEvent(new Player(server, "Alex", stone.getLocation(), Set.of()), Action.RIGHT_CLICK_BLOCK, stone));
		}));
	}
}
