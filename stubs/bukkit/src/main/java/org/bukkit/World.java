package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;

/**
 * Stand-in for a Minecraft world: its blocks, made on first use as AIR, and the items on the
 * ground.
 */
public class World {

	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	public final List<Item> items = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}

	@Override
	public String toString() {
		return name;
	}
}
