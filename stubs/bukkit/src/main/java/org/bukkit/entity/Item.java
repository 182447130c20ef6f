package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for an item lying on the ground of a world.
 */
public class Item implements Entity {

	private final World world;
	private final ItemStack stack;

	public Item(World world, ItemStack stack) {
		this.world = world;
		this.stack = stack;
		world.items.add(this);
	}

	public void remove() {
		world.items.remove(this);
		Bukkit.getServer().print("Item " + stack + " removed");
	}
}
