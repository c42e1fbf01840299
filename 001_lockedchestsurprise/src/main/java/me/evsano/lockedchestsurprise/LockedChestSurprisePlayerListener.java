/*
 * Turns a right-click on a locked chest into a prank for players who lack the bypass permission.
 * In a fixed order it may explode, strike lightning, remove the chest, drop an item and send
 * messages, with each step gated by a configuration key read from the plugin when the event fires.
 * Around the explosion it sets the entity listener's shared static blockdamage flag.
 */
package me.evsano.lockedchestsurprise;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class LockedChestSurprisePlayerListener implements Listener {
	@SuppressWarnings("unused") public LockedChestSurprise plugin;

	public LockedChestSurprisePlayerListener(LockedChestSurprise instance) {
		plugin = instance;
	}

	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent event) {
		final Action action = event.getAction();
		if (action == Action.RIGHT_CLICK_BLOCK) {
			final Block cblock = event.getClickedBlock();
			if (cblock.getType() == Material.LOCKED_CHEST) {
				final Player player = event.getPlayer();
				final Location loc = cblock.getLocation();
				final World world = loc.getWorld();
				if (!player.hasPermission("lockedchestsurprise.bypass")){
					if (plugin.getConfig().getBoolean("Options.Explosion.Enabled")) {
						if (!plugin.getConfig().getBoolean("Options.Explosion.LandDamage")) {
							// The flag is raised only when LandDamage is false and lowered right
							// after createExplosion, so it covers just this one explosion.
							LockedChestSurpriseEntityListener.blockdamage = true;
						}

						world.createExplosion(loc, plugin.getConfig().getInt("Options.Explosion.Radius"));

						if (!plugin.getConfig().getBoolean("Options.Explosion.LandDamage")) {
							LockedChestSurpriseEntityListener.blockdamage = false;
						}
					}

					// Enable true with EffectOnly false gives a real strike, both true gives only
					// the visual effect, and Enable false gives neither.
					if (plugin.getConfig().getBoolean("Options.Lightning.Enable") && !plugin.getConfig().getBoolean("Options.Lightning.EffectOnly")) {
						world.strikeLightning(loc);
					} else if (plugin.getConfig().getBoolean("Options.Lightning.Enable") && plugin.getConfig().getBoolean("Options.Lightning.EffectOnly")) {
						world.strikeLightningEffect(loc);
					}

					// The chest is removed after the explosion and lightning, which are both
					// placed at its location.
					if (plugin.getConfig().getBoolean("Options.ChestDespawnOnRightClick")) {
						cblock.setType(Material.AIR);
					}

					if (plugin.getConfig().getBoolean("Options.Item.Enabled")) {
						world.dropItemNaturally(loc, new ItemStack(plugin.getConfig().getInt("Options.Item.Drop.Item"), plugin.getConfig().getInt("Options.Item.Drop.Amount")));
					}

					if (plugin.getConfig().getString("Messages.PlayerMessage.Enabled").contains("true")) {
						player.sendMessage(ChatColor.GREEN + plugin.getConfig().getString("Messages.PlayerMessage.Message"));
					}

					if (plugin.getConfig().getBoolean("Messages.Broadcast.Enabled")) {
						// #player becomes the display name and #location becomes the clicker's
						// block coordinates, not the chest's; for example "#player at #location"
						// becomes "<name> at 10, 64, -3".
						player.getServer().broadcastMessage(ChatColor.GREEN + plugin.getConfig().getString("Messages.Broadcast.Message").replace("#player", event.getPlayer().getDisplayName()).replaceAll("#location", player.getLocation().getBlockX() + ", " + player.getLocation().getBlockY() + ", " + player.getLocation().getBlockZ()));
					}
				}
			}
		}
	}
}
