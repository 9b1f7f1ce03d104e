// Stand-in for the Bukkit API: a plain replacement that lets the plug-in run here, not the real server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {

	private final String name;
	private final PlayerInventory inventory;
	private boolean op;

	public Player(String name) {
		this.name = name;
		inventory = new PlayerInventory(name);
	}

	@Override
	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** Every permission for an op, none for others. */
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}
}
