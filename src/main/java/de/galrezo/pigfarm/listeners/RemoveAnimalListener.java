/*
 * Lets a permitted player despawn a farm pig for good by hitting it while holding the pig-killer
 * item. The pig is removed from the world and its entry is deleted from the config file, so the
 * respawn listener has no saved position for it. Exceptions are swallowed without any output.
 */
package de.galrezo.pigfarm.listeners;

import de.galrezo.pigfarm.config.ConfigFile;
import de.galrezo.pigfarm.utils.Variables;

import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class RemoveAnimalListener implements Listener {

	@EventHandler
	public void handlePigKiller(EntityDamageByEntityEvent e) {
		if (!(e.getEntity() instanceof Pig)) return;
		if (!(e.getDamager() instanceof Player)) return;
		Pig pig = (Pig) e.getEntity();
		Player p = (Player) e.getDamager();
		try {
			// Three conditions must all hold: the held item's display name matches the configured
			// killer name (ignoring case), the player has the despawn permission, and the pig's
			// name carries the marker suffix.
			if (p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(Variables.pigKillerName) && p.hasPermission(Variables.deSpawnPigPermission) && pig.getName().contains("§cTöte mich!")) {

				// Farm pig names have the form "§<number>§cTöte mich!"
				String pigName = pig.getName();
				String colorCode = pigName.replaceAll("§cTöte mich!", "");
				String number = colorCode.replaceAll("§", "");
				int pigNumber = Integer.parseInt(number);
				YamlConfiguration cfg = ConfigFile.loadConfigFile();
				if (pigNumber != 0) {
					// Setting the key to null removes the whole "Pigs.<number>" section.
					cfg.set("Pigs." + pigNumber, null);
					pig.remove();
					try {
						cfg.save(ConfigFile.getConfigFile());
					} catch (IOException ex) {
						ex.printStackTrace();
					}

					p.sendMessage(Variables.successDeSpawnedPig.replaceAll("%number%", "" + pigNumber));
				} else {
					// Pig number 0 replaces the entire Pigs section with the string "[]", which
					// removes every stored pig entry.
					cfg.set("Pigs", "[]");
					pig.remove();
					try {
						cfg.save(ConfigFile.getConfigFile());
					} catch (IOException ex) {
						ex.printStackTrace();
					}

					p.sendMessage(Variables.successDeSpawnedPig.replaceAll("%number%", "" + pigNumber));
				}
			}
		} catch (Exception exception) {
		}
	}
}
