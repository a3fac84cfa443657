// Stand-in for the Bukkit API: a facing, given in degrees.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final Vector direction;

	public Location(double yaw, double pitch) {
		yaw = Math.toRadians(yaw);
		pitch = Math.toRadians(pitch);
		direction = new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public Vector getDirection() {
		return direction;
	}
}
