/*
 * Seeds the plugin config with default message texts and arena coordinates, saves it, then copies
 * each text into the static fields of Strings and builds MainTTT.arena from the arenaloc keys. It
 * finishes by loading the item list file. loadConfig depends on MainTTT.name being set first,
 * because the static plugin field is resolved by that name when Config is first used.
 */
package de.tallanex.minecraft.spigot.tttim.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class Config {

	/**
	 * Looked up once, when Config is first touched; if MainTTT.name is still null at that point,
	 * the lookup runs with a null name.
	 */
	public static Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin(MainTTT.name);
	public static MyArrayListFile items;
	
	public static void loadConfig(){
		plugin.getConfig().addDefault("text.joinmessage", "Feel free to play TTT!");
		plugin.getConfig().addDefault("text.traitorpass", "You have %T traitor pass left!");
		plugin.getConfig().addDefault("text.willbetraitor", "You will be become traitor!");
		plugin.getConfig().addDefault("text.aretraitor", "You are traitor kill all Inocents!");
		plugin.getConfig().addDefault("text.areinnocent", "You are Innocent kill all Traitor!");
		plugin.getConfig().addDefault("text.aredetective", "You are Detective kill all Traitor!");
		plugin.getConfig().addDefault("text.donthittraitor", "Dont hit the Traitor, you are a traitor too!");
		plugin.getConfig().addDefault("text.killedtraitor", "A traitor was killed!");
		plugin.getConfig().addDefault("text.peaceended", "Peaceperiod ended!");
		plugin.getConfig().addDefault("text.startsin", "Game starts in %T seconds!");
		plugin.getConfig().addDefault("text.peace", "30 Seconds of Peace!");
		plugin.getConfig().addDefault("arenaloc.world", "world");
		plugin.getConfig().addDefault("arenaloc.x", 0.0);
		plugin.getConfig().addDefault("arenaloc.y", 100.0);
		plugin.getConfig().addDefault("arenaloc.z", 0.0);
		
		// With copyDefaults on, saveConfig writes any missing key with its default and leaves
		// values already in the file unchanged.
		plugin.getConfig().options().copyDefaults(true);
		plugin.saveConfig();
		Strings.aredetective = plugin.getConfig().getString("text.aredetective");
		Strings.areinnocent = plugin.getConfig().getString("text.areinnocent");
		Strings.aretraitor = plugin.getConfig().getString("text.aretraitor");
		Strings.killedtraitor = plugin.getConfig().getString("text.killedtraitor");
		Strings.traitorpass = plugin.getConfig().getString("text.traitorpass");
		Strings.welcome = plugin.getConfig().getString("text.joinmessage");
		Strings.willbetraitor = plugin.getConfig().getString("text.willbetraitor");
		Strings.donthittraitor = plugin.getConfig().getString("text.donthittraitor");
		Strings.startin = plugin.getConfig().getString("text.startsin");
		Strings.peace = plugin.getConfig().getString("text.peace");
		Strings.peaceend = plugin.getConfig().getString("text.peaceended");
		// Bukkit.getWorld returns null when no loaded world has the configured name, and the
		// Location then holds that null world.
		MainTTT.arena = new Location(Bukkit.getWorld(plugin.getConfig().getString("arenaloc.world")), plugin.getConfig().getDouble("arenaloc.x"), plugin.getConfig().getDouble("arenaloc.y"), plugin.getConfig().getDouble("arenaloc.z"));
		loadItems();
	}
	public static void loadItems(){
		boolean empty = false;
		// a missing item file gets a default entry on first run
		if(!new File("plugins/TTT/crackshot.items").exists()) empty = true;
		// The exists() check has to come before this line, because the MyArrayListFile constructor
		// creates the file and exists() would then always be true.
		items = new MyArrayListFile(new File("plugins/TTT/crackshot.items"), new File("plugins/TTT/"));
		items.load();
		// On first run the list holds only "Gauss". save then writes it out, and it rewrites an
		// existing file with the same lines it just read.
		if(empty) items.list.add("Gauss");
		items.save();
	}

}
