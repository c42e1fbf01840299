// Stand-in for the server API, not the real one.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EntityExplodeEvent {
	private final Entity entity;
	private final List<Block> blocks;

	public EntityExplodeEvent(Entity entity, List<Block> blocks) {
		this.entity = entity;
		this.blocks = blocks;
	}

	public Entity getEntity() {
		return entity;
	}

	public List<Block> blockList() {
		return blocks;
	}
}
