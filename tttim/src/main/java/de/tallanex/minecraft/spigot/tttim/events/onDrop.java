/*
 * Items dropped by a player in ingame vanish: the drop still takes them out of the inventory, but
 * the dropped entity is removed.
 */
package de.tallanex.minecraft.spigot.tttim.events;

import de.tallanex.minecraft.spigot.tttim.main.MainTTT;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class onDrop implements Listener {

	@EventHandler
	public void onDropItem(PlayerDropItemEvent e){
		if(MainTTT.ingame.contains(e.getPlayer())){
			e.getItemDrop().remove();
		}
	}
	
	
}
