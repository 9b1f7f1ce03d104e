// Stand-in for the Bukkit API: a plain replacement that lets the plug-in run here, not the real server.
package org.bukkit.entity;

public class LivingEntity extends Entity {

	private boolean ai = true;

	public void setAI(boolean ai) {
		this.ai = ai;
	}

	@Override
	public String toString() {
		return super.toString() + " AI " + (ai ? "on" : "off");
	}
}
