/*
 * Manages config.yml under plugins/Pigfarm: loadStandardFile creates the folder and file and
 * writes defaults once, and readData copies every setting into static Variables fields read by
 * commands and listeners. loadConfigFile parses a fresh copy from disk on each call, so callers
 * such as SetPigCommand edit and save their own copy. loadStandardFile must run before readData,
 * as Core arranges, or a new server reads an empty file.
 */
package de.galrezo.pigfarm.config;

import de.galrezo.pigfarm.utils.Variables;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigFile {


    public static void loadStandardFile(){

        // The path is relative to the server's working directory, and mkdir creates only the last
        // folder level.
        if(!getConfigFolder().exists()){
            getConfigFolder().mkdir();
        }

        if(!getConfigFile().exists()){
            try {
                getConfigFile().createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        YamlConfiguration cfg = loadConfigFile();

        // Defaults are written only when Permissions is absent; a file that has it is left
        // untouched, so any other key missing from it stays missing and reads as null, 0 or false.
        if(!(cfg.contains("Permissions"))){

            ArrayList<String> loreList = new ArrayList<>();

            cfg.set("Permissions.SpawnPig", "pigfarm.admin.spawn");
            cfg.set("Permissions.DeSpawnPig", "pigfarm.admin.despawn");
            cfg.set("Permissions.KillPig.Allow", "pigfarm.default.killpig.allow");
            cfg.set("Permissions.KillPig.Deny", "pigfarm.default.killpig.deny");

            cfg.set("PigRespawnTimeInSeconds", 3);

            cfg.set("PigKiller.Name", "&d&lPig-Killer");

            cfg.set("PigKiller.Material", "DIAMOND_AXE");
            cfg.set("PigKiller.Glow", true);

            // The empty section is replaced by the string list set below.
            cfg.createSection("PigKiller.Lore");
            loreList.add("&1");
            loreList.add("&7Schlag ein Schwein");
            loreList.add("&7um es zu entfernen.");
            cfg.set("PigKiller.Lore", loreList);

            cfg.set("PigDrops.Natural.Enabled", true);
            cfg.set("PigDrops.Natural.DropExp", false);

            cfg.set("PigDrops.Custom.Enabled", false);
            cfg.set("PigDrops.Custom.DropMaterial", "DIAMOND");
            cfg.set("PigDrops.Custom.DropQuantity", 1);
            cfg.set("PigDrops.Custom.DropExp", false);

            // SetPigCommand compares against this string to tell that no pig is stored yet.
            cfg.set("Pigs", "[]");

            try {
                cfg.save(getConfigFile());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    private static File getConfigFolder(){
        return new File("plugins/Pigfarm");
    }

    public static File getConfigFile(){
        return new File("plugins/Pigfarm", "config.yml");
    }

    public static YamlConfiguration loadConfigFile(){
        // A missing file gives an empty configuration; edits to the result persist only once
        // saved.
        return YamlConfiguration.loadConfiguration(getConfigFile());
    }

    public static void readData(){

        YamlConfiguration cfg = ConfigFile.loadConfigFile();

        Variables.spawnPigPermission = cfg.getString("Permissions.SpawnPig");
        Variables.deSpawnPigPermission = cfg.getString("Permissions.DeSpawnPig");
        Variables.killPigAllowPermission = cfg.getString("Permissions.KillPig.Allow");
        Variables.killPigDenyPermission = cfg.getString("Permissions.KillPig.Deny");

        // A missing or non-numeric value reads as 0.
        Variables.pigRespawnTimeInSeconds = cfg.getInt("PigRespawnTimeInSeconds");

        // The name is colour-translated once here, while the lore below stays raw and is
        // translated by RemovePigCommand on each use.
        Variables.pigKillerName = ChatColor.translateAlternateColorCodes('&', cfg.getString("PigKiller.Name"));

        Variables.pigKillerMaterial = cfg.getString("PigKiller.Material");
        Variables.pigKillerGlow = cfg.getBoolean("PigKiller.Glow");

        Variables.pigKillerLore = cfg.getStringList("PigKiller.Lore");

        Variables.pigDropsNaturalEnabled = cfg.getBoolean("PigDrops.Natural.Enabled");
        Variables.pigDropsNaturalDropExp = cfg.getBoolean("PigDrops.Natural.DropExp");

        Variables.pigDropsCustomEnabled = cfg.getBoolean("PigDrops.Custom.Enabled");
        Variables.pigDropsCustomDropMaterial = cfg.getString("PigDrops.Custom.DropMaterial");
        Variables.pigDropsCustomDropQuantity = cfg.getInt("PigDrops.Custom.DropQuantity");
        Variables.pigDropsCustomDropExp = cfg.getBoolean("PigDrops.Custom.DropExp");
    }



}
