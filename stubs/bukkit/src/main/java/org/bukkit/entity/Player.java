package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for a player on the server, who comes in SURVIVAL with 20 of 20 health and food 20;
 * toString gives the console's status line.
 */
public class Player implements Entity {

	private final String name;
	private final List<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20, maxHealth = 20;
	private int foodLevel = 20;
	private String listName;
	private Location location;

	public Player(String name, Location location, String... permissions) {
		this.name = name;
		this.listName = name;
		this.location = location;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public void setPlayerListName(String listName) {
		this.listName = listName;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public boolean hasPermission(String permission) {
		// Only names given at join count, unlike Bukkit, where permission defaults and operator
		// status also grant.
		return permissions.contains(permission);
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Any value is kept, while Bukkit rejects health below 0 or above the maximum.
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	@Override
	public String toString() {
		return name + " " + gameMode + " health " + health + "/" + maxHealth + " food " + foodLevel + " list " + listName
				+ " at " + location + " inventory " + inventory;
	}
}
