/*
 * Plugin entry point that holds the shared game state as public static fields for the other
 * classes. onEnable stores the plugin name, loads config and registers the listeners. It picks the
 * CrackShot item listener or the plain one depending on whether CrackShot is enabled. onDisable
 * sets every location in chests back to a chest block.
 */
package de.tallanex.minecraft.spigot.tttim.main;

import de.tallanex.minecraft.spigot.tttim.commands.CommandBuy;
import de.tallanex.minecraft.spigot.tttim.commands.CommandStart;
import de.tallanex.minecraft.spigot.tttim.events.DeathEvent;
import de.tallanex.minecraft.spigot.tttim.events.GetItems;
import de.tallanex.minecraft.spigot.tttim.events.GetItemsCS;
import de.tallanex.minecraft.spigot.tttim.events.NoHunger;
import de.tallanex.minecraft.spigot.tttim.events.PeaceTime;
import de.tallanex.minecraft.spigot.tttim.events.TraitorHitsTraitor;
import de.tallanex.minecraft.spigot.tttim.events.TryJoin;
import de.tallanex.minecraft.spigot.tttim.events.onDrop;
import de.tallanex.minecraft.spigot.tttim.events.onJoin;
import de.tallanex.minecraft.spigot.tttim.events.onLeave;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MainTTT extends JavaPlugin{


	
	/**
	 * Must be set before Config is first used, since Config resolves its plugin field by this
	 * name.
	 */
	public static String name;
	public static boolean peace = true;
	public static boolean gameruns = false;
	public static boolean getItems = false;
	public static boolean crackshoots = false;
	/**
	 * Keyed by Player object, so an entry is tied to that Player instance.
	 */
	public static HashMap<Player, Integer> points = new HashMap<Player, Integer>();
	public static ArrayList<Location> chests = new ArrayList<Location>();
	public static ArrayList<Player> ingame = new ArrayList<Player>();
	public static ArrayList<Player> traitor = new ArrayList<Player>();
	public static ArrayList<Player> detective = new ArrayList<Player>();
	public static ArrayList<Player> innocent = new ArrayList<Player>();
	
	/**
	 * Built by Config.loadConfig from the arenaloc.world, x, y and z keys.
	 */
	public static Location arena;
	
	@Override
	public void onEnable(){
		name = getName();
		// Must come after the name assignment above, because touching Config here runs its static
		// plugin lookup.
		Config.loadConfig();
		
		getServer().getPluginManager().registerEvents(new onJoin(), this);
		getServer().getPluginManager().registerEvents(new onLeave(), this);
		getServer().getPluginManager().registerEvents(new CommandStart(), this);
		getServer().getPluginManager().registerEvents(new PeaceTime(), this);
		getServer().getPluginManager().registerEvents(new TryJoin(), this);
		getServer().getPluginManager().registerEvents(new TraitorHitsTraitor(), this);
		getServer().getPluginManager().registerEvents(new DeathEvent(), this);
		getServer().getPluginManager().registerEvents(new NoHunger(), this);
		getServer().getPluginManager().registerEvents(new CommandBuy(), this);
		getServer().getPluginManager().registerEvents(new onDrop(), this);
		// Exactly one of GetItemsCS or GetItems is registered, decided by whether CrackShot is
		// enabled at the moment this plugin enables.
		if(getServer().getPluginManager().isPluginEnabled("CrackShot")) getServer().getPluginManager().registerEvents(new GetItemsCS(), this);
		else getServer().getPluginManager().registerEvents(new GetItems(), this);
	}
	
	
	@Override
	public void onDisable(){
		// Each stored location becomes a chest again, whatever block is there at shutdown.
		for(Location loc:chests)
		loc.getBlock().setType(Material.CHEST);
	}
	
}
