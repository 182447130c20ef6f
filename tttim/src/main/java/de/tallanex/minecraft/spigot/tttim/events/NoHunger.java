/*
 * Keeps each player's food level full by resetting it to 20 whenever they move.
 */
package de.tallanex.minecraft.spigot.tttim.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class NoHunger implements Listener {

	@EventHandler
	public static void noHunger(PlayerMoveEvent e){
		e.getPlayer().setFoodLevel(20);
	}
	
}
