// Stand-in for the Bukkit API: a plain replacement that lets the plug-in run here, not the real server.
package org.bukkit;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** The running server's state, filled by StandInServer. */
public final class Bukkit {

	static final Map<String, PluginCommand> commands = new HashMap<>();
	static final Map<String, Player> players = new LinkedHashMap<>();
	static final Map<String, World> worlds = new HashMap<>();
	static PluginManager pluginManager;
	static ScheduledExecutorService scheduler;

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	/** The server thread that runs console lines and scheduled tasks. */
	public static ScheduledExecutorService getScheduler() {
		return scheduler;
	}
}
