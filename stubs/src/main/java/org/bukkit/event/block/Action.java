// Stand-in for the server API, not the real one.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
