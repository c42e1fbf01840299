/*
 * Listens for block fade events and cancels any whose block is a locked chest, so that block stays
 * as it is rather than changing through fading.
 */
package me.evsano.lockedchestsurprise;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFadeEvent;

public class LockedChestSurpriseBlockListener implements Listener {
	@SuppressWarnings("unused") public LockedChestSurprise plugin;

	public LockedChestSurpriseBlockListener(LockedChestSurprise instance) {
		plugin = instance;
	}

	@EventHandler
	public void onBlockFade(BlockFadeEvent event) {
		if (event.getBlock().getType() == Material.LOCKED_CHEST) {
			event.setCancelled(true);
		}
	}
}
