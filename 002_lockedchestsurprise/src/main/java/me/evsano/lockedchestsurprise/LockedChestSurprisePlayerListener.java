/*
 * Springs the prank when a player right-clicks a locked chest. Unless the player has the bypass
 * permission, each effect enabled in the config runs in turn: explosion, lightning, smoke, chest
 * removal, item drop, then a message to the player and a server-wide broadcast. Every option is
 * read from the plugin config at the moment of the click. The explosion step toggles the entity
 * listener's static flag, so that listener can strip block damage from the explosion this class
 * causes.
 */
package me.evsano.lockedchestsurprise;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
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
	public LockedChestSurprise plugin;

	public LockedChestSurprisePlayerListener(final LockedChestSurprise instance) {
		this.plugin = instance;
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent event) {
		Action action = event.getAction();
		// getClickedBlock returns a block only for block actions, so this check also guards the
		// getType call below.
		if (action == Action.RIGHT_CLICK_BLOCK) {
			Block cblock = event.getClickedBlock();
			if (cblock.getType() == Material.LOCKED_CHEST) {
                Player player = event.getPlayer();
				Location loc = cblock.getLocation();
				World world = loc.getWorld();
				
				if (!player.hasPermission("lockedchestsurprise.bypass")) {
					if (plugin.getConfig().getBoolean("Options.Explosion.Enabled")) {
		                if (!plugin.getConfig().getBoolean("Options.Explosion.LandDamage")) {
		                    // Raised only for the span of createExplosion and lowered right after
		                    // it, so the entity listener clears blocks only from explosion events
		                    // raised within that call.
		                    LockedChestSurpriseEntityListener.blockdamage = true;
		                }
		                world.createExplosion(loc, plugin.getConfig().getInt("Options.Explosion.Radius"));
		                if (!plugin.getConfig().getBoolean("Options.Explosion.LandDamage")) {
		                    LockedChestSurpriseEntityListener.blockdamage = false;
		                }
					}
					
					// Enabled with EffectOnly false strikes real lightning, and enabled with
					// EffectOnly true only shows it. Disabled does neither.
					if (plugin.getConfig().getBoolean("Options.Lightning.Enabled") && !plugin.getConfig().getBoolean("Options.Lightning.EffectOnly")) {
						world.strikeLightning(loc);
					} else if (plugin.getConfig().getBoolean("Options.Lightning.Enabled") && plugin.getConfig().getBoolean("Options.Lightning.EffectOnly")) {
						world.strikeLightningEffect(loc);
					}
					
					if (plugin.getConfig().getBoolean("Options.Smoke.Enabled")) {
						// Data 4 is the smoke's direction, straight up; the radius is how far off players see it.
						world.playEffect(loc, Effect.SMOKE, 4, plugin.getConfig().getInt("Options.Smoke.Radius"));
					}
					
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
						// #location becomes the clicking player's block coordinates, not the
						// chest's. A player at x 10.7, y 64, z -3.2 gives "10, 64, -4", since
						// block coordinates round down.
						player.getServer().broadcastMessage(ChatColor.GREEN + plugin.getConfig().getString("Messages.Broadcast.Message").replace("#player", event.getPlayer().getDisplayName()).replaceAll("#location", player.getLocation().getBlockX() + ", " + player.getLocation().getBlockY() + ", " + player.getLocation().getBlockZ()));
					}
				}
			}
		}
	}
}
