/*
 * Before a game starts, adds each joining player to ingame and resets them: adventure mode, 40
 * health and an empty inventory.
 */
package de.tallanex.minecraft.spigot.tttim.events;

import de.tallanex.minecraft.spigot.tttim.main.MainTTT;
import de.tallanex.minecraft.spigot.tttim.main.Strings;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onJoin implements Listener{

		@EventHandler
		public void JoinEvent(PlayerJoinEvent e){
			if(!MainTTT.gameruns){
				Player p = e.getPlayer();
				p.sendMessage(Strings.welcome);
				MainTTT.ingame.add(p);
				
				p.setGameMode(GameMode.ADVENTURE);
				p.setMaxHealth(40);
				// Maximum health is set first, as Bukkit rejects health above the current maximum.
				p.setHealth(40);
				p.getInventory().clear();
			}
		}
	
}
