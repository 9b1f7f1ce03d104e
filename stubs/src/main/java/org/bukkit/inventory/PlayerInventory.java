// Stand-in for the Bukkit API: a plain replacement that lets the plug-in run here, not the real server.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {

	private final String owner;
	private final List<ItemStack> items = new ArrayList<>();

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			items.add(stack);
			System.out.println(owner + " got " + stack);
		}
	}

	/** The first slot, or null while the inventory is empty. */
	public ItemStack getItemInHand() {
		return items.isEmpty() ? null : items.get(0);
	}
}
