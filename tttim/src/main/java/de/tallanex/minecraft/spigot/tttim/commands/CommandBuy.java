/*
 * Intercepts "/b 1" before normal command handling, so that a traitor spends one point, earned
 * through DeathEvent, on an iron sword.
 */
package de.tallanex.minecraft.spigot.tttim.commands;

import de.tallanex.minecraft.spigot.tttim.main.MainTTT;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;

public class CommandBuy implements Listener {
		
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		String command = e.getMessage();
		
		// While a game runs, the command "/b" is cancelled here; other commands pass.
		if(command.split(" ")[0].equals("/b") && MainTTT.gameruns){
			e.setCancelled(true);
			
			// A bare "/b" carries no item number and does nothing.
			if(command.split(" ").length != 1){	
				if(command.split(" ")[1].equalsIgnoreCase("1")){
					if(MainTTT.traitor.contains(p)){
						// Without a points entry, or with zero points, the purchase fails without
						// a message.
						if(MainTTT.points.get(p)!= null){
							if(MainTTT.points.get(p) >= 1){
								p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
								MainTTT.points.put(p, (MainTTT.points.get(p) - 1));
							}
						}		
					}
				}
			}
		}
	}
}
