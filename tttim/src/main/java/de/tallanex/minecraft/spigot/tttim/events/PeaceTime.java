/*
 * Cancels damage that one player deals to another while MainTTT.peace is set; a damager that is
 * not a Player, such as a projectile or mob, still lands.
 */
package de.tallanex.minecraft.spigot.tttim.events;

import de.tallanex.minecraft.spigot.tttim.main.MainTTT;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PeaceTime implements Listener {

	@EventHandler
	public void onHit(EntityDamageByEntityEvent e){
		// Players cannot hurt each other while the peace lasts.
		if(MainTTT.peace && e.getEntity() instanceof Player && e.getDamager() instanceof Player){
			e.setCancelled(true);
		}
	}
}
