/*
 * Spawns a pig at the given location, shows the given custom name above it, and then passes the
 * pig to AnimalNoAI.noAI.
 */
package de.galrezo.pigfarm.utils;

import org.bukkit.Location;
import org.bukkit.entity.Pig;

public class Animals {

	public static void createPig(String name, Location loc) {
		Pig pig = loc.getWorld().spawn(loc, Pig.class);
		pig.setCustomName(name);
		pig.setCustomNameVisible(true);
		AnimalNoAI.noAI(pig);
	}
}
