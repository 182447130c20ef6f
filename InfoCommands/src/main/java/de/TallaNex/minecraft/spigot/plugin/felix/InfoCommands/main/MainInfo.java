/*
 * Plugin entry point. On enable it builds and loads the command map from
 * scripts/infocommands.scripts and decides whether replies get PlaceholderAPI substitution. Only
 * then does it register the listener.
 */
package de.TallaNex.minecraft.spigot.plugin.felix.InfoCommands.main;

import de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.MyHashmapFile;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class MainInfo extends JavaPlugin{

	public static boolean placeapi;
	
	public void onEnable() {
		System.out.println("&2[InfoCommands]starting InfoCommands");
		System.out.println("&2[InfoCommands]Configure your own Commands in the Commands File, which is located in the main directory of the server!");
		Commands.file = new MyHashmapFile(new File("scripts/infocommands.scripts"), new File("scripts"));
		Commands.file.load();
		this.saveDefaultConfig();
		// The config flag counts only while PlaceholderAPI is enabled. Otherwise placeapi stays
		// false, so Commands never calls into it.
		if(getServer().getPluginManager().isPluginEnabled("PlaceholderAPI")) {
			placeapi = getConfig().getBoolean("placeapi");
		}else {
			placeapi = false;
		}
		this.getServer().getPluginManager().registerEvents(new Commands(), this);
	}
}
