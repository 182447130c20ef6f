package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's PlayerMoveEvent.
 */
public class PlayerMoveEvent extends PlayerEvent {

	/**
	 * Bukkit's also takes from and to locations.
	 */
	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
