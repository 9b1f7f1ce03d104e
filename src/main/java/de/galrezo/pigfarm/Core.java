/*
 * Starts the plugin on enable: keeps the plugin instance in a static field, writes default
 * config.yml and messages.yml when their marker keys are missing, copies both files into static
 * Variables fields, then registers the setpig and removepig executors and two event listeners.
 */
package de.galrezo.pigfarm;

import de.galrezo.pigfarm.commands.RemovePigCommand;
import de.galrezo.pigfarm.commands.SetPigCommand;
import de.galrezo.pigfarm.config.ConfigFile;
import de.galrezo.pigfarm.config.MessagesFile;
import de.galrezo.pigfarm.listeners.AnimalRespawnListener;
import de.galrezo.pigfarm.listeners.RemoveAnimalListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

    static Plugin plugin;

    @Override
    public void onEnable() {
        init();
    }

    /**
     * Files are read before the handlers are registered, so every handler sees filled Variables
     * fields.
     */
    public void init(){
        plugin = this;
       ConfigFile.loadStandardFile();
       MessagesFile.loadStandardFile();

       ConfigFile.readData();
       MessagesFile.readData();

       Bukkit.getPluginCommand("setpig").setExecutor(new SetPigCommand());
       Bukkit.getPluginCommand("removepig").setExecutor(new RemovePigCommand());

       Bukkit.getPluginManager().registerEvents(new AnimalRespawnListener(), this);
       Bukkit.getPluginManager().registerEvents(new RemoveAnimalListener(), this);
    }

    public static Plugin getInstance(){
        return plugin;
    }

}
