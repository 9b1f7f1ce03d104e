/*
 * Handles a command that gives a permitted player one configured item whose material, name, glow,
 * lore and unbreakable flag all come from Variables, and answers every outcome with a message to
 * the sender.
 */
package de.galrezo.pigfarm.commands;

import de.galrezo.pigfarm.utils.Variables;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RemovePigCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player){
            Player p = (Player) sender;
            if(p.hasPermission(Variables.deSpawnPigPermission)){

                ArrayList<String> lore = new ArrayList<>();

                // The material is looked up by its config name, e.g. the default DIAMOND_AXE.
                ItemStack axeStack = new ItemStack(Material.getMaterial(Variables.pigKillerMaterial));
                if(Variables.pigKillerGlow){
                    // The enchantment only supplies the glint; the HIDE_ENCHANTS flag set below
                    // keeps it out of the tooltip.
                    axeStack.addEnchantment(Enchantment.DIG_SPEED, 1);
                }

                ItemMeta axeMeta = axeStack.getItemMeta();

                axeMeta.spigot().setUnbreakable(true);
                if(Variables.pigKillerGlow){

                    axeMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                }
                axeMeta.setDisplayName(Variables.pigKillerName);

                for (String loreString : Variables.pigKillerLore) {

                    // ConfigFile.readData stores lore lines untranslated, so their & colour codes
                    // are converted here on each use, unlike the name, which is converted when
                    // read.
                    lore.add(ChatColor.translateAlternateColorCodes('&', loreString));

                }

                axeMeta.setLore(lore);

                axeStack.setItemMeta(axeMeta);

                try{

                    p.getInventory().addItem(axeStack);

                } catch (Exception ex){

                    ex.printStackTrace();
                }

                p.sendMessage(Variables.successGotPigKiller);

            } else{

                p.sendMessage(Variables.errorPermissionsDeSpawnPig);
            }
        } else{
            sender.sendMessage(Variables.errorNoPlayer);
        }

        // Returning true in every branch keeps Bukkit from echoing the command's usage text.
        return true;
    }
}
