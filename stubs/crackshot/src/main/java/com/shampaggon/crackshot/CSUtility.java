package com.shampaggon.crackshot;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for CrackShot: the plug-in itself, and giveWeapon, which hands out the item type that
 * its config.yml names for a weapon title.
 */
public class CSUtility extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();
	}

	/**
	 * Gives nothing for a title that the config does not name.
	 */
	public void giveWeapon(Player player, String title, int amount) {
		String type = Bukkit.getPluginManager().getPlugin("CrackShot").getConfig().getString(title);
		if (type != null) {
			player.getInventory().addItem(new ItemStack(Material.valueOf(type), amount));
		}
	}
}
