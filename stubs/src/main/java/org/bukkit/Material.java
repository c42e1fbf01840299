// Stand-in for the server API, not the real one.
package org.bukkit;

public enum Material {
	AIR, STONE, LOCKED_CHEST
}
