package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in for a stack of items of one type.
 */
public class ItemStack {

	final Material type;
	int amount;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	@Override
	public String toString() {
		return type + " x" + amount;
	}
}
