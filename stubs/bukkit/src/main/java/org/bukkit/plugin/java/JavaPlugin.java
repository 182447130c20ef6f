package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for Bukkit's JavaPlugin, the base of a plug-in's main class; its data folder is
 * plugins/NAME.
 */
public abstract class JavaPlugin implements Plugin {

	/**
	 * The plug-in's jar or classes folder and its plugin.yml, set by the server when it loads it.
	 */
	public File file;
	public Map<String, Object> description;
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public String getName() {
		return (String) description.get("name");
	}

	public File getDataFolder() {
		return new File("plugins", getName());
	}

	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			config.load(new File(getDataFolder(), "config.yml"));
		}
		return config;
	}

	@Override
	public void saveConfig() {
		getConfig().save(new File(getDataFolder(), "config.yml"));
	}

	/**
	 * Copies the jar's config.yml to the data folder when that has none.
	 */
	public void saveDefaultConfig() {
		File target = new File(getDataFolder(), "config.yml");
		if (!target.exists()) {
			getDataFolder().mkdirs();
			try (InputStream in = PluginManager.resource(file, "config.yml")) {
				Files.copy(in, target.toPath());
			} catch (IOException e) {
				throw new IllegalArgumentException("No config.yml in " + file, e);
			}
		}
	}
}
