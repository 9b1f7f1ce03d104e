// Stand-in for the Bukkit API: a plain replacement that lets the plug-in run here, not the real server.
package org.bukkit;

public enum Material {
	DIAMOND_AXE, DIAMOND, PORK, IRON_AXE, EMERALD;

	/** Null for a name that is no material. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
