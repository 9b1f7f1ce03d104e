package de.galrezo.pigfarm.utils;

import org.bukkit.entity.Pig;

public class AnimalNoAI {

	/**
	 * Turns the pig's AI off, so that a farm pig stands still.
	 */
	public static void noAI(Pig pig) {
		pig.setAI(false);
	}
}
