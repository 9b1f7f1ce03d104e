// Stand-in for the Bukkit API: a plain replacement that lets the plug-in run here, not the real server.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private int lastId;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The entities in this world other than players, by id. */
	public Map<Integer, Entity> getEntities() {
		return entities;
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			T entity = type.getDeclaredConstructor().newInstance();
			entity.teleport(location);
			entities.put(++lastId, entity);
			return entity;
		} catch (ReflectiveOperationException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public void dropItem(Location location, ItemStack item) {
		System.out.println("Dropped at " + location + ": " + item);
	}
}
