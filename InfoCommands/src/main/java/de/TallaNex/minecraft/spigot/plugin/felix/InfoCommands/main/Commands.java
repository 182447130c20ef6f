/*
 * Intercepts each player command before the server dispatches it, and cancels and answers those
 * that match a file-backed map of command text to reply text. It also handles a built-in reload
 * command and a usage hint.
 */
package de.TallaNex.minecraft.spigot.plugin.felix.InfoCommands.main;

import de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.MyHashmapFile;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Commands implements Listener {
	
	public static MyHashmapFile file;

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		if (e.getMessage().equalsIgnoreCase("/infocommands reload")) {
			e.setCancelled(true);
			file.load();
			e.getPlayer().sendMessage("Reloaded!");
		} else if (e.getMessage().equalsIgnoreCase("/infocommands")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage("/infocommands reload");
		} else if (file.list.containsKey(e.getMessage())) {
			e.setCancelled(true);
			if (MainInfo.placeapi) {
				e.getPlayer().sendMessage(PlaceholderAPI.setPlaceholders(e.getPlayer(), file.list.get(e.getMessage())));
			} else {
				e.getPlayer().sendMessage(file.list.get(e.getMessage()));
			}
		}
	}
}
