/*
 * Respawns numbered farm pigs after they die. When a pig whose name contains the marker suffix
 * dies, the handler takes the pig's number from its name and applies the configured drop and
 * experience rules. It then reads the pig's saved position from the config under "Pigs.<number>"
 * and schedules a pig with the same name to spawn there after the configured delay. Any exception,
 * such as a name part that is not a number, is printed and stops the respawn.
 */
package de.galrezo.pigfarm.listeners;

import de.galrezo.pigfarm.Core;
import de.galrezo.pigfarm.config.ConfigFile;
import de.galrezo.pigfarm.utils.Animals;
import de.galrezo.pigfarm.utils.Variables;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class AnimalRespawnListener implements Listener {

	@EventHandler
	public void handlePigDeath(EntityDeathEvent e) {
		if (!(e.getEntity() instanceof Pig)) return;
		Pig pig = (Pig)e.getEntity();
		try {
			if (pig.getName().contains("§cTöte mich!")) {
				// Farm pig names have the form "§<number>§cTöte mich!"
				String pigName = pig.getName();
				// Stripping the suffix and then every "§" leaves only the number, e.g. "§12§cTöte
				// mich!" becomes "§12" and then "12", which parses to 12.
				String colorCode = pigName.replaceAll("§cTöte mich!", "");
				String number = colorCode.replaceAll("§", "");
				int pigNumber = Integer.parseInt(number);
				YamlConfiguration cfg = ConfigFile.loadConfigFile();

				// Natural-only keeps the vanilla loot and removes only the experience if
				// configured, custom-only replaces the loot, and the remaining combinations (both
				// on or both off) go to the last branch.
				if (Variables.pigDropsNaturalEnabled && !Variables.pigDropsCustomEnabled) {
					if (!Variables.pigDropsNaturalDropExp) {
						e.setDroppedExp(0);
					}
				} else {
					if (Variables.pigDropsCustomEnabled && !Variables.pigDropsNaturalEnabled) {
						ItemStack customDropStack = new ItemStack(Material.getMaterial(Variables.pigDropsCustomDropMaterial), Variables.pigDropsCustomDropQuantity);
						ItemMeta customDropMeta = customDropStack.getItemMeta();
						customDropStack.setItemMeta(customDropMeta);
						// Clearing the event's drops removes the vanilla loot; the custom stack is
						// dropped straight into the world at the pig's position instead.
						e.getDrops().clear();
						pig.getLocation().getWorld().dropItem(pig.getLocation(), customDropStack);
						if (!Variables.pigDropsCustomDropExp) {
							e.setDroppedExp(0);
						}
					} else {
						// Resolves an invalid combination by writing natural-on, custom-off to the
						// config file; the Variables flags are not assigned here.
						cfg.set("PigDrops.Natural.Enabled", true);
						cfg.set("PigDrops.Custom.Enabled", false);
						try {
							cfg.save(ConfigFile.getConfigFile());
						} catch (IOException ex) {
							ex.printStackTrace();
						}
						if (!Variables.pigDropsNaturalDropExp) {
							e.setDroppedExp(0);
						}

						// Every online player holding the spawn permission gets each error line,
						// with colour codes translated and %prefix% filled in; the same lines go
						// to the console below.
						for (Player admin : Bukkit.getOnlinePlayers()) {
							if (admin.hasPermission(Variables.spawnPigPermission)) {
								for (String message : Variables.errorForbiddenToEnableNaturalAndCustomPigDrops) {
									admin.sendMessage(ChatColor.translateAlternateColorCodes('&', message).replaceAll("%prefix%", Variables.prefix));
								}
							}
						}

						for (String message : Variables.errorForbiddenToEnableNaturalAndCustomPigDrops) {
							System.out.println(ChatColor.translateAlternateColorCodes('&', message).replaceAll("%prefix%", Variables.prefix));
						}
					}
				}

				World w = Bukkit.getWorld(cfg.getString("Pigs." + pigNumber + ".World"));
				double x = cfg.getDouble("Pigs." + pigNumber + ".X");
				double y = cfg.getDouble("Pigs." + pigNumber + ".Y");
				double z = cfg.getDouble("Pigs." + pigNumber + ".Z");
				float pitch = (float) cfg.getDouble("Pigs." + pigNumber + ".Pitch");
				float yaw = (float) cfg.getDouble("Pigs." + pigNumber + ".Yaw");

				// Location's constructor takes yaw before pitch, the reverse of the order they
				// were read in.
				Location loc = new Location(w, x, y, z, yaw, pitch);

				new BukkitRunnable() {
					@Override
					public void run() {
						// Rebuilding the name in the same "§<number>§cTöte mich!" form lets this
						// listener recognise the new pig again when it dies.
						Animals.createPig("§" + pigNumber + "§cTöte mich!", loc);
					}
				}.runTaskLater(Core.getInstance(), Variables.pigRespawnTimeInSeconds * 20);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
