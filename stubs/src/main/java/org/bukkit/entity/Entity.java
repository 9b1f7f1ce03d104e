// Stand-in for the Bukkit API: a plain replacement that lets the plug-in run here, not the real server.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

	private String customName;
	private Location location;

	/** The custom name where one is set, else the type's name. */
	public String getName() {
		return customName != null ? customName : getClass().getSimpleName();
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void remove() {
		location.getWorld().getEntities().values().remove(this);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName().toUpperCase() + " " + getName() + " at " + location;
	}
}
