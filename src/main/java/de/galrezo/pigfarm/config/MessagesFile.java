/*
 * Manages messages.yml beside config.yml: loadStandardFile writes default chat texts once, and
 * readData turns them into ready-to-send strings in static Variables fields. Each text gets its &
 * colour codes translated and its %prefix% placeholder replaced by the already translated Prefix,
 * so commands send them unchanged apart from per-call placeholders such as %number%.
 * loadStandardFile must run first, as Core arranges, since readData reads only what is on disk.
 */
package de.galrezo.pigfarm.config;

import de.galrezo.pigfarm.utils.Variables;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.YamlConfiguration;

public class MessagesFile {

    public static void loadStandardFile(){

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
        // Defaults go in only when the Error key is absent; an existing file is never merged, so a
        // key removed from it reads as null in readData.
        if(!cfg.contains("Error")) {

            ArrayList<String> messages = new ArrayList<>();

            cfg.set("Prefix", "&6&lPigfarm &8»&7");

            cfg.set("Error.NoPlayer", "%prefix% &cDu musst ein Spieler sein!");
            cfg.set("Error.MaxPigNumberReached", "%prefix% &cDu kannst nur 10 Schweine spawnen!");

            cfg.set("Error.Permissions.SpawnPig", "%prefix% &cDieser Befehl ist nur für Admins!");
            cfg.set("Error.Permissions.DeSpawnPig", "%prefix% &cDieser Befehl ist nur für Admins!");
            cfg.set("Error.Permissions.KillPigAllowed", "%prefix% &cDu kannst keine Schweine töten!");
            cfg.set("Error.Permissions.KillPigDenied", "%prefix% &cDu darfst keine Schweine töten!");

            // The empty section is overwritten by the list set below.
            cfg.createSection("Error.ForbiddenToEnableNaturalAndCustomPigDrops");
            messages.add("&1");
            messages.add("&c&lACHTUNG! &7Es kann nicht &aNatural &7und &bCustom &7PigDrop gleichzeitig aktiviert sein!");
            messages.add("&1");
            cfg.set("Error.ForbiddenToEnableNaturalAndCustomPigDrops", messages);

            cfg.set("Success.SpawnedPig", "%prefix% &aDu hast erfolgreich Schwein Nummer &e%number% &agespawnt!");
            cfg.set("Success.DespawnedPig", "%prefix% &cDu hast erfolgreich Schwein Nummer &e%number% &centfernt!");
            cfg.set("Success.GotPigKiller", "%prefix% &aDu hast den &d&lPig-Killer &abekommen! Schlag nun ein Schwein um es zu entfernen.");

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

    /**
     * Private, unlike ConfigFile's getter, so nothing outside this class reaches messages.yml
     * directly.
     */
    private static File getConfigFile(){
        return new File("plugins/Pigfarm", "messages.yml");
    }

    private static YamlConfiguration loadConfigFile(){
        return YamlConfiguration.loadConfiguration(getConfigFile());
    }

    public static void readData(){
        YamlConfiguration cfg = loadConfigFile();

        // Prefix is translated first because every message below embeds it; e.g. "%prefix% &cDu
        // musst..." has its own & codes converted, then %prefix% is swapped for the prefix whose
        // codes are already section signs. BungeeCord's ChatColor converts & codes as Bukkit's
        // does.
        Variables.prefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("Prefix"));

        // replaceAll swaps every %prefix% occurrence, so a text may use the placeholder more than
        // once.
        Variables.errorNoPlayer = ChatColor.translateAlternateColorCodes('&' , cfg.getString("Error.NoPlayer")).replaceAll("%prefix%", Variables.prefix);
        Variables.errorMaxPigNumberReached = ChatColor.translateAlternateColorCodes('&' , cfg.getString("Error.MaxPigNumberReached")).replaceAll("%prefix%", Variables.prefix);

        Variables.errorPermissionsSpawnPig = ChatColor.translateAlternateColorCodes('&' , cfg.getString("Error.Permissions.SpawnPig")).replaceAll("%prefix%", Variables.prefix);
        Variables.errorPermissionsDeSpawnPig = ChatColor.translateAlternateColorCodes('&' , cfg.getString("Error.Permissions.DeSpawnPig")).replaceAll("%prefix%", Variables.prefix);
        Variables.errorPermissionsKillPigAllowed = ChatColor.translateAlternateColorCodes('&' , cfg.getString("Error.Permissions.KillPigAllowed")).replaceAll("%prefix%", Variables.prefix);
        Variables.errorPermissionsKillPigDenied = ChatColor.translateAlternateColorCodes('&' , cfg.getString("Error.Permissions.KillPigDenied")).replaceAll("%prefix%", Variables.prefix);
        // This list is stored raw: its lines keep their & codes and any %prefix%, unlike the
        // single-line messages.
        Variables.errorForbiddenToEnableNaturalAndCustomPigDrops = cfg.getStringList("Error.ForbiddenToEnableNaturalAndCustomPigDrops");

        // %number% stays in the text; SetPigCommand fills it with the pig number when sending.
        Variables.successSpawnedPig = ChatColor.translateAlternateColorCodes('&', cfg.getString("Success.SpawnedPig")).replaceAll("%prefix%", Variables.prefix);
        Variables.successDeSpawnedPig = ChatColor.translateAlternateColorCodes('&', cfg.getString("Success.DespawnedPig")).replaceAll("%prefix%", Variables.prefix);
        Variables.successGotPigKiller = ChatColor.translateAlternateColorCodes('&', cfg.getString("Success.GotPigKiller")).replaceAll("%prefix%", Variables.prefix);
    }

}
