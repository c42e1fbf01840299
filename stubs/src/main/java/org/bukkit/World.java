// Stand-in for the game server's world, not the real one: a map of blocks that prints what happens in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Server server;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public World(Server server) {
		this.server = server;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
	}

	/**
	 * This returns nothing, while Bukkit's createExplosion returns a boolean, and it breaks every
	 * non-air block within distance power, ignoring the blast resistance the game applies.
	 */
	public void createExplosion(Location loc, float power) {
		final List<Block> inReach = new ArrayList<>();
		for (Block block : blocks.values()) {
			final Location at = block.getLocation();
			final int dx = at.getBlockX() - loc.getBlockX(), dy = at.getBlockY() - loc.getBlockY(), dz = at.getBlockZ() - loc.getBlockZ();
			if (block.getType() != Material.AIR && dx * dx + dy * dy + dz * dz <= power * power) {
				inReach.add(block);
			}
		}
		final EntityExplodeEvent event = new EntityExplodeEvent(null, inReach);
		server.getPluginManager().callEvent(event);
		for (Block block : event.blockList()) {
			block.setType(Material.AIR);
		}
		System.out.println("Explosion at " + loc + " with power " + power + " destroyed " + event.blockList().size() + " blocks");
	}

	public void strikeLightning(Location loc) {
		System.out.println("Lightning strikes at " + loc);
	}

	public void strikeLightningEffect(Location loc) {
		System.out.println("Lightning effect (no damage) at " + loc);
	}

	public void playEffect(Location loc, Effect effect, int data, int radius) {
		System.out.println("Effect " + effect + " (" + data + ") within " + radius + " at " + loc);
	}

	public void dropItemNaturally(Location loc, ItemStack item) {
		System.out.println("Dropped " + item + " at " + loc);
	}
}
