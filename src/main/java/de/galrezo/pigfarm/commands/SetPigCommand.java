/*
 * Places a numbered pig at the player's position and records it in config.yml under Pigs.<number>
 * with world, coordinates, pitch and yaw. The number is the count of entries already stored,
 * giving 0 to 9; with ten stored the player gets the limit message. Each call reloads config.yml
 * from disk and saves it right after writing.
 */
package de.galrezo.pigfarm.commands;

import de.galrezo.pigfarm.config.ConfigFile;
import de.galrezo.pigfarm.utils.Animals;
import de.galrezo.pigfarm.utils.Variables;

import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetPigCommand implements CommandExecutor {

    /**
     * Held on the executor instance, which Core registers once, so the last position is shared
     * across calls.
     */
    Location loc;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {


        if(sender instanceof Player){

            Player p = (Player) sender;

            if(p.hasPermission(Variables.spawnPigPermission)){

                YamlConfiguration cfg = ConfigFile.loadConfigFile();

                // Pigs holds the literal string "[]" written by ConfigFile.loadStandardFile until
                // a pig is stored; in that state the new pig gets number 0.
                if(cfg.getString("Pigs").equalsIgnoreCase("[]")){

                    int pigNumber = 0;

                    loc = p.getLocation();

                    // The name starts with the section sign and the pig number; the ten-pig limit
                    // keeps that number a single digit.
                    Animals.createPig("§" + pigNumber + "§cTöte mich!", loc);

                    // The %number% placeholder left in by MessagesFile is filled here; e.g. the
                    // first pig reports 0.
                    p.sendMessage(Variables.successSpawnedPig.replaceAll("%number%", pigNumber + ""));

                    cfg.set("Pigs." + pigNumber + ".Number", pigNumber);
                    cfg.set("Pigs." + pigNumber + ".World", loc.getWorld().getName());
                    cfg.set("Pigs." + pigNumber + ".X", loc.getX());
                    cfg.set("Pigs." + pigNumber + ".Y", loc.getY());
                    cfg.set("Pigs." + pigNumber + ".Z", loc.getZ());
                    cfg.set("Pigs." + pigNumber + ".Pitch", loc.getPitch());
                    cfg.set("Pigs." + pigNumber + ".Yaw", loc.getYaw());

                    try {
                        cfg.save(ConfigFile.getConfigFile());
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                } else{

                    // The entry count is the next number while keys run 0, 1, 2 in order: with
                    // keys 0 and 1 the size is 2 and the new pig gets 2. At 10 entries this check
                    // fails and the limit message is sent.
                    if(cfg.getConfigurationSection("Pigs").getKeys(false).size() >= 1 && cfg.getConfigurationSection("Pigs").getKeys(false).size() < 10){

                        int pigNumber = cfg.getConfigurationSection("Pigs").getKeys(false).size();

                        if(cfg.getConfigurationSection("Pigs").getKeys(false).size() < 10){

                            loc = p.getLocation();

                            Animals.createPig("§" + pigNumber + "§cTöte mich!", loc);

                            p.sendMessage(Variables.successSpawnedPig.replaceAll("%number%", pigNumber + ""));

                            cfg.set("Pigs." + pigNumber + ".Number", pigNumber);
                            cfg.set("Pigs." + pigNumber + ".World", loc.getWorld().getName());
                            cfg.set("Pigs." + pigNumber + ".X", loc.getX());
                            cfg.set("Pigs." + pigNumber + ".Y", loc.getY());
                            cfg.set("Pigs." + pigNumber + ".Z", loc.getZ());
                            cfg.set("Pigs." + pigNumber + ".Pitch", loc.getPitch());
                            cfg.set("Pigs." + pigNumber + ".Yaw", loc.getYaw());

                            try {
                                cfg.save(ConfigFile.getConfigFile());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }

                        } else{

                            p.sendMessage(Variables.errorMaxPigNumberReached);
                        }

                    } else{

                        p.sendMessage(Variables.errorMaxPigNumberReached);
                    }
                }

            } else{

                p.sendMessage(Variables.errorPermissionsSpawnPig);
            }

        } else{

            sender.sendMessage(Variables.errorNoPlayer);
        }

        return true;
    }
}
