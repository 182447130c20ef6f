package de.tallanex.minecraft.spigot.tttim.commands;

import de.tallanex.minecraft.spigot.tttim.inits.Startprestart;
import de.tallanex.minecraft.spigot.tttim.main.MainTTT;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandStart implements Listener {

	boolean started;

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e){
		// "/start" begins the countdown of a round, unless a round already counts down or runs.
		if(e.getMessage().equalsIgnoreCase("/start") && !MainTTT.gameruns && !started){
			e.setCancelled(true);
			started = true;
			new Startprestart();
		}
	}
}
