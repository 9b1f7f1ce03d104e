// Stand-in for the Bukkit API: a plain replacement that lets the plug-in run here, not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent {

	private final Entity damager;
	private final Entity entity;

	public EntityDamageByEntityEvent(Entity damager, Entity entity) {
		this.damager = damager;
		this.entity = entity;
	}

	public Entity getDamager() {
		return damager;
	}

	public Entity getEntity() {
		return entity;
	}
}
