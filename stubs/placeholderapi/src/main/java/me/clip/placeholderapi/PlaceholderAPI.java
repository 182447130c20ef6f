package me.clip.placeholderapi;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for PlaceholderAPI: the plug-in itself, whose setPlaceholders fills %player_name% and
 * leaves any other text as written.
 */
public class PlaceholderAPI extends JavaPlugin {

	public static String setPlaceholders(Player player, String text) {
		return text.replace("%player_name%", player.getName());
	}
}
