// Stand-in for the Bukkit API: a plain replacement that lets the plug-in run here, not the real server.
package org.bukkit.scheduler;

import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	/** Runs the task on the server thread after the ticks given, 20 to a second. */
	public void runTaskLater(Plugin plugin, long delay) {
		Bukkit.getScheduler().schedule(this, delay * 50, TimeUnit.MILLISECONDS);
	}
}
