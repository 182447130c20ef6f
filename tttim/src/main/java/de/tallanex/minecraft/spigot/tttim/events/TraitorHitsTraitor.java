/*
 * Cancels a hit when both the victim and the damager are in MainTTT.traitor, and tells the damager
 * so.
 */
package de.tallanex.minecraft.spigot.tttim.events;

import de.tallanex.minecraft.spigot.tttim.main.MainTTT;
import de.tallanex.minecraft.spigot.tttim.main.Strings;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class TraitorHitsTraitor implements Listener {

	@EventHandler
	public void onHit(EntityDamageByEntityEvent e){
		// The cast below only runs when the damager is in the traitor list, whose entries are
		// players.
		if(MainTTT.traitor.contains(e.getEntity()) && MainTTT.traitor.contains(e.getDamager())){
			e.setCancelled(true);
			((Player) e.getDamager()).sendMessage(Strings.donthittraitor);
		}
	}
}
