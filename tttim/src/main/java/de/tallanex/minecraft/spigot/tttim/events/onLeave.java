/*
 * Drops a quitting player from ingame, so later role draws and win messages skip them; their role
 * sets are left unchanged.
 */
package de.tallanex.minecraft.spigot.tttim.events;

import de.tallanex.minecraft.spigot.tttim.main.MainTTT;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class onLeave implements Listener {

	@EventHandler
	public void QuitEvent(PlayerQuitEvent e){
		MainTTT.ingame.remove(e.getPlayer());
	}
	
}
