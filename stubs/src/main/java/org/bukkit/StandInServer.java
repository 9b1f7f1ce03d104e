// Stand-in for a Minecraft server: it loads the plug-in and lets a person play the players' part
// by typing lines on its console. Not the real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

	private static final CommandSender console = message -> System.out.println("[Console] " + message);

	/** Run in the server folder: starts the server, then runs each line of standard input until stop. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			run(line);
		}
		stop();
	}

	/** Makes plugins/ and the world, then loads the plug-in that plugin.yml on the class path names. */
	public static void start() throws Exception {
		new File("plugins").mkdirs();
		Bukkit.commands.clear();
		Bukkit.players.clear();
		Bukkit.worlds.clear();
		Bukkit.worlds.put("world", new World("world"));
		Bukkit.pluginManager = new PluginManager();
		Bukkit.scheduler = Executors.newSingleThreadScheduledExecutor();
		Map<String, Object> description;
		// plugin.yml is read from the class path, where Bukkit reads it from inside each plug-in
		// jar in plugins/.
		try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			Bukkit.commands.put(command.toString(), new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		Bukkit.scheduler.submit(plugin::onEnable).get();
		System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
	}

	/**
	 * Only the server thread is shut down; a real server disables each plug-in first, calling its
	 * onDisable.
	 */
	public static void stop() {
		Bukkit.scheduler.shutdownNow();
	}

	/** Runs one console line on the server thread and waits for it. */
	public static void run(String line) throws InterruptedException {
		try {
			Bukkit.scheduler.submit(() -> handle(line.trim().split("\\s+"))).get();
		} catch (ExecutionException ex) {
			ex.getCause().printStackTrace();
		}
	}

	private static void handle(String[] words) {
		if (words.length == 2 && words[0].equals("op")) {
			player(words[1]).setOp(true);
		} else if ((words.length == 5 || words.length == 7) && words[0].equals("tp")) {
			Player player = player(words[1]);
			Location at = player.getLocation();
			player.teleport(new Location(at.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
					words.length == 7 ? Float.parseFloat(words[5]) : at.getYaw(), words.length == 7 ? Float.parseFloat(words[6]) : at.getPitch()));
		} else if (words[0].startsWith("/")) {
			command(console, words);
		} else if (words.length > 1 && words[1].startsWith("/")) {
			command(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
		} else if (words.length == 3 && words[1].equals("hit")) {
			hit(player(words[0]), Integer.parseInt(words[2]));
		} else if (words.length == 1 && words[0].equals("entities")) {
			for (Map.Entry<Integer, Entity> entity : Bukkit.getWorld("world").getEntities().entrySet()) {
				System.out.println(entity.getKey() + " " + entity.getValue());
			}
		} else {
			System.out.println("Unknown line: " + String.join(" ", words));
		}
	}

	private static Player player(String name) {
		return Bukkit.players.computeIfAbsent(name, newName -> {
			Player player = new Player(newName);
			player.teleport(new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0));
			System.out.println(newName + " joined");
			return player;
		});
	}

	private static void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		PluginCommand command = Bukkit.getPluginCommand(label);
		if (command == null) {
			System.out.println("Unknown command: " + words[0]);
		} else {
			command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** The hit goes to the listeners; an entity that is still there after it dies. */
	private static void hit(Player player, int id) {
		World world = player.getLocation().getWorld();
		Entity entity = world.getEntities().get(id);
		if (entity == null) {
			System.out.println("Unknown entity: " + id);
			return;
		}
		// Unlike a real server, which lowers health by the weapon's damage, any hit whose
		// listeners leave the entity in the world kills it, with one PORK and 3 experience
		// whatever the entity is.
		Bukkit.pluginManager.callEvent(new EntityDamageByEntityEvent(player, entity));
		if (world.getEntities().containsValue(entity)) {
			EntityDeathEvent death = new EntityDeathEvent(entity, new ArrayList<>(Collections.singletonList(new ItemStack(Material.PORK))), 3);
			Bukkit.pluginManager.callEvent(death);
			System.out.println(entity.getName() + " died, drops " + death.getDrops() + ", experience " + death.getDroppedExp());
			entity.remove();
		}
	}
}
