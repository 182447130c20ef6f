package org.bukkit;

/**
 * Stand-in for Minecraft's game modes: the ones the plug-ins name.
 */
public enum GameMode {
	SURVIVAL, ADVENTURE, SPECTATOR
}
