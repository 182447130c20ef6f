/*
 * Tracks kills and deaths during a round and updates the shared role sets in MainTTT. Damage
 * between players credits a traitor with a point when the hit is at least the victim's remaining
 * health. A death removes the player from ingame and from their role set, and makes them a
 * spectator with an empty inventory. It then checks whether one side has no one left; if so, it
 * broadcasts the winner and shuts the server down through onEnd.
 */
package de.tallanex.minecraft.spigot.tttim.events;

import de.tallanex.minecraft.spigot.tttim.inits.onEnd;
import de.tallanex.minecraft.spigot.tttim.main.MainTTT;
import de.tallanex.minecraft.spigot.tttim.main.Strings;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathEvent implements Listener {
	
	@EventHandler
	public void onKiller(EntityDamageByEntityEvent e){
		if(e.getEntity() instanceof Player && e.getDamager() instanceof Player){
			// Traitors earn a point for a hit that kills a player
				Player d = (Player) e.getDamager();
				Player en = (Player) e.getEntity();
				
				// The kill test compares the event's damage with current health: a hit of 6 on a
				// player with 6 health scores, a hit of 5 does not.
				if(en.getHealth() <= e.getDamage()){
					if(MainTTT.traitor.contains(d)){
						// A traitor without a points entry yet counts from 0.
						MainTTT.points.put(d, MainTTT.points.getOrDefault(d, 0)+1);
						d.sendMessage("You have " + MainTTT.points.get(d) + " points!");
					}
				}
		}
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		if(MainTTT.ingame.contains(e.getEntity())){
			MainTTT.ingame.remove(e.getEntity());
			
				e.getEntity().setPlayerListName("§7" + e.getEntity().getName());
				e.getEntity().setGameMode(GameMode.SPECTATOR);
				// Keeping the inventory and then clearing it leaves nothing to drop on death.
				e.setKeepInventory(true);
				e.getEntity().getInventory().clear();
			
			if(MainTTT.traitor.contains(e.getEntity())){
				Bukkit.broadcastMessage(Strings.killedtraitor);
				MainTTT.traitor.remove(e.getEntity());
				if(MainTTT.traitor.size() == 0){
					Bukkit.broadcastMessage("Innocents won!");
					for(Player p : MainTTT.ingame){
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage("You won!");
					}
					new onEnd();
				}
			}
			
			if(MainTTT.detective.contains(e.getEntity())){
				MainTTT.detective.remove(e.getEntity());
				// Traitors win only once both the detectives and the innocents are empty; the same
				// check sits in the innocent branch, so either order of deaths ends the round.
				if(MainTTT.detective.size() == 0 && MainTTT.innocent.size() == 0){
					Bukkit.broadcastMessage("Traitor won!");
					for(Player p : MainTTT.ingame){
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage("You won!");
					}
					new onEnd();
				}
			}
			
			if(MainTTT.innocent.contains(e.getEntity())){
				MainTTT.innocent.remove(e.getEntity());
				if(MainTTT.innocent.size() == 0 && MainTTT.detective.size() == 0){
					Bukkit.broadcastMessage("Traitor won!");
					for(Player p : MainTTT.ingame){
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage("You won!");
					}
					new onEnd();
				}
			}
		}
		
	}
	

}
