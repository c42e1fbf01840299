// Stand-in for the server API, not the real one.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;

public class Player implements Entity {
	private final Server server;
	private final String name;
	private final Location location;
	private final Set<String> permissions;

	public Player(Server server, String name, Location location, Set<String> permissions) {
		this.server = server;
		this.name = name;
		this.location = location;
		this.permissions = permissions;
	}

	public boolean hasPermission(String permission) {
		// Only this set counts; Bukkit also weighs op status and permission defaults.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("To " + name + ": " + message);
	}

	public Server getServer() {
		return server;
	}

	public String getDisplayName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}
}
