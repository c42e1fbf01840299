// The host's part, as a stand-in for the game server, not the real one: loads a plugin jar from its
// plugin.yml and lets a player right-click a locked chest.
package host;

import java.io.File;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {
	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("usage: <plugin jar> <player name> [--bypass]");
			return;
		}
		final Server server = new Server();
		final JavaPlugin plugin = server.getPluginManager().loadPlugin(new File(args[0]));
		final World world = new World(server);
		final Block first = chest(world, 0), second = chest(world, 10);
		final Set<String> permissions = args.length > 2 && args[2].equals("--bypass") ? Set.of("lockedchestsurprise.bypass") : Set.of();
		final Player player = new Player(server, args[1], new Location(world, 2, 64, 0), permissions);

		final BlockFadeEvent fade = new BlockFadeEvent(second);
		server.getPluginManager().callEvent(fade);
		if (!fade.isCancelled()) {
			second.setType(Material.AIR);
		}
		System.out.println("Second chest's fade " + (fade.isCancelled() ? "was cancelled" : "went ahead") + "; it is " + second.getType());

		server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, first));
		System.out.println("First chest after " + args[1] + "'s right-click: " + first.getType());
		plugin.onDisable();
	}

	/** Places a locked chest at x, 64, 0 inside a 3x3x3 cube of stone. */
	public static Block chest(World world, int x) {
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 1; dy++) {
				for (int dz = -1; dz <= 1; dz++) {
					world.getBlockAt(x + dx, 64 + dy, dz).setType(Material.STONE);
				}
			}
		}
		final Block chest = world.getBlockAt(x, 64, 0);
		chest.setType(Material.LOCKED_CHEST);
		return chest;
	}
}
