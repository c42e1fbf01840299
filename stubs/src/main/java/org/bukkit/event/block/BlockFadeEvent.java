// Stand-in for the server API, not the real one.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockFadeEvent {
	private final Block block;
	private boolean cancelled;

	public BlockFadeEvent(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
