// Stand-in for the Bukkit API: a plain replacement that lets the plug-in run here, not the real server.
package org.bukkit.entity;

public class Pig extends LivingEntity {

	private boolean customNameVisible;

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	@Override
	public String toString() {
		return super.toString() + " name " + (customNameVisible ? "shown" : "hidden");
	}
}
