package org.bukkit;

/**
 * Stand-in for Minecraft's item and block types: the ones the plug-ins name.
 */
public enum Material {
	AIR, CHEST, IRON_SWORD, STONE_SWORD, WOOD_SWORD, BOW, ARROW
}
