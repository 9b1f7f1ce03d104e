// Stand-in for the Bukkit API: a plain replacement that lets the plug-in run here, not the real server.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent {

	private final Entity entity;
	private final List<ItemStack> drops;
	private int droppedExp;

	public EntityDeathEvent(Entity entity, List<ItemStack> drops, int droppedExp) {
		this.entity = entity;
		this.drops = drops;
		this.droppedExp = droppedExp;
	}

	public Entity getEntity() {
		return entity;
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	public int getDroppedExp() {
		return droppedExp;
	}

	public void setDroppedExp(int exp) {
		droppedExp = exp;
	}
}
