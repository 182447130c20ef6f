/*
 * While a game runs, logins are refused with a full-server result unless the player holds
 * ttt.joinWhilePlaying; those who hold it get in as spectators. Outside a game every login passes.
 */
package de.tallanex.minecraft.spigot.tttim.events;

import de.tallanex.minecraft.spigot.tttim.main.MainTTT;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class TryJoin implements Listener {

	@EventHandler
	public static void tryJoin(PlayerLoginEvent e){
		if(MainTTT.gameruns && !e.getPlayer().hasPermission("ttt.joinWhilePlaying")){
			e.disallow(PlayerLoginEvent.Result.KICK_FULL, "§2Already Playing, sorry!");
		} else if(MainTTT.gameruns && e.getPlayer().hasPermission("ttt.joinWhilePlaying")){
			e.getPlayer().setGameMode(GameMode.SPECTATOR);
		}
	}
	
}
