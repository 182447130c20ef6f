package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a player's inventory: a list of stacks, each added stack kept as it is.
 */
public class PlayerInventory {

	private final List<ItemStack> stacks = new ArrayList<>();

	public void addItem(ItemStack... items) {
		stacks.addAll(Arrays.asList(items));
	}

	/**
	 * True when a stack of the same type and amount is held.
	 */
	public boolean contains(ItemStack item) {
		for (ItemStack stack : stacks) {
			if (stack.type == item.type && stack.amount == item.amount) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Takes the item's amount from the first stack of its type; false when none is held.
	 */
	public boolean removeItem(ItemStack item) {
		for (ItemStack stack : stacks) {
			if (stack.type == item.type) {
				stack.amount -= item.amount;
				if (stack.amount <= 0) {
					stacks.remove(stack);
				}
				return true;
			}
		}
		return false;
	}

	public void clear() {
		stacks.clear();
	}

	@Override
	public String toString() {
		return stacks.toString();
	}
}
