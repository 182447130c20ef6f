package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for Bukkit's Plugin: what the plug-ins ask of each other.
 */
public interface Plugin {

	FileConfiguration getConfig();

	void saveConfig();
}
